package tsdx.kanamemo;

import eds.xlist.XList;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import tsdx.kanamemo.locale.KMLocConst;
import tsdx.kanamemo.locale.KanaMemoLocale;

// This class loads the list of kana into memory and manages the logic behind
// doing drills.
public class GameCore {

	// The current kana to be displayed on screen
	public KanaEntry current;
	// The last kana to be displayed
	private KanaEntry previous;
	// The index of the current kana in the table
	private int curn;
	// K5: 0 , K7: 1
	public int curTable;
	private int lastTable;
	// staticly create both tables to save time
	private XList<Integer> scores[] = new XList[2];
	public boolean[] enabled = new boolean[2];
	// Current status of the drill
	public int status;
	// Did our most recent correct answer level up a kana table
	private int levelUp;
	// The last answer issued by the user
	private String lastEntry;
	// The currently logged in user
	public String playerName;
	// random # generator
	private Random generator = new Random();
	// Should we auto-level depending on game progress
	public boolean autoLevel;
	// Is the game loaded
	public boolean isOn;
	/**
	 * Per-table level, starting at 1. Save stores each one as a single byte.
	 */
	public int[] level = new int[2];
	public KanaTable table;
	// The location to save profiles under by default
	private String profile = UtilFuncs.getProfileDir()
			+ System.getProperty("file.separator");
	private KanaMemoLocale klocale;

	public GameCore(KanaMemoLocale klocale){
		this.klocale = klocale;
		scores[0] = new XList<Integer>();
		scores[1] = new XList<Integer>();
		Reset();
	}

	// Reset all level and table data to defaults
	public void Reset() {
		autoLevel = true;
		status = 0;
		levelUp = 0;
		level[0] = 1;
		level[1] = 1;
		enabled[0] = true;
		enabled[1] = false;
		table = new KanaTable();
		current = null;
		ResetTable(0);
		ResetTable(1);
		GetNextKana();
	}

	// Finds the next Kana to be diplayed on the screen
	public void GetNextKana() {
		// find which table to draw from
		int tn;
		if (!enabled[0]) {
			tn = 1;
		} else if (!enabled[1]) {
			tn = 0;
		} else {
			// Both tables are enabled, so 0 or 1 is picked at random.
			tn = generator.nextInt(0xFFFF) % 2;
		}
		curTable = tn;

		// number of entries allowed at the current level
		int n = GetNAtLevel(level[curTable], curTable);
		int i;
		// the master list contains all of the kana of proper weight
		XList<Integer> picks = new XList<Integer>();
		for (i = 0; i < n; i++) {
			int cur = scores[tn].get(i);
			if (cur != -100) {
				// Weight is 10 minus the score, clamped to 1..20, then squared. A score of 10
				// gives 1 pick, 0 gives 100 and -10 gives 400, so weak kana come up far more
				// often.
				int weight = 10 - cur;
				if (weight < 1) {
					weight = 1;
				}
				if (weight > 20) {
					weight = 20;
				}
				weight *= weight;
				for (int j = 0; j < weight; j++) {
					picks.addFinal(i);
				}
			}
		}

		// get a random value within the list we are allowed to access
		int old = curn;
		// Redraws until the index differs from the last one, so the pool must hold at least two
		// distinct indices for this loop to end.
		do {
			curn = picks.get(generator.nextInt(0xFFFF) % picks.size());
		} while (old == curn); // dont ask the same one twice
		// get the actual entry pointer from the list position
		current = table.GetEntry(curn);
	}

