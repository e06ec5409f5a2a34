package org.anddev.andengine.opengl.texture;

/**
 * Stand-in for an AndEngine GL texture: only its size; nothing is uploaded.
 */
public class Texture {
	private final int mWidth;
	private final int mHeight;

	public Texture(int width, int height) {
		mWidth = width;
		mHeight = height;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
