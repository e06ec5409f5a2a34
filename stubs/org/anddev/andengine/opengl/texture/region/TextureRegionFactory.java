package org.anddev.andengine.opengl.texture.region;

import android.content.Context;

import org.anddev.andengine.opengl.texture.Texture;

/**
 * Stand-in for AndEngine's region factory: a region names its asset as the base path plus the
 * given name.
 */
public class TextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String assetBasePath) {
		sAssetBasePath = assetBasePath;
	}

	public static TextureRegion createFromAsset(Texture texture, Context context, String assetPath,
			int texturePositionX, int texturePositionY) {
		return new TextureRegion(texture, sAssetBasePath + assetPath);
	}
}
