package tsdx.kanamemo;

import java.io.File;

// Helper functions shared by the game, its dialogs and the locales.
public class UtilFuncs {

	// Returns the folder that holds the .usr profiles, creating it when missing.
	// The path has no trailing separator.
	public static String getProfileDir() {
		File dir = new File(System.getProperty("user.home"), ".kanamemo");
		dir.mkdirs();
		return dir.getPath();
	}

	// Splits an int into four bytes, most significant first
	public static byte[] intToByteArray(int value) {
		return new byte[] { (byte) (value >>> 24), (byte) (value >>> 16),
				(byte) (value >>> 8), (byte) value };
	}

	// Joins four bytes, most significant first, back into an int
	public static int byteArrayToInt(byte[] b) {
		return (b[0] << 24) | ((b[1] & 0xFF) << 16) | ((b[2] & 0xFF) << 8)
				| (b[3] & 0xFF);
	}

	// Replaces every occurrence of find in text with 'with', taken literally
	public static String replaceString(String text, String find, String with) {
		return text.replace(find, with);
	}
}
