/*
 * Checks the static helpers of EnjoyitXiangqiPro under Robolectric with native graphics, using the
 * AndEngine scene, sprite and texture classes. It covers the difficulty table, how csv z-indexes
 * map to scene layers, power-of-two texture sizes, asset decoding, background drawing, sprite
 * creation with optional touch handling, and the mapping from layout to screen coordinates.
 */
package dz.util.enjoysrc.xiangqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import df.util.engine.layout.LayoutCsvLine;
import df.util.type.CsvMatrix;

import dy.android.game.ViewConstant;

import dz.util.enjoysrc.xiangqi.EnjoyitXiangqiPro.ELevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EnjoyitXiangqiProTest {
	/**
	 * The test assets hold a 3 by 5 image here, and createSprite is expected to reach the same
	 * path from the texture name piece.png.
	 */
	private static final String PIECE = "image/game/piece.png";

	private static CsvMatrix<LayoutCsvLine> matrix(int... zIndexes) {
		List<LayoutCsvLine> lines = new ArrayList<LayoutCsvLine>();
		for (int zIndex : zIndexes) {
			LayoutCsvLine line = new LayoutCsvLine();
			line.zIndex = zIndex;
			lines.add(line);
		}
		return new CsvMatrix<LayoutCsvLine>(lines);
	}

	@Test
	public void difficultySetsDepthAndThinkTime() {
		// Rows follow ELevel order as {depth, think time}: the first level searches to depth 3 for
		// 1, the last to depth 30 for 4.
		int[][] expected = { { 3, 1 }, { 10, 1 }, { 20, 2 }, { 25, 3 }, { 30, 4 } };
		for (ELevel level : ELevel.values()) {
			EnjoyitXiangqiPro.setDifficultyLevel(level);
			assertEquals(level, EnjoyitXiangqiPro.getDifficultyLevel());
			assertEquals(expected[level.ordinal()][0], EnjoyitXiangqiPro.getDepth());
			assertEquals(expected[level.ordinal()][1], EnjoyitXiangqiPro.getThinkTime());
		}
	}

	@Test
	public void layersShiftNegativeZIndexToZero() {
		// With -2, 1 and 3, every value is shifted up by 2, so the line with 1 sits on layer 3 and
		// the max is 3 + 2 + 1 = 6; with 2 and 4 nothing shifts and the max is 4 + 1 = 5.
		CsvMatrix<LayoutCsvLine> shifted = matrix(-2, 1, 3);
		assertEquals(3, EnjoyitXiangqiPro.getLayerIndexByCsvline(shifted, shifted.getCsvLineList().get(1)));
		assertEquals(6, EnjoyitXiangqiPro.getMaxLayerIndex(shifted));
		CsvMatrix<LayoutCsvLine> positive = matrix(2, 4);
		assertEquals(2, EnjoyitXiangqiPro.getLayerIndexByCsvline(positive, positive.getCsvLineList().get(0)));
		assertEquals(5, EnjoyitXiangqiPro.getMaxLayerIndex(positive));
	}

	@Test
	public void textureSidesArePowersOfTwo() {
		// 300 by 100 rounds up to the next powers of two, 512 by 128; a null bitmap falls back to
		// 2 by 2.
		Texture texture = EnjoyitXiangqiPro.getTexture(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888));
		assertEquals(512, texture.getWidth());
		assertEquals(128, texture.getHeight());
		texture = EnjoyitXiangqiPro.getTexture(null);
		assertEquals(2, texture.getWidth());
		assertEquals(2, texture.getHeight());
	}

	@Test
	public void assetsDecodeOrGiveNull() {
		Context ctx = RuntimeEnvironment.getApplication();
		// Both overloads, one taking a Context and one an AssetManager, decode the same 3 by 5
		// image and give null for a missing asset instead of throwing.
		Bitmap fromContext = EnjoyitXiangqiPro.getBitmapFromAssets(ctx, PIECE);
		assertEquals(3, fromContext.getWidth());
		assertEquals(5, fromContext.getHeight());
		assertEquals(5, EnjoyitXiangqiPro.getBitmapFromAssets(ctx.getAssets(), PIECE).getHeight());
		assertNull(EnjoyitXiangqiPro.getBitmapFromAssets(ctx, "image/game/missing.png"));
		assertNull(EnjoyitXiangqiPro.getBitmapFromAssets(ctx.getAssets(), "image/game/missing.png"));
	}

	@Test
	public void backgroundFillsTheGivenSizeFromTheOrigin() {
		Bitmap bg = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		bg.eraseColor(Color.RED);
		Bitmap screen = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		// A 2 by 2 red bitmap drawn at width 4 and height 6 must cover (0,0) to (3,5) and leave
		// column 4 and row 6 empty, so it is stretched to the given size from the origin.
		EnjoyitXiangqiPro.drawBg(new Canvas(screen), bg, 4, 6, null);
		assertEquals(Color.RED, screen.getPixel(0, 0));
		assertEquals(Color.RED, screen.getPixel(3, 5));
		assertEquals(0, screen.getPixel(4, 5));
		assertEquals(0, screen.getPixel(3, 6));
	}

	@Test
	public void spritesStandOnTheirLayerAndAnswerTouches() {
		Activity act = Robolectric.buildActivity(Activity.class).get();
		TextureManager manager = new TextureManager();
		Scene scene = new Scene(2);
		LayoutCsvLine line = new LayoutCsvLine();
		line.texture = "piece.png";
		line.leftX = 7;
		line.topY = 9;
		line.zOrder = 4;
		final int[] received = { -1 };
		// Layer 1, hidden, with a handler: the 3 by 5 image gets a 4 by 8 texture, the sprite
		// stands at leftX 7 and topY 9, and a touch passes zOrder 4 to the handler and returns
		// true.
		Sprite touchable = EnjoyitXiangqiPro.createSprite(act, manager, scene, 1, line, false, new ActionHandler() {
			public boolean performAction(TouchEvent pSceneTouchEvent, int zOrder) {
				received[0] = zOrder;
				return true;
			}
		});
		Texture texture = touchable.getTextureRegion().getTexture();
		assertTrue(manager.isTextureLoaded(texture));
		assertEquals(4, texture.getWidth());
		assertEquals(8, texture.getHeight());
		assertEquals(PIECE, touchable.getTextureRegion().getAssetPath());
		assertEquals(7f, touchable.getX(), 0f);
		assertEquals(9f, touchable.getY(), 0f);
		assertFalse(touchable.isVisible());
		assertEquals(Arrays.asList(touchable), scene.getLayer(1).getEntities());
		assertTrue(touchable.onAreaTouched(new TouchEvent(), 0, 0));
		assertEquals(4, received[0]);

		// Visible and without a handler, the sprite goes onto layer 0, registers no touch area,
		// and its touches return false.
		Sprite plain = EnjoyitXiangqiPro.createSprite(act, manager, scene, 0, line, true, null);
		assertTrue(plain.isVisible());
		assertEquals(Arrays.asList(plain), scene.getLayer(0).getEntities());
		assertEquals(Arrays.asList(touchable), scene.getTouchAreas());
		assertFalse(plain.onAreaTouched(new TouchEvent(), 0, 0));
	}

	@Test
	public void layoutCoordinatesMapToTheScreen() {
		ViewConstant.startX = 10;
		ViewConstant.startY = 20;
		ViewConstant.Zoom = 1.5f;
		try {
			// x = 10 + 100 * 1.5 = 160 and y = 20 + 100 * 1.5 = 170.
			assertEquals(160f, EnjoyitXiangqiPro.translateToRealX(100), 0f);
			assertEquals(170f, EnjoyitXiangqiPro.translateToRealY(100), 0f);
		} finally {
			// ViewConstant's fields are static, so they are restored here or later tests would see
			// the changed values.
			ViewConstant.startX = 0;
			ViewConstant.startY = 0;
			ViewConstant.Zoom = 1;
		}
	}
}