	// records a romaji entry for the current kana, romaji is assumed valid
	public void EnterRomaji(String romaji) {
		// If its the right answer, change the important info
		boolean correct = romaji.compareTo(current.hepburn) == 0;
		lastEntry = romaji;
		// If we had a level up while drilling a kana
		levelUp = 0;

		if (correct) {
			// increase the KSI for this kana by 1, max of 10
			int temp = scores[curTable].get(curn) + 1;
			if (temp > 10) {
				temp = 10;
			}
			scores[curTable].set(curn, temp);
			int n = GetNAtLevel(level[curTable], curTable);
			// Check to make sure all k are > 2
			boolean ok = true;
			int i;
			for (i = 0; i < n; i++) {
				if (scores[curTable].get(i) <= 2) {
					ok = false;
					break;
				}
			}
			// If they all are over 2 and auto-level is on, now we level
			if (ok && autoLevel) {
				// At the top level GetNAtLevel clamps, so n2 equals n and no level up happens.
				int n2 = GetNAtLevel(level[curTable] + 1, curTable);
				if (n2 != n) {
					// 0 means no level up, and 1 or 2 names the table, matching the switch in
					// CheckUserRomaji.
					levelUp = curTable + 1;
					level[curTable]++;
					// set the next group to 0 instead of -100
					for (i = n; i < n2; i++) {
						scores[curTable].set(i, 0);
					}
				}
			}
			// set the last table 'status'
			lastTable = curTable;
			previous = current;
			status = 3;
			GetNextKana();
		} else {
			// "?" asks for the answer, so the penalty is 2 instead of 20 and no other kana is
			// penalized.
			boolean isAsking = romaji.compareTo("?") == 0;
			// what value to subtract from the scores
			int toSub = 20;
			if (isAsking) {
				toSub = 2;
			}
			int temp = scores[curTable].get(curn) - toSub;
			if (temp < -10) {
				temp = -10;
			}
			scores[curTable].set(curn, temp);
			if (!isAsking) {
				// Also penalize the kana whose romaji the user typed, since it was mistaken for
				// the current one. Only the first match counts, and a -100 entry is left as it is.
				int n = table.GetNumberEntries();
				for (int i = 0; i < n; i++) {
					if (table.GetEntry(i).hepburn.compareTo(romaji) == 0) {
						temp = scores[curTable].get(i);
						if (temp != -100) {
							temp -= toSub;
							if (temp < -10) {
								temp = -10;
							}
							scores[curTable].set(i, temp);
						}
						break;
					}
				}
				// Status counts misses: 1 after the first, 2 after the second and 4 from the third
				// on. 3 marks a correct answer and 5 a skip.
				if (status == 2 || status == 4) {
					status = 4;
				} else if (status == 1) {
					status = 2;
				} else {
					status = 1;
				}
			} else { // TODO: What if we are somewhere outside the
						// first level?
				status = 5;
			}
		}
		// Every answer is written to the profile at once.
		Save();
	}

	// resets a tables score over to original states, retaining levels
	public void ResetTable(int id) {
		// set number of entries to entrytable size
		int n = table.GetNumberEntries();
		scores[id].resize(n);
		int i;
		// set all to unused
		for (i = 0; i < n; i++) {
			scores[id].set(i, -100);
		}
		// Only the entries up to the current level start at 0; the rest stay -100.
		int leveln = GetNAtLevel(level[id], id);
		for (i = 0; i < leveln; i++) {
			scores[id].set(i, 0);
		}
	}

	// Get the number of kana entries that are allowed at a levels
	private int GetNAtLevel(int level, int tablen) {
		// Levels past the table's highest are clamped to it.
		int max = table.GetLevels(tablen);
		if (level > max) {
			level = max;
		}
		return table.GetNumberEntries(level);
	}

	// Toggle whether or not a TABLE is allowed to be drilled
	public void EnableTable(int tn, boolean status) {
		if (enabled[tn] != status) {
			enabled[tn] = status;
			// Disabling the drilled table while the other is off turns the other on, so at least
			// one stays enabled.
			if (status == false && curTable == tn && !enabled[1 - curTable]) {
				enabled[1 - curTable] = true;
			}
			this.status = 0;
			GetNextKana();
		}
	}

	// Set the maximum level to be ASKED for
	public void SetLevel(int tablen, int lvl) {
		int max = table.GetNumberEntries();
		// lvl is used unclamped here. Scores already drilled keep their value, and only -100
		// entries start at 0.
		int n = table.GetNumberEntries(lvl);
		int i;
		// Move -100's to 0 if they are up to drill
		for (i = 0; i < n; i++) {
			if (scores[tablen].get(i) == -100) {
				scores[tablen].set(i, 0);
			}
		}
		// move all past the current selection to -100
		for (i = n; i < max; i++) {
			scores[tablen].set(i, -100);
		}
		level[tablen] = lvl;

		// we are trying to ask a higher kana that is disabled
		if (tablen == curTable && current.level > lvl) {
			status = 0;
			GetNextKana();
		}
	}

