/*
 * Builds the main window and its dialogs, then drives their private components by reflection:
 * clicking buttons, setting text and sliders, and sending key events. The tests read the labels,
 * their colours and the window's GameCore to check that each action reaches the game and that the
 * display follows it.
 */
package tsdx.kanamemo;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

import tsdx.kanamemo.locale.KMLocale_en;
import tsdx.kanamemo.locale.KMLocale_es;

public class KanaMemoGUITest extends TestSupport {

	private KanaMemoGUI gui;

	/**
	 * Disposes every window after each test so none carries over to the next.
	 */
	@After
	public void closeWindows() {
		for (Window w : Window.getWindows())
			w.dispose();
	}

	private String text(String label) throws Exception {
		return ((JLabel) field(gui, label)).getText();
	}

	private void click(Object owner, String button) throws Exception {
		((AbstractButton) field(owner, button)).doClick();
	}

	private GameCore game() throws Exception {
		return (GameCore) field(gui, "game");
	}

	@Test
	public void startShowsLocalizedLabels() throws Exception {
		// An unknown language falls back to the English locale.
		System.setProperty("user.language", "xx");
		assertTrue(clsBoot.GetLocale() instanceof KMLocale_en);
		System.setProperty("user.language", "es");
		assertTrue(clsBoot.GetLocale() instanceof KMLocale_es);
		gui = new KanaMemoGUI();
		assertEquals("Archivo", ((AbstractButton) field(gui, "mnuFile")).getText());
		assertTrue(text("lblCopyFight").contains("Versión: 0.5D-r210 (Squidward) - 26/08/2010"));

		System.setProperty("user.language", "en");
		gui = new KanaMemoGUI();
		assertEquals("Switch user...", ((AbstractButton) field(gui, "mnuSelectUser")).getText());
		assertTrue(text("lblCopyFight").contains("Translation/Java port: "));
		assertTrue(text("lblCopyFight").contains("Version: 0.5D-r210 (Squidward) - 26/08/2010"));
		assertNotNull(gui.getIconImage());
	}

