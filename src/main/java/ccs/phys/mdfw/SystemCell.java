package ccs.phys.mdfw;

import ccs.math.MathVector;

/**
 * A periodic box of the given size and the particles in it.
 */
public class SystemCell {
	protected MathVector size;
	protected Particle[] particles;

	public SystemCell(MathVector size, Particle[] particles){
		this.size = size;
		this.particles = particles;
	}
	public MathVector getSize(){
		return size;
	}
	public Particle[] getParticles(){
		return particles;
	}
}
