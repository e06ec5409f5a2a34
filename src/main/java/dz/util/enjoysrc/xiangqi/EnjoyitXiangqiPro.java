/*
 * Static helper layer for the xiangqi game screens. Menu handlers launch the level, help, option
 * and about activities with a fade transition, and sound and difficulty settings are kept in
 * static fields. The remaining helpers load asset bitmaps into power-of-two textures and place
 * layout sprites into scene layers. Difficulty flows one way: setDifficultyLevel writes DEPTH and
 * ThinkTime, which getDepth and getThinkTime then return. gameResume starts a one-second timer and
 * gamePause cancels it, so gameResume has to run first or gamePause meets a null timer.
 */
package dz.util.enjoysrc.xiangqi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import df.util.Util;
import df.util.android.ImageUtil;
import df.util.android.LogUtil;
import df.util.engine.layout.LayoutCsvLine;
import df.util.enjoyad.base.EnjoyitMusicSetting;
import df.util.enjoyad.universal.EnjoyitUniversalMenu;
import df.util.enjoysrc.xiangqi.EnjoyitAboutAct;
import df.util.enjoysrc.xiangqi.EnjoyitHelpAct;
import df.util.enjoysrc.xiangqi.EnjoyitLevelAct;
import df.util.enjoysrc.xiangqi.EnjoyitOptionAct;
import df.util.type.CsvMatrix;