	@Test
	public void drillThroughMainWindow() throws Exception {
		gui = new KanaMemoGUI();
		// An empty player name leaves nothing before the colon in the status bar.
		game().playerName = "";
		JTextField romaji = (JTextField) field(gui, "txtRomaji");
		KanaEntry shown = game().current;
		// The surrounding spaces are expected to be trimmed before checking. Enter is delivered
		// straight to the field's key listeners.
		romaji.setText(" " + shown.hepburn + " ");
		KeyEvent enter = new KeyEvent(romaji, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
		for (KeyListener l : romaji.getKeyListeners())
			l.keyPressed(enter);
		assertTrue(text("lblResult").contains("Correct! \"" + shown.hiragana + "\" is \"" + shown.hepburn + "\"!"));
		assertEquals(new Color(0, 128, 0), ((JLabel) field(gui, "lblResult")).getForeground());
		// A correct answer clears the field and shows the next kana.
		assertEquals("", romaji.getText());
		assertEquals(game().current.hiragana, text("lblKana"));

		// The input holds characters that are special in regular-expression replacement, and the
		// message must show them literally.
		romaji.setText("$1\\x");
		click(gui, "btnEnter");
		assertTrue(text("lblResult").contains("Wrong! \"$1\\x\" doesn't exist!"));
		assertEquals(new Color(220, 10, 10), ((JLabel) field(gui, "lblKana")).getForeground());

		// A blank answer still counts as a miss, setting status 1.
		romaji.setText("   ");
		click(gui, "btnEnter");
		assertEquals(1, game().status);

		shown = game().current;
		// The hint button sets status 5 and keeps the same kana while showing its full reading.
		click(gui, "btnHint");
		assertEquals(5, game().status);
		assertSame(shown, game().current);
		assertTrue(text("lblHint").contains("\"" + game().current.hiragana + "\" is \"" + game().current.hepburn + "\""));
		assertEquals(new Color(96, 64, 0), ((JLabel) field(gui, "lblHint")).getForeground());

		// Answers correctly until hiragana reaches level 2, capped at 300 tries so the loop always
		// ends.
		for (int i = 0; i < 300 && game().level[0] == 1; i++) {
			romaji.setText(game().current.hepburn);
			click(gui, "btnEnter");
		}
		assertTrue(text("lblResult").endsWith("<br>Level up on Hiragana!</center></html>"));
		assertEquals(": Hiragana level 2 - Katakana disabled", text("lblStatusBar"));
	}

	@Test
	public void optionsToggleTables() throws Exception {
		gui = new KanaMemoGUI();
		game().playerName = "Ana";
		click(gui, "mnuKatakana");
		assertTrue(game().enabled[1]);
		assertEquals("Ana: Hiragana level 1 - Katakana level 1", text("lblStatusBar"));
		click(gui, "mnuHiragana");
		assertFalse(game().enabled[0]);
		assertEquals("Ana: Hiragana disabled - Katakana level 1", text("lblStatusBar"));
		assertEquals(game().current.katakana, text("lblKana"));
		// Turning katakana off while hiragana is off re-enables hiragana, so one table stays on.
		click(gui, "mnuKatakana");
		assertTrue(game().enabled[0]);
		assertEquals("Ana: Hiragana level 1 - Katakana disabled", text("lblStatusBar"));
	}

	@Test
	public void levelSelectAppliesOnlyOnOk() throws Exception {
		GameCore game = newGame("");
		LevelSelect dialog = new LevelSelect(null, false, game, clsBoot.GetLocale());
		assertEquals(27, ((JSlider) field(dialog, "sldHiragana")).getMaximum());
		((JSlider) field(dialog, "sldKatakana")).setValue(6);
		click(dialog, "chkAutoLevel");
		// Cancel discards the slider and checkbox changes; OK applies all three and disposes the
		// dialog.
		click(dialog, "btnCancel");
		assertEquals(1, game.level[1]);
		assertTrue(game.autoLevel);

		dialog = new LevelSelect(null, false, game, clsBoot.GetLocale());
		((JSlider) field(dialog, "sldHiragana")).setValue(3);
		((JSlider) field(dialog, "sldKatakana")).setValue(6);
		click(dialog, "chkAutoLevel");
		click(dialog, "btnOK");
		assertEquals(3, game.level[0]);
		assertEquals(6, game.level[1]);
		assertFalse(game.autoLevel);
		assertFalse(dialog.isDisplayable());
	}

	@Test
	public void switchUserListsProfilesAndHandsBackTheChoice() throws Exception {
		assertTrue(profile("bob").createNewFile());
		assertTrue(profile("Ana").createNewFile());
		// Only .usr files are listed, without the suffix, so the text file is left out.
		assertTrue(new java.io.File(UtilFuncs.getProfileDir(), "notes.txt").createNewFile());
		SwitchUser dialog = new SwitchUser(null, false, clsBoot.GetLocale());
		dialog.setVisible(true);
		JList users = (JList) field(dialog, "lstUsers");
		assertEquals(2, users.getModel().getSize());
		assertEquals("Ana", users.getModel().getElementAt(0));
		assertEquals("bob", users.getModel().getElementAt(1));
		// OK stays disabled until a user is selected.
		assertFalse(((AbstractButton) field(dialog, "btnOK")).isEnabled());
		users.setSelectedIndex(1);
		click(dialog, "btnOK");
		assertEquals("bob", dialog.selectedUser);
		assertFalse(dialog.isVisible());

		dialog.setVisible(true);
		click(dialog, "btnCancel");
		// Cancelling leaves selectedUser empty.
		assertEquals("", dialog.selectedUser);
	}

	@Test
	public void switchUserMenuSavesAndLoadsTheChosenUser() throws Exception {
		assertTrue(profile("Ana").createNewFile());
		assertTrue(profile("Bea").createNewFile());
		gui = new KanaMemoGUI();
		game().playerName = "Ana";
		game().SetLevel(0, 4);
		// The menu click does not return while the dialog is open, so it runs on its own thread.
		// Meanwhile this thread polls up to 100 times, 50 ms apart, for a showing SwitchUser
		// window.
		Thread menu = new Thread() {
			public void run() {
				try { click(gui, "mnuSelectUser"); } catch (Exception e) { }
			}
		};
		menu.start();
		SwitchUser dialog = null;
		for (int i = 0; i < 100 && dialog == null; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows())
				if (w instanceof SwitchUser && w.isShowing()) dialog = (SwitchUser) w;
		}
		assertNotNull(dialog);
		((JList) field(dialog, "lstUsers")).setSelectedValue("Bea", false);
		click(dialog, "btnOK");
		// Waits up to 5 seconds for the menu thread to finish switching.
		menu.join(5000);
		assertEquals("Bea", game().playerName);
		// The chosen profile was empty, so its level is the default 1 rather than the 4 set before
		// switching.
		assertEquals(1, game().level[0]);
		assertEquals("Bea: Hiragana level 1 - Katakana disabled", text("lblStatusBar"));
		// The previous profile was created empty, so a length above 12 bytes shows it was saved
		// during the switch.
		assertTrue(profile("Ana").length() > 12);
	}
}
