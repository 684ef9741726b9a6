/*
 * A three-component vector whose v accessors map index 0 to x, index 1 to y and every other index
 * to z.
 */
package ccs.math;

public class Vector3D extends MathVector {
	public double x, y, z;

	public Vector3D(){
	}
	public Vector3D(double x, double y, double z){
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public int getDimension(){
		return 3;
	}
	public double v(int i){
		return (i == 0) ? x : (i == 1) ? y : z;
	}
	public void v(int i, double value){
		if(i == 0) x = value;
		else if(i == 1) y = value;
		else z = value;
	}
}