import dy.android.game.ViewConstant;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class EnjoyitXiangqiPro {
	private static final String TAG = Util.toTAG(EnjoyitXiangqiPro.class);
	public static boolean IS_DEBUG = true;
	@SuppressWarnings("unused")
	private static boolean IS_TEST = false;
	/**
	 * Set only by startTimer, and each resume replaces it with a new Timer.
	 */
	private static Timer mTimer = null;
	@SuppressWarnings("unused")
	private static int mPlayingSecond = 0;
	public enum ELevel {
		level_1,
		level_2,
		level_3,
		level_4,
		level_5,
	}
	private static ELevel difficultyLevel = ELevel.level_1;
	public final static String CSV_ENJOYIT_BG = "layout" + File.separator + "bg.csv";
	

	
	public static void onClickStart(Context ctx) {
		// The Context must be an Activity, or this cast throws ClassCastException; the same holds
		// for the other onClick handlers.
		Activity act = (Activity)ctx;
		act.startActivity(new Intent(act, EnjoyitLevelAct.class));
		act.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	@SuppressWarnings("rawtypes")
	public static void startGame(Activity act) {
		try {
			// The class is loaded by name, so if GameActivity is missing the error is only logged
			// and no screen opens.
			Class c = Class.forName("dy.android.game.GameActivity");
			act.startActivity(new Intent(act, c));
			act.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} catch (ClassNotFoundException e) {
			LogUtil.e(TAG, "startGame e ", e);
		}
		
	}
	public static void onClickHelp(Context ctx) {
		Activity act = (Activity)ctx;
		act.startActivity(new Intent(act, EnjoyitHelpAct.class));
		act.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	public static void onClickSetting(Context ctx) {
		Activity act = (Activity)ctx;
		act.startActivity(new Intent(act, EnjoyitOptionAct.class));
		act.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	public static void onClickMore(Context ctx) {
		Activity act = (Activity)ctx;
		final AlertDialog dialog = new AlertDialog.Builder(act).create();
		dialog.setMessage("游戏中体验快乐");
		dialog.setButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialog.dismiss();
			}
	    }); 
		dialog.show();
	}
	public static void onClickAbout(Context ctx) {
		Activity act = (Activity)ctx;
		act.startActivity(new Intent(act, EnjoyitAboutAct.class));
		act.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	public static void exitDlg(Context ctx) {
		EnjoyitUniversalMenu.exitDlg(ctx);
	}

	/**
	 * Scales the whole bitmap into width by height, starting at the origin.
	 */
	public static void drawBg(Canvas canvas, Bitmap bitmap, int width, int height, Paint p) {
		Rect dstRect = new Rect(0, 0, width, height);
		canvas.drawBitmap(bitmap, null, dstRect, p);
	}
	public static void setSoundFlag(Context ctx, boolean enable) {
		// Playback and the stored music flag are switched together, both on or both off.
		if (enable) {
			EnjoyitMusicSetting.playMusic(ctx);
			EnjoyitMusicSetting.setMusicEnableFlag(ctx, true);
		} else {
			EnjoyitMusicSetting.stopMusic();
			EnjoyitMusicSetting.setMusicEnableFlag(ctx, false);
		}
		
	}
	public static boolean getSoundFlag(Context ctx) {
		return EnjoyitMusicSetting.getMusicEnableFlag(ctx);
	}


	/**
	 * Search depth and per-move think time start at the level_1 values and change only through
	 * setDifficultyLevel.
	 */
	private static int DEPTH = 3;//限定计算深度
	private static int ThinkTime = 1;//单步最大思考时间，单位秒
	
	public static void setDifficultyLevel(ELevel level) {
		if (level.ordinal() > ELevel.level_5.ordinal()) {
			difficultyLevel = ELevel.level_5;
		} else if (level.ordinal() < ELevel.level_1.ordinal()) {
			difficultyLevel = ELevel.level_1;
		} else {
			difficultyLevel = level;
		}
		// Harder levels search deeper and think longer, from depth 3 with 1 second at level_1 up
		// to depth 30 with 4 seconds at level_5.
		switch (difficultyLevel) {
		case level_1:
			DEPTH = 3;
			ThinkTime = 1;
			break;
		case level_2:
			DEPTH = 10;
			ThinkTime = 1;
			break;
		case level_3:
			DEPTH = 20;
			ThinkTime = 2;
			break;
		case level_4:
			DEPTH = 25;
			ThinkTime = 3;
			break;
		case level_5:
			DEPTH = 30;
			ThinkTime = 4;
			break;
			
		default:
			DEPTH = 5;
			ThinkTime = 1;
			break;
		}
	}
	public static int getDepth() {
		return DEPTH;
	}
	public static int getThinkTime() {
		return ThinkTime;
	}
	public static ELevel getDifficultyLevel() {
		return difficultyLevel;
	}
	
	
	
	
	private static void startTimer(final Context ctx) {

		//每秒判断一次是否需要弹出付费页面
		TimerTask task = new TimerTask() {
			public void run() {
				isNeedPayTime(ctx);
			}
		};
		mTimer = new Timer();
		// The first check runs after one second, then every second until cancel.
		mTimer.schedule(task, 1 * 1000, 1 * 1000);
	}
	public static void gamePause(Context ctx) {
		mTimer.cancel();
		EnjoyitMusicSetting.onPause(ctx);
	}
	public static void gameResume(Context ctx) {
		EnjoyitMusicSetting.onResume(ctx);
		startTimer(ctx);
	}
	public static void screenLightOn(Context context) {
		EnjoyitUniversalMenu.screenLightOn(context);
	}

	private static boolean isNeedPayTime(Context ctx) {
		return false;
	}
	public static Bitmap getBitmapFromAssets(AssetManager manager, String path) {
		Bitmap pic = null;
		try {
			// An asset that fails to open or read returns null after logging, and BitmapFactory
			// also yields null for data it cannot decode.
			InputStream in = manager.open(path);
			pic = BitmapFactory.decodeStream(in);
			in.close();
		} catch (IOException e) {
			LogUtil.e(TAG, new Object[] { "error getBitmapFromAssets AssetManager e = ", e
					, ", path = ", path});
		}
		return pic;
	}
	/**
	 * Same as the AssetManager overload, but it takes the manager from the Context.
	 */
	public static Bitmap getBitmapFromAssets(Context ctx, String path) {
		Bitmap pic = null;
		AssetManager manager = ctx.getAssets();
		try {
			InputStream in = manager.open(path);
			pic = BitmapFactory.decodeStream(in);
			in.close();
		} catch (IOException e) {
			LogUtil.e(TAG, new Object[] { "error getBitmapFromAssets Context e = ", e
					, ", path = ", path});
		}
		return pic;
	}
	/**
	 * Rounds each side up to the next power of two, starting from 2. A 100 by 30 bitmap gets a 128
	 * by 32 texture, and a null bitmap gets a 2 by 2 one.
	 */
	public static Texture getTexture(Bitmap bm) {
		int w = 2;
		int h = 2;
		if (bm != null) {
			while (w < bm.getWidth()) {
				w *= 2;
			}
			while (h < bm.getHeight()) {
				h *= 2;
			}
		}
		return new Texture(w, h);
	}
	/**
	 * Shifts zIndex so the lowest value maps to layer 0. min starts at 0, so only negative values
	 * cause a shift. With zIndex values from -2 to 3, a line at 1 lands on layer 3.
	 */
	public static int getLayerIndexByCsvline(CsvMatrix<LayoutCsvLine> cm, LayoutCsvLine csvLine) {
		int min = 0;
		for (LayoutCsvLine line : cm.getCsvLineList()) {
			if (min > line.zIndex) {
				min = line.zIndex;
			}
		}
		return csvLine.zIndex - min;
	}
	/**
	 * Counts the layers needed to hold every shifted zIndex. Both bounds start at 0, so zIndex -2
	 * to 3 gives 6 layers and 1 to 3 gives 4, which covers every index getLayerIndexByCsvline
	 * returns.
	 */
	public static int getMaxLayerIndex(CsvMatrix<LayoutCsvLine> cm) {
		int max = 0;
		int min = 0;
		for (LayoutCsvLine line : cm.getCsvLineList()) {
			if (line.zIndex > max) {
				max = line.zIndex;
			}
			if (min > line.zIndex) {
				min = line.zIndex;
			}
		}
		return max - min + 1;
	}
	/**
	 * Loads the line's image to size a texture, builds a region from the same asset, and places
	 * the sprite at the line's position in the given layer. It registers the sprite for touch only
	 * when a handler exists, and touches pass the line's zOrder to that handler.
	 */
	public static Sprite createSprite(Activity act
			, TextureManager manager, Scene scene, int layIndex, final LayoutCsvLine line, boolean isVisible
			, final ActionHandler touchListener) {

		// Region assets resolve under image/game/, so this path must be set before createFromAsset
		// runs.
		TextureRegionFactory.setAssetBasePath("image" + File.separator + "game" + File.separator);
		String imagePathName = ImageUtil.toImageFilePathFromLayoutTexture(line.texture);
		Bitmap bm = getBitmapFromAssets(act, imagePathName);
		// The bitmap is used only to size the texture; createFromAsset loads the pixels
		// separately.
		Texture tx = getTexture(bm);
		TextureRegion region = TextureRegionFactory.createFromAsset(tx, act, line.texture, 0, 0);
		manager.loadTexture(tx);
		Sprite sprite = new Sprite(0, 0, region) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				return (touchListener != null) ? touchListener.performAction(pSceneTouchEvent, line.zOrder) : false;
			}
		};
		if (line != null) {
			sprite.setPosition(line.leftX, line.topY);
		}
		scene.getLayer(layIndex).addEntity(sprite);
		sprite.setVisible(isVisible);
		if (touchListener != null) {
			scene.registerTouchArea(sprite);
		}
		return sprite;
	}
	/**
	 * Maps a layout coordinate to the screen by scaling with ViewConstant.Zoom and adding startX.
	 * For example, startX 10 and Zoom 1.5 turn x 100 into 160.
	 */
	public static float translateToRealX(float x) {
		return (ViewConstant.startX + ViewConstant.Zoom * x);
	}
	/**
	 * Same mapping on the vertical axis, using startY.
	 */
	public static float translateToRealY(float y) {
		return (ViewConstant.startY + ViewConstant.Zoom * y);
	}


}
