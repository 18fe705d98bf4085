package tsdx.kanamemo;

// The data structure for a specific kana entry.
public class KanaEntry {
	// The translation of the kana to hiragana
	public String hiragana;
	// The translation of the kana to katakana
	public String katakana;
	// The translation of the kana to romaji using Hepburn method
	public String hepburn;
	// The kana table level this entry belongs to
	public int level;
	// The group this kana belongs to (ie: ka,ki,ku,ke,ko)
	public String group;
	
	/**
	 * Only the three strings are set here; level and group stay 0 and null until assigned.
	 */
	public KanaEntry( String hira, String kata, String hep ) {
		hiragana = hira;
		katakana = kata;
		hepburn = hep;
	}
}
