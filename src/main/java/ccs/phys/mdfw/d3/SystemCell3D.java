package ccs.phys.mdfw.d3;

import ccs.math.MathVector;
import ccs.math.Vector3D;
import ccs.phys.mdfw.Particle;
import ccs.phys.mdfw.SystemCell;

/**
 * A periodic cube split into division^3 subcells, numbered (x*division + y)*division + z.
 */
public class SystemCell3D extends SystemCell {
	double length;
	int division;

	SystemCell3D(double length, int division){
		super(new Vector3D(length, length, length), new Particle[0]);
		this.length = length;
		this.division = division;
	}
	public static SystemCell3D getSystemCell(double size, int subcellsPerSide){
		return new SystemCell3D(size, subcellsPerSide);
	}
	/**
	 * returns the subcell that holds pos, taken back into the cube.
	 */
	public int getSubCell(MathVector pos){
		int c = 0;
		for(int i=0; i<3; i++){
			c = c * division + Math.floorMod((int)Math.floor(pos.v(i) / length * division), division);
		}
		return c;
	}
	public int getParticleNumber(){
		return particles.length;
	}
	void setParticles(Particle[] ps){
		particles = ps;
	}
}
