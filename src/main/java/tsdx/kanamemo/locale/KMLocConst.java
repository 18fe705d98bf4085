package tsdx.kanamemo.locale;

/**
 * This class gives a numeral constant to every translateable string that appears in the program
 * 
 */
public class KMLocConst {
	/**
	 * \"OK\" string ID
	 */
	public static final int KM_LBL_OK = 0;
	
	/**
	 * \"Cancel\" string ID
	 */
	public static final int KM_LBL_CANCEL = 1;

	/**
	 * \"New\" string ID
	 */
	public static final int KM_LBL_NEW = 2;
	
	/**
	 * \"Hiragana\" string ID
	 */
	public static final int KM_LBL_HIRAGANA = 3;

	/**
	 * \"Katakana\" string ID
	 */
	public static final int KM_LBL_KATAKANA = 4;
	
	/**
	 * \"File\" string ID
	 */
	public static final int KM_LBL_FILE = 5;

	/**
	 * \"Select user\" string ID
	 */
	public static final int KM_LBL_SELECTUSER = 6;
	
	/**
	 * \"Exit\" string ID
	 */
	public static final int KM_LBL_EXIT = 7;

	/**
	 * \"Options\" string ID
	 */
	public static final int KM_LBL_OPTIONS = 8;
	
	/**
	 * \"Level\" string ID
	 */
	public static final int KM_LBL_LEVEL = 9;

	/**
	 * \"Users\" string ID
	 */
	public static final int KM_LBL_USERS = 10;
	
	/**
	 * \"Set level\" string ID
	 */
	public static final int KM_LBL_SETLEVEL = 11;
	
	/**
	 * \"Automatically level up\" string ID
	 */
	public static final int KM_LBL_AUTOLEVEL = 12;
	
	/**
	 * \"Enter hepburn romaji\" string ID
	 */
	public static final int KM_LBL_ENTERHEPBURN = 13;
	
	/**
	 * \"Enter\" string ID
	 */
	public static final int KM_LBL_ENTER = 14;

	/**
	 * \"Translation/Java port\" string ID
	 */
	public static final int KM_LBL_PORT = 15;
	
	/**
	 * \"Version\" string ID
	 */
	public static final int KM_LBL_VERSION = 16;
	
	/**
	 * \"Correct!\" string ID
	 */
	public static final int KM_LBL_CORRECT = 17;
	
	/**
	 * \"Wrong!\" string ID
	 */
	public static final int KM_LBL_WRONG = 18;
	
	/**
	 * \"Hint\" string ID
	 */
	public static final int KM_LBL_HINT = 19;
	
	/**
	 * \"\"%1\" is \"%2\"\" string ID
	 */
	public static final int KM_LBL_KANAISROMAJI = 20;
	
	/**
	 * \"\"%1\" doesn't exist!\"
	 */
	public static final int KM_LBL_DOESNOTEXIST = 21;
	
	/**
	 * \"\"%1\" is a vowel\" string ID
	 */
	public static final int KM_LBL_ISVOWEL = 22;
	
	/**
	 * \"\"%1\" is the vowel \"%2\"\" string ID
	 */
	public static final int KM_LBL_ISTHEVOWEL = 23;
	
	/**
	 * \"\"%1\" is from the group of \"%2\"\" string ID
	 */
	public static final int KM_LBL_FROMGROUP = 24;
	
	/**
	 * \"Ending with the vowel \"%1\"\" string ID
	 */
	public static final int KM_LBL_ENDVOWEL = 25;
	
	/**
	 * \"Disabled\" string ID
	 */
	public static final int KM_LBL_DISABLED = 26;
	
	/**
	 * \"Level\" string ID
	 */
	public static final int KM_LBL_CURLEVEL = 27;
	
	/**
	 * \"Hiragana and Katakana\" string ID
	 */
	public static final int KM_LBL_HIRAANDKATA = 28;
	
	/**
	 * \"Switch User\" string ID
	 */
	public static final int KM_LBL_SWITCHUSER = 29;
	
	/**
	 * Kana level string ID (no text is assigned to it in the locales)
	 */
	public static final int KM_LBL_KANALEVEL = 30;
	
	/**
	 * \"Enter text (Pressing the enter key on the keyboard will also work)\" string ID
	 */
	public static final int KM_LBL_ENTERTOOLTIP = 31;
	
	/**
	 * \"Shows the correct hepburn romaji for the shown kana\" string ID
	 */
	public static final int KM_LBL_HINTTOOLTIP = 32;
	
	/**
	 * \"Enter the name of the new user\" string ID
	 */
	public static final int KM_LBL_USERNAME = 33;
	
	/**
	 * \"Level up on %1!\" string ID
	 */
	public static final int KM_LBL_NEXTLEVEL = 34;
	
	/**
	 * \"Enter the hepburn romaji for the kana ... tooltip ID
	 */
	public static final int KM_LBL_ROMAJITOOTLIP = 35;	

	/**
	 * \"New user\" title string ID
	 */
	public static final int KM_LBL_NEWUSER = 36;

	/**
	 * \"\"%1\" is \"%2\"!\" dialog string ID
	 */
	public static final int KM_LBL_CORRECTKANA = 37;	
}
