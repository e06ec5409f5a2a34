package org.anddev.andengine.input.touch;

/**
 * Stand-in for AndEngine's touch event; the helpers only hand it on.
 */
public class TouchEvent {
}