	// toggle whether the main drill is expected to interact
	public void EnableGame(boolean enable) {
		if (isOn == enable) {
			return;
		}
		isOn = enable;
	}

	// Checks is this text is valid to be used as a kana, responds as needed
	public String[] CheckUserRomaji(String romaji) {
		EnterRomaji(romaji);

		String statusText = "<html><center>";
		String hintText = "<html><center>";

		switch (status) {
		case 1: // single incorrect entry
		case 2: // second incorrect entry
		case 4: // given too many attempts
			statusText += klocale.GetUILabel(KMLocConst.KM_LBL_WRONG) + " ";
			KanaEntry real = table.FindByRomaji(lastEntry);
			if (real != null) {
				if (curTable == 0) {
					statusText += klocale.FormatMessage(KMLocConst.KM_LBL_CORRECTKANA, real.hiragana,
							lastEntry);
				} else if (curTable == 1) {
					statusText += klocale.FormatMessage(KMLocConst.KM_LBL_CORRECTKANA, real.katakana,
							lastEntry);
				}
			} else { // wasnt an existing romaji
				statusText += klocale.FormatMessage(KMLocConst.KM_LBL_DOESNOTEXIST, lastEntry, "");
			}

			String group = current.group;
			// The last letter of the romaji is given as the vowel hint, so hepburn must not be
			// empty.
			String vowel = current.hepburn.substring(
					current.hepburn.length() - 1, current.hepburn.length());
			String curkana = "";
			hintText += klocale.GetUILabel(KMLocConst.KM_LBL_HINT) + ": ";

			if (curTable == 0) {
				curkana = current.hiragana;
			} else if (curTable == 1) {
				curkana = current.katakana;
			}

			if (status == 4) { // We are hinting the kana
				hintText += klocale.FormatMessage(KMLocConst.KM_LBL_KANAISROMAJI, curkana, current.hepburn)
						+ ".";
			} else if (group.compareTo("a") == 0) { // N, hint=form, last
													// try=TYPEIT
				if (status == 1) {
					hintText += klocale.FormatMessage(KMLocConst.KM_LBL_ISVOWEL, curkana, "") + ".";
				} else {
					hintText += klocale.FormatMessage(KMLocConst.KM_LBL_ISTHEVOWEL, curkana,
							current.hepburn)
							+ ".";
				}
			} else { // vowel is the hint
				hintText += klocale.FormatMessage(KMLocConst.KM_LBL_FROMGROUP, curkana, group);
				if (status == 1 || vowel.length() == 0) {
					hintText += ".";
				} else {
					hintText += "<br>"
							+ klocale.FormatMessage(KMLocConst.KM_LBL_ENDVOWEL, vowel, "")
							+ ".";
				}

			}
			break;

		case 3: // we were correct
			statusText += klocale.GetUILabel(KMLocConst.KM_LBL_CORRECT) + " ";
			// lastEntry is assumed as correct
			if (lastTable == 0) {
				statusText += klocale.FormatMessage(KMLocConst.KM_LBL_CORRECTKANA, previous.hiragana,
						lastEntry);
			} else if (lastTable == 1) {
				statusText += klocale.FormatMessage(KMLocConst.KM_LBL_CORRECTKANA, previous.katakana,
						lastEntry);
			}
			break;
		case 5: // skipped - lets give them the kana and romaji
			if (curTable == 0) {
				hintText += klocale.FormatMessage(KMLocConst.KM_LBL_KANAISROMAJI, current.hiragana,
						current.hepburn);
			} else if (curTable == 1) {
				hintText += klocale.FormatMessage(KMLocConst.KM_LBL_KANAISROMAJI, current.katakana,
						current.hepburn);
			}
			break;
		}
		if (levelUp > 0) {
			statusText += "<br>";
			switch (levelUp) {
			case 1:
				statusText += klocale.FormatMessage(KMLocConst.KM_LBL_NEXTLEVEL,
						klocale.GetUILabel(KMLocConst.KM_LBL_HIRAGANA), "");
				break;
			case 2:
				statusText += klocale.FormatMessage(KMLocConst.KM_LBL_NEXTLEVEL,
						klocale.GetUILabel(KMLocConst.KM_LBL_KATAKANA), "");
				break;
			}
		}
		statusText += "</center></html>";
		hintText += "</center></html>";

		String[] text = new String[2];
		text[0] = statusText;
		text[1] = hintText;
		return text;
	}

