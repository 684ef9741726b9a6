package ccs.phys.mdfw;

import ccs.math.MathVector;

/**
 * A collision of two particles at a time. The offset is the periodic shift that puts particle 2's
 * image next to particle 1.
 */
public class MDCollision {
	private Particle p1;
	private Particle p2;
	private double time;
	private MathVector offset;

	public MDCollision(Particle p1, Particle p2, double time, MathVector offset){
		this.p1 = p1;
		this.p2 = p2;
		this.time = time;
		this.offset = offset;
	}
	public Particle getParticle1(){
		return p1;
	}
	public Particle getParticle2(){
		return p2;
	}
	public double getTime(){
		return time;
	}
	public MathVector getOffset(){
		return offset;
	}
}
