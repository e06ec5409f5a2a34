package df.util.engine.layout;

/**
 * One line of a layout csv: the texture and where it stands.
 */
public class LayoutCsvLine {
	public String texture;
	public int leftX;
	public int topY;
	public int zIndex;
	public int zOrder;
}
