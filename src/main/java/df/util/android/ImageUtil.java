package df.util.android;

import java.io.File;

public class ImageUtil {

	/**
	 * The asset path of a layout texture, under the game's image folder.
	 */
	public static String toImageFilePathFromLayoutTexture(String texture) {
		return "image" + File.separator + "game" + File.separator + texture;
	}
}
