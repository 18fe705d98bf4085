package tsdx.kanamemo.locale;

/**
 * Provides translation for interface labels
 * by giving a dictionary that associates numeral constants with strings
 * 
 */
public interface KanaMemoLocale {
	/**
	 * Retrieves the label with the specified resource id.
	 * @param constid The id of the label to retrieve
	 * @return A string of this label in the loaded language
	 */
    public String GetUILabel(int constid);
    
    /**
     * Retrieves the accelerator key used in the specified widget
     * @param labelid The id of the widget to retrieve
     * @return A char with the key combination (it's usually Alt+key)
     */
    public char GetAccelerator(int labelid);
    
    /**
     * Formats the message for by replacing the %1 and %2 parts with the specified parameters.
     * @param id The message id to format
     * @param param1 String to replace %1
     * @param param2 String to replace %2
     * @return The formatted string
     */
    public String FormatMessage(int id, String param1, String param2);
}
