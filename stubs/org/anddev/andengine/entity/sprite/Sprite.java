package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Stand-in for AndEngine's sprite: a texture region at a position, shown or hidden; nothing is
 * drawn.
 */
public class Sprite {
	private float mX;
	private float mY;
	private boolean mVisible = true;
	private final TextureRegion mTextureRegion;

	public Sprite(float x, float y, TextureRegion textureRegion) {
		mX = x;
		mY = y;
		mTextureRegion = textureRegion;
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	public void setPosition(float x, float y) {
		mX = x;
		mY = y;
	}

	public void setVisible(boolean visible) {
		mVisible = visible;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public TextureRegion getTextureRegion() {
		return mTextureRegion;
	}
}
