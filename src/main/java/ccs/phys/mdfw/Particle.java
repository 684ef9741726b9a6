/*
 * Holds a particle's index, mass and diameter together with the position and velocity objects it
 * was given, which the getters return as they are.
 */
package ccs.phys.mdfw;

import ccs.math.MathVector;

/**
 * A spherical particle. Its position and velocity vectors are changed in place.
 */
public class Particle {
	/**
	 * MDHS3D uses this as an index into its per-particle arrays, so indices must run from 0 to
	 * n-1.
	 */
	private int index;
	private MathVector pos;
	private MathVector vel;
	private double mass;
	private double diameter;

	public Particle(int index, MathVector pos, MathVector vel, double mass, double diameter){
		this.index = index;
		this.pos = pos;
		this.vel = vel;
		this.mass = mass;
		this.diameter = diameter;
	}
	public int getParticleIndex(){
		return index;
	}
	public MathVector getPos(){
		return pos;
	}
	public MathVector getVel(){
		return vel;
	}
	public double getMass(){
		return mass;
	}
	public double getDiameter(){
		return diameter;
	}
}
