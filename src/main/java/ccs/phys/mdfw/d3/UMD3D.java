package ccs.phys.mdfw.d3;

/**
 * Sizes of 3D systems.
 */
public class UMD3D {
	/**
	 * returns the side of the cube that holds the 4 unitNum^3 particles of an fcc lattice at the
	 * given number density.
	 */
	public static double getFCCSize(double density, int unitNum){
		return Math.cbrt(4. * unitNum * unitNum * unitNum / density);
	}
}
