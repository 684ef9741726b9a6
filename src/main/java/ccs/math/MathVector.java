package ccs.math;

/**
 * A vector of real numbers. The arithmetic changes the vector it is called on and returns it.
 */
public abstract class MathVector {
	public abstract int getDimension();
	public abstract double v(int i);
	public abstract void v(int i, double value);

	public MathVector substitute(MathVector a){
		for(int i=0; i<getDimension(); i++) v(i, a.v(i));
		return this;
	}
	public MathVector adds(MathVector a){
		for(int i=0; i<getDimension(); i++) v(i, v(i) + a.v(i));
		return this;
	}
	public MathVector subs(MathVector a){
		for(int i=0; i<getDimension(); i++) v(i, v(i) - a.v(i));
		return this;
	}
	public MathVector mults(double d){
		for(int i=0; i<getDimension(); i++) v(i, v(i) * d);
		return this;
	}
	public double innerProduct(MathVector a){
		double s = 0.;
		for(int i=0; i<getDimension(); i++) s += v(i) * a.v(i);
		return s;
	}
}
