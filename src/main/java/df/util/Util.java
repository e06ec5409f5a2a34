package df.util;

public class Util {

	/**
	 * The log tag of a class: its simple name.
	 */
	public static String toTAG(Class<?> clazz) {
		return clazz.getSimpleName();
	}
}
