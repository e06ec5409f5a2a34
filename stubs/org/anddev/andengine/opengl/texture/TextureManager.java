package org.anddev.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for AndEngine's texture manager: it keeps the textures handed to it.
 */
public class TextureManager {
	private final Set<Texture> mTexturesLoaded = new HashSet<Texture>();

	public boolean loadTexture(Texture texture) {
		return mTexturesLoaded.add(texture);
	}

	public boolean isTextureLoaded(Texture texture) {
		return mTexturesLoaded.contains(texture);
	}
}
