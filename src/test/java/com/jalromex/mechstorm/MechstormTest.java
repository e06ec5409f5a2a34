/*
 * Drives the mechstorm activity under Robolectric, with ShadowNative standing in for myCocos2dxJNI
 * so that native calls are recorded as strings. GameInterface's static result code and music
 * switch are reset before each test. The tests check that start-up shows the cocos2d-x view and
 * hands the activity to GameInterface, that each purchase toasts its outcome and passes an item
 * number to native code only on success, and that switching sound off reaches native code as a
 * focus change.
 */
package com.jalromex.mechstorm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import cn.cmgame.billing.api.GameInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MechstormTest.ShadowNative.class)
public class MechstormTest {

	/** Records what reaches the native game instead of calling it. */
	@Implements(myCocos2dxJNI.class)
	public static class ShadowNative {
		/**
		 * Static and shared by every test, hence the clear in reset.
		 */
		static final List<String> calls = new ArrayList<String>();

		@Implementation
		protected static void nativeBuySuccess(int type) {
			calls.add("buy " + type);
		}

		@Implementation
		protected static void handleOnWindowFocusChanged(boolean hasFocus) {
			calls.add("focus " + hasFocus);
		}
	}

	@Before
	public void reset() {
		ShadowNative.calls.clear();
		// 2 gives the failure toast; the tests set 1 for success and 3 for cancel.
		GameInterface.billingResult = 2;
		GameInterface.musicEnabled = true;
	}

	@Test
	public void startShowsTheGameViewAndFollowsAnalytics() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		ActivityController<mechstorm> controller = Robolectric.buildActivity(mechstorm.class).setup();
		mechstorm act = controller.get();
		ViewGroup content = act.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertSame(act, GameInterface.initializedActivity);
		// Runs the rest of the lifecycle so that the pause, resume, stop and destroy paths execute
		// without throwing.
		controller.pause().resume().pause().stop().destroy();
	}

	@Test
	public void buyReportsEachResultAndGivesTheItem() {
		Robolectric.setupActivity(mechstorm.class);
		mechstorm.openpayById("001");
		assertEquals("购买失败！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ShadowNative.calls.size());

		GameInterface.billingResult = 1;
		// Items 001 to 009 all toast success, but only 001 to 008 reach native code, as buy 1 to
		// buy 8.
		for (int i = 1; i <= 9; i++) {
			mechstorm.openpayById("00" + i);
			assertEquals("购买道具：[00" + i + "] 成功！", ShadowToast.getTextOfLatestToast());
		}
		assertEquals(Arrays.asList("buy 1", "buy 2", "buy 3", "buy 4", "buy 5", "buy 6", "buy 7", "buy 8"),
				ShadowNative.calls);

		GameInterface.billingResult = 3;
		mechstorm.openpayById("001");
		assertEquals("购买取消！", ShadowToast.getTextOfLatestToast());
		assertEquals(8, ShadowNative.calls.size());
	}

	@Test
	public void soundOffReachesNativeCode() {
		// With music enabled, ensound makes no native call; once music is disabled, the same call
		// sends focus true.
		mechstorm.ensound("1");
		assertEquals(0, ShadowNative.calls.size());
		GameInterface.musicEnabled = false;
		mechstorm.ensound("1");
		assertEquals(Arrays.asList("focus true"), ShadowNative.calls);
	}
}
