package cn.cmgame.billing.api;

import android.app.Activity;

/**
 * Stand-in for the carrier billing SDK. It answers unpaid: doBilling calls back at once with
 * result code 2 (failed), unless a test's own call sets another code. Music is on unless a test
 * sets it off.
 */
public class GameInterface {

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public static int billingResult = 2;
	public static boolean musicEnabled = true;
	public static Activity initializedActivity;

	public static void initializeApp(Activity activity) {
		initializedActivity = activity;
	}

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}

	public static void doBilling(Activity activity, boolean isRepeated, boolean useSms,
			String billingIndex, String cpParam, IPayCallback callback) {
		callback.onResult(billingResult, billingIndex, null);
	}
}
