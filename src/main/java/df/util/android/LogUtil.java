package df.util.android;

import android.util.Log;

public class LogUtil {

	/**
	 * Joins the message parts, a Throwable among them, into one error line.
	 */
	public static void e(String tag, Object... msgs) {
		StringBuilder sb = new StringBuilder();
		for (Object msg : msgs) {
			sb.append(msg);
		}
		Log.e(tag, sb.toString());
	}
}
