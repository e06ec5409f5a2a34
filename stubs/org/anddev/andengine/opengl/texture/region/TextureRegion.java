package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

/**
 * Stand-in for an AndEngine texture region: the texture and the asset placed on it.
 */
public class TextureRegion {
	private final Texture mTexture;
	private final String mAssetPath;

	public TextureRegion(Texture texture, String assetPath) {
		mTexture = texture;
		mAssetPath = assetPath;
	}

	public Texture getTexture() {
		return mTexture;
	}

	public String getAssetPath() {
		return mAssetPath;
	}
}
