/*
 * A two-component vector whose v accessors map index 0 to x and every other index to y.
 */
package ccs.math;

public class Vector2D extends MathVector {
	public double x, y;

	public Vector2D(){
	}
	public Vector2D(double x, double y){
		this.x = x;
		this.y = y;
	}
	public int getDimension(){
		return 2;
	}
	public double v(int i){
		return (i == 0) ? x : y;
	}
	public void v(int i, double value){
		if(i == 0) x = value;
		else y = value;
	}
}
