package ccs.math;

/**
 * A rectangle in real coordinates: (x, y) is its lower corner.
 */
public class RealRange {
	public final double x, y, width, height;

	public RealRange(double x, double y, double width, double height){
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
