package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.sprite.Sprite;

/**
 * Stand-in for AndEngine's scene: a fixed count of layers and the registered touch areas.
 */
public class Scene {
	private final Layer[] mLayers;
	private final List<Sprite> mTouchAreas = new ArrayList<Sprite>();

	public Scene(int layerCount) {
		mLayers = new Layer[layerCount];
		for (int i = 0; i < layerCount; i++) {
			mLayers[i] = new Layer();
		}
	}

	public Layer getLayer(int index) {
		return mLayers[index];
	}

	public void registerTouchArea(Sprite touchArea) {
		mTouchAreas.add(touchArea);
	}

	public List<Sprite> getTouchAreas() {
		return mTouchAreas;
	}
}
