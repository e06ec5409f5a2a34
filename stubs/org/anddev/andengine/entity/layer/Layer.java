package org.anddev.andengine.entity.layer;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.sprite.Sprite;

/**
 * Stand-in for an AndEngine scene layer: the entities added to it, in order.
 */
public class Layer {
	private final List<Sprite> mEntities = new ArrayList<Sprite>();

	public void addEntity(Sprite entity) {
		mEntities.add(entity);
	}

	public List<Sprite> getEntities() {
		return mEntities;
	}
}