	// save current profile to disk
	public void Save() {
		if( playerName.length() == 0 ) {
			return;
		}
		BufferedOutputStream bout = null;
	
		try {
			String path = profile + playerName + ".usr";
                        File fp = new File( path );
			// canWrite is false for a file that does not exist, so Save only overwrites an
			// existing profile.
			if( !fp.canWrite() ) {
				return;
			}
			
			FileOutputStream fout = new FileOutputStream( fp );
			bout = new BufferedOutputStream( fout );

			// Write the file header
			byte[] buffer = "kanamemo V2".getBytes();
			bout.write( buffer );
			bout.write( 0 );
			
			// Store our hiragana/katakana settings
			bout.write( enabled[0] ? 1 : 0 );
			bout.write( enabled[1] ? 1 : 0 );
			// write(int) keeps only the low 8 bits, and Load reads each level back as a signed
			// byte.
			bout.write( level[0] );
			bout.write( level[1] );
			bout.write( autoLevel ? 1 : 0 );
			
			// Store our kana scores
			int temp2 = scores[0].size();
			byte[] ts = UtilFuncs.intToByteArray(temp2);
			bout.write( ts );
			for( int i=0; i < temp2; i++ ) {
				ts = UtilFuncs.intToByteArray( scores[0].get(i) );
				bout.write( ts );
			}
			
			temp2 = scores[1].size();
			ts = UtilFuncs.intToByteArray(temp2);
			bout.write( ts );
			for( int i=0; i < temp2; i++ ) {
				ts = UtilFuncs.intToByteArray( scores[1].get(i) );
				bout.write( ts );
			}
			
			bout.flush();
			bout.close();
		} catch( Exception e ) {
			e.printStackTrace();
		} finally {
			if( bout != null ) try { bout.close(); } catch( IOException e ) { }
		}
	}
	
	// load profile from disk
	public void Load() {
		if( playerName.length() == 0 ) {
			return;
		}
		BufferedInputStream bin = null;
	
		try {
			String path = profile + playerName + ".usr";
            File fp = new File( path );
			if( !fp.canRead() ) {
				return;
			}
			FileInputStream fin = new FileInputStream( fp );
			bin = new BufferedInputStream( fin );
			
			int version;
			
			// Reset runs before the header is checked, so an unrecognized file still leaves the
			// defaults in place.
			Reset();
			
			// Parse the file header
			byte[] buffer = new byte[12];
			bin.read( buffer );
			String verstr = new String( buffer ).substring( 0, 11 );
			if( verstr.compareTo("kanamemo V2") == 0 ) {
				version = 2;
			} else if( verstr.compareTo("kanamemo V1") == 0 ) {
				version = 1;
			} else {
				bin.close();
				return;
			}
			byte[] temp = new byte[1];

			bin.read(temp);
			enabled[0] = temp[0] == 1;
			bin.read(temp);
			enabled[1] = temp[0] == 1;
			
			bin.read(temp);
			level[0] = temp[0];
			bin.read(temp);
			level[1] = temp[0];
			
			// V1 files have no autoLevel byte and keep the default set by Reset.
			if( version >= 2 ) {
				bin.read(temp);
				autoLevel = (temp[0] == 1);
			}
			
			byte [] temp2 = new byte[4];
			bin.read(temp2);
			int temp2int = UtilFuncs.byteArrayToInt(temp2);
			// Score lists take the stored length, not the kana table's size.
			scores[0].resize(temp2int);
			
			for( int i=0; i < temp2int; i++ ) {
				bin.read(temp2);
				scores[0].set( i, UtilFuncs.byteArrayToInt(temp2) );
			}
			
			bin.read(temp2);
			temp2int = UtilFuncs.byteArrayToInt(temp2);
			scores[1].resize(temp2int);
			
			for( int i=0; i < temp2int; i++ ) {
				bin.read(temp2);
				scores[1].set( i, UtilFuncs.byteArrayToInt(temp2) );
			}
			
			bin.close();
			// Draw a new kana from the loaded levels and scores.
			GetNextKana();
		} catch( Exception e ) {
			e.printStackTrace();
		} finally {
			if( bin != null ) try { bin.close(); } catch( IOException e ) { }
		}
	}
}
