/*
 * Runs the xiangqi screens under Robolectric and checks them through their views, the intents they
 * start, their dialogs and the shared music player. Before each test the media player shadow is
 * told that any source is a 100 ms clip with no preparation delay. After each test the music is
 * stopped, so the static player does not carry into the next one. The helpers fetch an activity's
 * root content view and the latest dialog, and click a dialog button and then drain the main
 * looper.
 */
package df.util.enjoyad.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import df.util.enjoyad.universal.EnjoyitUniversalMenu;
import df.util.enjoysrc.xiangqi.EnjoyitAboutAct;
import df.util.enjoysrc.xiangqi.EnjoyitHelpAct;
import df.util.enjoysrc.xiangqi.EnjoyitLevelAct;
import df.util.enjoysrc.xiangqi.EnjoyitOptionAct;

import dz.util.enjoysrc.xiangqi.EnjoyitXiangqiPro;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class XiangqiAppTest {

	@Before
	public void knowTheSound() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	@After
	public void stopTheSound() {
		EnjoyitMusicSetting.stopMusic();
	}

	private static View content(Activity act) {
		return ((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static AlertDialog latestDialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	private static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// Dialog button clicks are delivered through the main looper's handler, so idle makes the
		// listener run before the test checks the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void menuOpensEachScreen() {
		ActivityController<EnjoyitUniversalMenu> controller = Robolectric.buildActivity(EnjoyitUniversalMenu.class).setup();
		EnjoyitUniversalMenu menu = controller.get();
		ViewGroup buttons = (ViewGroup) content(menu);
		// The entries follow the menu's button order; null marks index 3, which opens a dialog
		// instead of an activity and is checked after the loop.
		Class<?>[] screens = { EnjoyitLevelAct.class, EnjoyitHelpAct.class, EnjoyitOptionAct.class, null, EnjoyitAboutAct.class };
		for (int i = 0; i < screens.length; i++) {
			if (screens[i] != null) {
				buttons.getChildAt(i).performClick();
				assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
			}
		}
		buttons.getChildAt(3).performClick();
		AlertDialog more = latestDialog();
		assertEquals("游戏中体验快乐", shadowOf(more).getMessage());
		click(more, DialogInterface.BUTTON_POSITIVE);
		assertFalse(more.isShowing());
		assertTrue((menu.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		controller.pause();
	}

	@Test
	public void levelSetsTheDifficultyAndFindsNoGame() {
		EnjoyitLevelAct act = Robolectric.setupActivity(EnjoyitLevelAct.class);
		((ViewGroup) content(act)).getChildAt(3).performClick();
		assertEquals(25, EnjoyitXiangqiPro.getDepth());
		assertEquals(3, EnjoyitXiangqiPro.getThinkTime());
		assertNull(shadowOf(act).getNextStartedActivity());
	}

	@Test
	public void helpAndAboutShowTheirText() {
		assertTrue(((TextView) content(Robolectric.setupActivity(EnjoyitHelpAct.class))).getText().toString().startsWith("游戏帮助"));
		assertTrue(((TextView) content(Robolectric.setupActivity(EnjoyitAboutAct.class))).getText().toString().contains("版本"));
	}

	@Test
	public void soundOptionStoresTheFlagAndPlays() {
		CheckBox sound = (CheckBox) content(Robolectric.setupActivity(EnjoyitOptionAct.class));
		// The box starts checked while nothing is stored. Unchecking it must leave no player,
		// reopening the screen must show the stored off state, and checking it again must start
		// playback.
		assertTrue(sound.isChecked());
		sound.performClick();
		assertNull(EnjoyitMusicSetting.mPlayer);
		sound = (CheckBox) content(Robolectric.setupActivity(EnjoyitOptionAct.class));
		assertFalse(sound.isChecked());
		sound.performClick();
		assertTrue(EnjoyitMusicSetting.mPlayer.isPlaying());
	}

	@Test
	public void exitFinishesOnlyOnOk() {
		Activity act = Robolectric.setupActivity(EnjoyitHelpAct.class);
		EnjoyitXiangqiPro.exitDlg(act);
		click(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(latestDialog().isShowing());
		assertFalse(act.isFinishing());
		// Each exitDlg call builds a new dialog, so latestDialog picks up this second one rather
		// than the cancelled first.
		EnjoyitXiangqiPro.exitDlg(act);
		click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(act.isFinishing());
	}

	@Test
	public void resumePlaysOnlyWhenSoundIsOnAndPausePauses() {
		Context ctx = RuntimeEnvironment.getApplication();
		// The flag is written first because gameResume reads it: off leaves no player, on creates
		// one and starts it. gamePause must then pause the player rather than release it, since
		// mPlayer is still non-null afterwards.
		EnjoyitMusicSetting.setMusicEnableFlag(ctx, false);
		EnjoyitXiangqiPro.gameResume(ctx);
		assertNull(EnjoyitMusicSetting.mPlayer);
		EnjoyitXiangqiPro.gamePause(ctx);
		EnjoyitMusicSetting.setMusicEnableFlag(ctx, true);
		EnjoyitXiangqiPro.gameResume(ctx);
		assertTrue(EnjoyitMusicSetting.mPlayer.isPlaying());
		EnjoyitXiangqiPro.gamePause(ctx);
		assertFalse(EnjoyitMusicSetting.mPlayer.isPlaying());
	}
}
