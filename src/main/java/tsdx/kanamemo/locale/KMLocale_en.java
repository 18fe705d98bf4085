/*
 * Supplies the English texts and keyboard accelerators for the KanaMemoLocale interface. The
 * constructor fills a string array indexed by KMLocConst ids once. GetUILabel and FormatMessage
 * then read from that array, while GetAccelerator answers from a fixed switch and never touches
 * it.
 */
package tsdx.kanamemo.locale;

import tsdx.kanamemo.UtilFuncs;

/**
 * Provides the labels for the interface in English (default)
 */
public class KMLocale_en implements KanaMemoLocale {
	/**
	 * Indexed directly by KMLocConst ids; slot 30 (KM_LBL_KANALEVEL) is never filled, so it stays
	 * null.
	 */
	private String[] mensajes;
	
	public KMLocale_en() {
		// Length 38 covers ids 0 to 37, the highest being KM_LBL_CORRECTKANA; a new id of 38 or
		// above needs a larger array, or every lookup of it throws ArrayIndexOutOfBoundsException.
		mensajes = new String[38];
		mensajes[KMLocConst.KM_LBL_OK] = "OK";
		mensajes[KMLocConst.KM_LBL_CANCEL] = "Cancel";
		mensajes[KMLocConst.KM_LBL_NEW] = "New";
		mensajes[KMLocConst.KM_LBL_HIRAGANA] = "Hiragana";
		mensajes[KMLocConst.KM_LBL_KATAKANA] = "Katakana";
		mensajes[KMLocConst.KM_LBL_FILE] = "File";
		mensajes[KMLocConst.KM_LBL_SELECTUSER] = "Select user";
		mensajes[KMLocConst.KM_LBL_EXIT] = "Exit";
		mensajes[KMLocConst.KM_LBL_OPTIONS] = "Options";
		mensajes[KMLocConst.KM_LBL_LEVEL] = "Level";
		mensajes[KMLocConst.KM_LBL_USERS] = "Users";
		mensajes[KMLocConst.KM_LBL_SETLEVEL] = "Set level";
		mensajes[KMLocConst.KM_LBL_AUTOLEVEL] = "Automatically level up";
		mensajes[KMLocConst.KM_LBL_ENTERHEPBURN] = "Enter hepburn romaji";
		mensajes[KMLocConst.KM_LBL_ENTER] = "Enter";
		mensajes[KMLocConst.KM_LBL_PORT] = "Translation/Java port";
		mensajes[KMLocConst.KM_LBL_VERSION] = "Version";
		mensajes[KMLocConst.KM_LBL_CORRECT] = "Correct!";
		mensajes[KMLocConst.KM_LBL_WRONG] = "Wrong!";
		mensajes[KMLocConst.KM_LBL_HINT] = "Hint";
		mensajes[KMLocConst.KM_LBL_KANAISROMAJI] = "\"%1\" is \"%2\"";
		mensajes[KMLocConst.KM_LBL_DOESNOTEXIST] = "\"%1\" doesn't exist!";
		mensajes[KMLocConst.KM_LBL_ISVOWEL] = "\"%1\" is a vowel";
		mensajes[KMLocConst.KM_LBL_ISTHEVOWEL] = "\"%1\" is the vowel \"%2\"";
		mensajes[KMLocConst.KM_LBL_FROMGROUP] = "\"%1\" is from the group of \"%2\"";
		mensajes[KMLocConst.KM_LBL_ENDVOWEL] = "ending with the vowel \"%1\"";
		mensajes[KMLocConst.KM_LBL_DISABLED] = "disabled";
		mensajes[KMLocConst.KM_LBL_CURLEVEL] = "level";
		mensajes[KMLocConst.KM_LBL_HIRAANDKATA] = "Hiragana and Katakana";
		mensajes[KMLocConst.KM_LBL_SWITCHUSER] = "Switch user";
		mensajes[KMLocConst.KM_LBL_ENTERTOOLTIP] = "Enter text (Pressing the enter key on the keyboard will also work)";
        mensajes[KMLocConst.KM_LBL_HINTTOOLTIP] = "Shows the correct hepburn romaji for the shown kana";
		mensajes[KMLocConst.KM_LBL_USERNAME] = "Enter the name of the new user";
		mensajes[KMLocConst.KM_LBL_NEXTLEVEL] = "Level up on %1!";
		mensajes[KMLocConst.KM_LBL_ROMAJITOOTLIP] = "Enter the hepburn romaji for the kana you see here and press the Enter key or the enter button to accept. Type '?' for the answer";
        mensajes[KMLocConst.KM_LBL_NEWUSER] = "New user";
        mensajes[KMLocConst.KM_LBL_CORRECTKANA] = "\"%1\" is \"%2\"!";
	}
	
	
	/**
	 * No bounds check: ids outside 0 to 37 throw ArrayIndexOutOfBoundsException, and id 30 returns
	 * null.
	 */
	@Override
    public String GetUILabel(int constid) { return mensajes[constid]; }
	
	/**
	 * Letters are lowercase and taken from the English label, so KM_LBL_EXIT gives 'x' from
	 * "Exit". Ids with no key fall to the default and return '\0'. KM_LBL_OK and KM_LBL_OPTIONS
	 * both yield 'o'.
	 */
	@Override
    public char GetAccelerator(int labelid) { 
		char ret;
		
		switch (labelid) {
		   default: ret = '\0'; break;
		   case KMLocConst.KM_LBL_EXIT: ret = 'x'; break;
		   case KMLocConst.KM_LBL_OK: ret = 'o'; break; 
		   case KMLocConst.KM_LBL_CANCEL: ret = 'c'; break; 
		   case KMLocConst.KM_LBL_NEW: ret = 'n'; break; 
		   case KMLocConst.KM_LBL_HIRAGANA: ret = 'h'; break; 
		   case KMLocConst.KM_LBL_KATAKANA: ret = 'k'; break; 
		   case KMLocConst.KM_LBL_FILE: ret = 'f'; break; 
		   case KMLocConst.KM_LBL_OPTIONS: ret = 'o'; break; 
		   case KMLocConst.KM_LBL_LEVEL: ret = 'l'; break; 
		   case KMLocConst.KM_LBL_AUTOLEVEL: ret = 'a'; break;
		   case KMLocConst.KM_LBL_SWITCHUSER: ret = 's'; break;
		   }
		
		return ret; 
	}
	
	@Override
    public String FormatMessage(int id, String param1, String param2)
	{
		// Example: id KM_LBL_KANAISROMAJI with "a" and "vowel" turns the template "%1" is "%2"
		// into "a" is "vowel".
		String mensaje = mensajes[id];
		
		// %1 is replaced first, and the %2 pass runs on that result, so a %2 carried in by param1
		// is also substituted. Templates with only %1, such as KM_LBL_NEXTLEVEL, otherwise ignore
		// param2.
		mensaje = UtilFuncs.replaceString(mensaje,"%1", param1);
		mensaje = UtilFuncs.replaceString(mensaje,"%2", param2);
		
		return mensaje;
	}	
}
