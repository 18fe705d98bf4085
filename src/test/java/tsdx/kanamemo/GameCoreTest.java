/*
 * Drives GameCore with a seeded generator through answers, hints, level changes, table switches
 * and profile files. Hint tests call GetNextKana until the wanted kana is shown. Profile tests
 * write or read .usr files in the temporary home folder and compare the restored state, reading
 * the private scores by reflection.
 */
package tsdx.kanamemo;

import static org.junit.Assert.*;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;

import eds.xlist.XList;

public class GameCoreTest extends TestSupport {

	// Answers the shown kana correctly the given number of times
	private static String[] answerCorrectly(GameCore game, int times) {
		// Returns only the feedback of the last answer, used to look for a level-up message.
		String[] text = null;
		for (int i = 0; i < times; i++)
			text = game.CheckUserRomaji(game.current.hepburn);
		return text;
	}

	@Test
	public void hintsGrowWithEachMiss() throws Exception {
		GameCore game = newGame("");
		game.SetLevel(0, 2);
		while (!game.current.hepburn.equals("ka"))
			game.GetNextKana();
		String[] text = game.CheckUserRomaji("i");
		assertTrue(text[0], text[0].contains("Wrong! \"い\" is \"i\"!"));
		// Each miss raises status (1, then 2, then 4, where it stays), and the hint grows from the
		// group, to group and vowel, to the full reading.
		assertEquals(1, game.status);
		assertEquals("<html><center>Hint: \"か\" is from the group of \"ka\".</center></html>", text[1]);
		assertTrue(game.CheckUserRomaji("zz")[1].endsWith("<br>ending with the vowel \"a\".</center></html>"));
		assertEquals(2, game.status);
		assertTrue(game.CheckUserRomaji("zz")[1].contains("Hint: \"か\" is \"ka\"."));
		assertEquals(4, game.status);
		game.CheckUserRomaji("zz");
		assertEquals(4, game.status);

		game = newGame("");
		while (!game.current.hepburn.equals("e"))
			game.GetNextKana();
		// A vowel kana gets vowel hints instead of the group text.
		assertTrue(game.CheckUserRomaji("zz")[1].contains("\"え\" is a vowel."));
		assertTrue(game.CheckUserRomaji("zz")[1].contains("\"え\" is the vowel \"e\"."));
	}

	@Test
	public void levelsUpOnlyWithAutoLevel() throws Exception {
		GameCore game = newGame("");
		game.autoLevel = false;
		// 150 correct answers leave level 1 without auto-level. One more answer with it on reaches
		// level 2, so the earlier answers already earned the rise; disabled katakana stays at 1.
		answerCorrectly(game, 150);
		assertEquals(1, game.level[0]);

		game.autoLevel = true;
		String[] text = answerCorrectly(game, 1);
		assertEquals(2, game.level[0]);
		assertTrue(text[0], text[0].endsWith("<br>Level up on Hiragana!</center></html>"));
		assertEquals(1, game.level[1]);
	}

	@Test
	public void oneTableStaysEnabled() throws Exception {
		GameCore game = newGame("");
		game.EnableTable(0, false);
		assertFalse(game.enabled[0]);
		assertTrue(game.enabled[1]);
		assertEquals(1, game.curTable);
		// Disabling the last enabled table re-enables the other one and moves curTable back to it.
		game.EnableTable(1, false);
		assertTrue(game.enabled[0]);
		assertEquals(0, game.curTable);
	}

	@Test
	public void setLevelOpensAndClosesKana() throws Exception {
		GameCore game = newGame("");
		game.SetLevel(0, 3);
		assertEquals(3, game.level[0]);
		for (int i = 0; i < 50; i++) {
			game.GetNextKana();
			assertTrue(game.current.level <= 3);
		}
		game.SetLevel(0, 1);
		for (int i = 0; i < 50; i++) {
			game.GetNextKana();
			assertEquals(1, game.current.level);
		}
	}

	@Test
	public void profileSavesAndLoads() throws Exception {
		assertTrue(profile("Ana").createNewFile());
		GameCore game = newGame("Ana");
		game.Load();
		assertEquals(1, game.level[0]);
		game.EnableTable(1, true);
		game.SetLevel(1, 4);
		game.autoLevel = false;
		answerCorrectly(game, 10);
		game.CheckUserRomaji("zz");

		// No Save call comes first, so the test relies on the earlier calls writing the profile as
		// they go.
		GameCore loaded = newGame("Ana");
		loaded.Load();
		assertTrue(loaded.enabled[0] && loaded.enabled[1]);
		assertEquals(4, loaded.level[1]);
		assertFalse(loaded.autoLevel);
		assertArrayEquals((XList[]) field(game, "scores"), (XList[]) field(loaded, "scores"));

		GameCore nobody = newGame("Bea");
		// Saving a player who has no profile file does not create one.
		nobody.Save();
		assertFalse(profile("Bea").exists());
	}

	// Writes a profile: header, the given setting bytes, then two score lists of the table's size
	private static void writeProfile(String name, String header, int... settings) throws IOException {
		// Score list t has its first five entries at -10 × t and the rest at -100, so list 0
		// starts with zeros and list 1 with -10.
		int n = new KanaTable().GetNumberEntries();
		FileOutputStream out = new FileOutputStream(profile(name));
		out.write(header.getBytes());
		out.write(0);
		for (int b : settings)
			out.write(b);
		for (int t = 0; t < 2; t++) {
			out.write(UtilFuncs.intToByteArray(n));
			for (int i = 0; i < n; i++)
				out.write(UtilFuncs.intToByteArray(i < 5 ? -10 * t : -100));
		}
		out.close();
	}

	@Test
	public void versionOneAndUnknownProfiles() throws Exception {
		// The test expects the V1 bytes 0, 1, 2, 1 to give hiragana off and katakana on, with
		// levels 2 and 1; auto-level is not in the file and stays on.
		writeProfile("Old", "kanamemo V1", 0, 1, 2, 1);
		GameCore game = newGame("Old");
		game.Load();
		assertFalse(game.enabled[0]);
		assertTrue(game.enabled[1]);
		assertEquals(2, game.level[0]);
		assertEquals(1, game.level[1]);
		assertTrue(game.autoLevel);
		assertEquals(1, game.curTable);
		XList<Integer>[] scores = (XList[]) field(game, "scores");
		// Entry 4 is the last -10 and entry 5 the first -100, so the scores were read in file
		// order.
		assertEquals(Integer.valueOf(-10), scores[1].get(4));
		assertEquals(Integer.valueOf(-100), scores[1].get(5));
		assertEquals(Integer.valueOf(0), scores[0].get(0));

		// An unknown header leaves the defaults: only hiragana enabled, both levels at 1.
		writeProfile("Odd", "kanamemo V9", 0, 1, 9, 9, 0);
		game = newGame("Odd");
		game.Load();
		assertTrue(game.enabled[0]);
		assertFalse(game.enabled[1]);
		assertEquals(1, game.level[0]);
		assertEquals(1, game.level[1]);
	}
}
