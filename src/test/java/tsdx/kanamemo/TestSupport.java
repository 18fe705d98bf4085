package tsdx.kanamemo;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Random;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

// Base of the kanamemo tests: each test gets an empty home folder, the English
// interface, and a way to reach the private members the program keeps.
public abstract class TestSupport {

	@Rule
	public TemporaryFolder home = new TemporaryFolder();

	@Before
	public void useTemporaryHome() {
		System.setProperty("user.home", home.getRoot().getPath());
		System.setProperty("user.language", "en");
	}

	static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	static File profile(String name) {
		return new File(UtilFuncs.getProfileDir(), name + ".usr");
	}

	// A game with a known random sequence, as the main window builds it
	static GameCore newGame(String player) throws Exception {
		GameCore game = new GameCore(clsBoot.GetLocale());
		Field f = GameCore.class.getDeclaredField("generator");
		f.setAccessible(true);
		f.set(game, new Random(7));
		game.playerName = player;
		return game;
	}
}
