/*
 * Supplies the Spanish texts and keyboard accelerators for the same KMLocConst ids as the English
 * class. The constructor fills a string array once. GetUILabel and FormatMessage read from that
 * array, while GetAccelerator answers from its own switch, with letters chosen to match the
 * Spanish labels.
 */
package tsdx.kanamemo.locale;

import tsdx.kanamemo.UtilFuncs;

/**
 * Provides the labels for the interface in Spanish
 * 
 *
 */
public class KMLocale_es implements KanaMemoLocale {
	/**
	 * Indexed directly by KMLocConst ids; slot 30 (KM_LBL_KANALEVEL) gets no text here either, so
	 * it remains null.
	 */
	private String[] mensajes;
	
	public KMLocale_es() {
		// Length 38 matches ids 0 to 37; any id added to KMLocConst must also fit here and be
		// assigned, or lookups fail or return null.
		mensajes = new String[38];
		mensajes[KMLocConst.KM_LBL_OK] = "Aceptar";
		mensajes[KMLocConst.KM_LBL_CANCEL] = "Cancelar";
		mensajes[KMLocConst.KM_LBL_NEW] = "Nuevo";
		mensajes[KMLocConst.KM_LBL_HIRAGANA] = "Hiragana";
		mensajes[KMLocConst.KM_LBL_KATAKANA] = "Katakana";
		mensajes[KMLocConst.KM_LBL_FILE] = "Archivo";
		mensajes[KMLocConst.KM_LBL_SELECTUSER] = "Seleccionar usuario";
		mensajes[KMLocConst.KM_LBL_EXIT] = "Salir";
		mensajes[KMLocConst.KM_LBL_OPTIONS] = "Opciones";
		mensajes[KMLocConst.KM_LBL_LEVEL] = "Nivel";
		mensajes[KMLocConst.KM_LBL_USERS] = "Usuarios";
		mensajes[KMLocConst.KM_LBL_SETLEVEL] = "Fijar nivel";
		mensajes[KMLocConst.KM_LBL_AUTOLEVEL] = "Subir de nivel automáticamente";
		mensajes[KMLocConst.KM_LBL_ENTERHEPBURN] = "Introduce el romaji hepburn";
		mensajes[KMLocConst.KM_LBL_ENTER] = "Entrar";
		mensajes[KMLocConst.KM_LBL_PORT] = "Traducción/Versión Java";
		mensajes[KMLocConst.KM_LBL_VERSION] = "Versión";
		mensajes[KMLocConst.KM_LBL_CORRECT] = "¡Correcto!";
		mensajes[KMLocConst.KM_LBL_WRONG] = "¡Equivocado!";
		mensajes[KMLocConst.KM_LBL_HINT] = "Pista";
		mensajes[KMLocConst.KM_LBL_KANAISROMAJI] = "\"%1\" es \"%2\"";
		mensajes[KMLocConst.KM_LBL_DOESNOTEXIST] = "¡\"%1\" no existe!";
		mensajes[KMLocConst.KM_LBL_ISVOWEL] = "\"%1\" es una vocal";
		mensajes[KMLocConst.KM_LBL_ISTHEVOWEL] = "\"%1\" es la vocal \"%2\"";
		mensajes[KMLocConst.KM_LBL_FROMGROUP] = "\"%1\" es del grupo de \"%2\"";
		mensajes[KMLocConst.KM_LBL_ENDVOWEL] = "que termina en la vocal \"%1\"";
		mensajes[KMLocConst.KM_LBL_DISABLED] = "desactivado";
		mensajes[KMLocConst.KM_LBL_CURLEVEL] = "nivel";
		mensajes[KMLocConst.KM_LBL_HIRAANDKATA] = "Hiragana y katakana";
		mensajes[KMLocConst.KM_LBL_SWITCHUSER] = "Cambiar usuario";
		mensajes[KMLocConst.KM_LBL_ENTERTOOLTIP] = "Introducir texto (También sirve si presionas ENTER en el teclado)";
		mensajes[KMLocConst.KM_LBL_HINTTOOLTIP] = "Muestra el romaji hepburn correcto para el kana mostrado";
	    mensajes[KMLocConst.KM_LBL_USERNAME] = "Introduce el nombre del nuevo usuario";
	    mensajes[KMLocConst.KM_LBL_NEXTLEVEL] = "¡Al siguiente nivel en %1!";
	    mensajes[KMLocConst.KM_LBL_ROMAJITOOTLIP] = "Introduce el romaji hepburn para el kana que ves aquí y presiona la tecla ENTER o el boton Entrar para aceptar. Teclea '?' para la respuesta";
        mensajes[KMLocConst.KM_LBL_NEWUSER] = "Nuevo usuario";
        mensajes[KMLocConst.KM_LBL_CORRECTKANA] = "¡\"%1\" es \"%2\"!";
	}
	
	
	/**
	 * Plain array read: ids outside 0 to 37 throw ArrayIndexOutOfBoundsException, and id 30 yields
	 * null.
	 */
	public String GetUILabel(int constid) { return mensajes[constid]; }
	
	/**
	 * Letters come from the Spanish words, e.g. 's' from "Salir" for KM_LBL_EXIT and 'a' from
	 * "Archivo" for KM_LBL_FILE. Several ids share one letter: 'a' for OK, FILE and AUTOLEVEL, 'c'
	 * for CANCEL and SWITCHUSER, and 'n' for NEW and LEVEL. Unlisted ids return '\0'.
	 */
	public char GetAccelerator(int labelid) { 
		char ret;
		
		switch (labelid) {
		   default: ret = '\0'; break;
		   case KMLocConst.KM_LBL_EXIT: ret = 's'; break;
		   case KMLocConst.KM_LBL_OK: ret = 'a'; break; 
		   case KMLocConst.KM_LBL_CANCEL: ret = 'c'; break; 
		   case KMLocConst.KM_LBL_NEW: ret = 'n'; break; 
		   case KMLocConst.KM_LBL_HIRAGANA: ret = 'h'; break; 
		   case KMLocConst.KM_LBL_KATAKANA: ret = 'k'; break; 
		   case KMLocConst.KM_LBL_FILE: ret = 'a'; break; 
		   case KMLocConst.KM_LBL_OPTIONS: ret = 'o'; break; 
		   case KMLocConst.KM_LBL_LEVEL: ret = 'n'; break; 
		   case KMLocConst.KM_LBL_AUTOLEVEL: ret = 'a'; break;
		   case KMLocConst.KM_LBL_SWITCHUSER: ret = 'c'; break;
		   }
		
		return ret; 
	}

	
	public String FormatMessage(int id, String param1, String param2)
	{
		// Example: KM_LBL_DOESNOTEXIST with "qa" gives ¡"qa" no existe!; its template has no %2,
		// so param2 has no effect.
		String mensaje = mensajes[id];
		
		// The %2 pass works on the string already holding param1, so the order of these two calls
		// decides whether text inside param1 is itself substituted.
		mensaje = UtilFuncs.replaceString(mensaje,"%1", param1);
		mensaje = UtilFuncs.replaceString(mensaje,"%2", param2);
		
		return mensaje;
	}
}
