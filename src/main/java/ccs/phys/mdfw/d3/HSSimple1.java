package ccs.phys.mdfw.d3;

import ccs.math.Vector3D;
import ccs.phys.mdfw.Particle;

import java.util.Random;

/**
 * Sets up hard spheres on an fcc lattice.
 */
public class HSSimple1 {
	private static final double[][] BASIS = {{0., 0., 0.}, {.5, .5, 0.}, {.5, 0., .5}, {0., .5, .5}};

	/**
	 * puts 4 unitNum^3 particles of mass 1 on an fcc lattice of the given number density, with
	 * random velocities of zero total momentum.
	 */
	public static void initParticles(SystemCell3D cell, double density, int unitNum, double diameter){
		double a = UMD3D.getFCCSize(density, 1);
		Random random = new Random();
		Particle[] ps = new Particle[4 * unitNum * unitNum * unitNum];
		Vector3D total = new Vector3D();
		int n = 0;
		for(int x=0; x<unitNum; x++) for(int y=0; y<unitNum; y++) for(int z=0; z<unitNum; z++){
			for(double[] b : BASIS){
				// A quarter cell shift keeps the lattice off the cube's walls.
				Vector3D pos = new Vector3D((x + b[0] + .25) * a, (y + b[1] + .25) * a, (z + b[2] + .25) * a);
				Vector3D vel = new Vector3D(random.nextGaussian(), random.nextGaussian(), random.nextGaussian());
				total.adds(vel);
				ps[n] = new Particle(n, pos, vel, 1., diameter);
				n++;
			}
		}
		total.mults(1. / ps.length);
		for(Particle p : ps) p.getVel().subs(total);
		cell.setParticles(ps);
	}
}
