/*
 * Plays one looping asset track through a single shared MediaPlayer and keeps a music-enabled flag
 * in private preferences. The first playMusic builds and prepares the player, later calls only
 * restart it, and stopMusic releases it so the next call builds a new one; onResume plays only
 * while the flag is on.
 */
package df.util.enjoyad.base;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import df.util.Util;
import df.util.android.LogUtil;

import java.io.File;
import java.io.IOException;

/**
 * The looping background music and its on/off flag, which is kept in preferences.
 */
public class EnjoyitMusicSetting {
	private static final String TAG = Util.toTAG(EnjoyitMusicSetting.class);
	public final static String MUSIC_BG = "sound" + File.separator + "bg.wav";
	private static final String PREFS_NAME = "enjoyit_music";
	private static final String KEY_MUSIC_ENABLE = "music_enable";
	/**
	 * Null until a prepare succeeds, and again after stopMusic; package-private so tests in this
	 * package can read it.
	 */
	static MediaPlayer mPlayer = null;

	public static void playMusic(Context ctx) {
		if (mPlayer == null) {
			MediaPlayer player = new MediaPlayer();
			try {
				// An asset inside the APK is read through its descriptor, start offset and length
				// rather than through a file path.
				AssetFileDescriptor afd = ctx.getAssets().openFd(MUSIC_BG);
				player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				afd.close();
				player.setLooping(true);
				player.prepare();
			} catch (IOException e) {
				LogUtil.e(TAG, new Object[] { "error playMusic e = ", e, ", path = ", MUSIC_BG });
				player.release();
				return;
			}
			mPlayer = player;
		}
		mPlayer.start();
	}

	public static void stopMusic() {
		if (mPlayer != null) {
			mPlayer.stop();
			mPlayer.release();
			mPlayer = null;
		}
	}

	public static void setMusicEnableFlag(Context ctx, boolean enable) {
		ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putBoolean(KEY_MUSIC_ENABLE, enable).commit();
	}

	public static boolean getMusicEnableFlag(Context ctx) {
		// Defaults to true when nothing has been stored yet.
		return ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
				.getBoolean(KEY_MUSIC_ENABLE, true);
	}

	public static void onPause(Context ctx) {
		if (mPlayer != null && mPlayer.isPlaying()) {
			mPlayer.pause();
		}
	}

	public static void onResume(Context ctx) {
		if (getMusicEnableFlag(ctx)) {
			playMusic(ctx);
		}
	}
}
