package ccs.math;

/**
 * A real function of one real variable.
 */
public interface AFunction {
	double f(double x);
}
