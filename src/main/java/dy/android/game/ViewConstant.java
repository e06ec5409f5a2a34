package dy.android.game;

/**
 * Offset and scale from layout coordinates to the screen; the game sets them.
 */
public class ViewConstant {
	public static float startX = 0;
	public static float startY = 0;
	public static float Zoom = 1;
}
