package dz.util.enjoysrc.xiangqi;

import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Touch callback for layout sprites, given the line's zOrder.
 */
public interface ActionHandler{
	
	boolean performAction(TouchEvent pSceneTouchEvent, int zOrder);
}
