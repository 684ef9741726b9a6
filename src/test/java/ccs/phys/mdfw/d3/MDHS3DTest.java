package ccs.phys.mdfw.d3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ccs.math.MathVector;
import ccs.math.Vector3D;
import ccs.phys.mdfw.Particle;
import ccs.phys.mdfw.SimulationSystem;
import ccs.phys.mdfw.SystemObserver;

import java.util.function.Consumer;

import org.junit.Test;

public class MDHS3DTest {
	static class Stop extends RuntimeException {
	}
	/** runs the real loop until a last observer, every interval steps, has looked count times. */
	static void run(SimulationSystem md, long interval, int count, Consumer<MDHS3D> look){
		SystemObserver ob = new SystemObserver(){
			int n = 0;
			public void observe(SimulationSystem sys){
				look.accept((MDHS3D)sys);
				if(++n == count) throw new Stop();
			}
		};
		ob.setObservationInterval(interval);
		md.addObserver(ob);
		try {
			md.start();
		} catch(Stop e) {}
	}
	static double kinetic(Particle[] ps){
		double e = 0.;
		for(Particle p : ps) e += 0.5 * p.getMass() * p.getVel().innerProduct(p.getVel());
		return e;
	}

	@Test
	public void runsKeepMomentumAndNoSpheresOverlapAndElasticOnesKeepEnergy(){
		// 108 spheres in a cube of 2 subcells a side, where subcells come round twice
		SystemCell3D small = SystemCell3D.getSystemCell(UMD3D.getFCCSize(0.3, 3), 2);
		HSSimple1.initParticles(small, 0.3, 3, 1.0);
		MDHS3D damped = Damp1.getMD(0.3, 4, 2.5, 0.9);
		for(MDHS3D md : new MDHS3D[]{Damp1.getMD(0.3, 4, 2.5, 1.0), new MDHS3D(small), damped}){
			Particle[] ps = md.getSystemCell().getParticles();
			double l = md.getSystemCell().getSize().v(0);
			double e0 = kinetic(ps);
			double[] last = {0.};
			run(md, 1000, 5, m -> {
				if(m != damped) assertEquals(e0, kinetic(ps), 1e-9 * e0);
				MathVector p = new Vector3D();
				MathVector x = new Vector3D();
				for(Particle q : ps){
					p.adds(q.getVel());
					x.adds(q.getPos());
				}
				assertEquals(0., p.innerProduct(p), 1e-18);
				// time goes on: the spheres have moved since the last look
				assertTrue(x.v(0) != last[0]);
				last[0] = x.v(0);
				for(int i=0; i<ps.length; i++) for(int j=0; j<i; j++){
					MathVector r = new Vector3D().substitute(ps[i].getPos()).subs(ps[j].getPos());
					for(int k=0; k<3; k++) r.v(k, r.v(k) - l * Math.rint(r.v(k) / l));
					assertTrue(r.innerProduct(r) > 1. - 1e-9);
				}
			});
			assertTrue(md.getCollisionNumber() > 1000);
		}
	}
	@Test
	public void dampedCollisionsLoseEnergyAndTheChargerGivesItBack(){
		// two spheres meet head on again and again, across the periodic wall too
		SystemCell3D cell = SystemCell3D.getSystemCell(10., 1);
		cell.setParticles(new Particle[]{
			new Particle(0, new Vector3D(4., 5., 5.), new Vector3D(1., 0., 0.), 1., 1.),
			new Particle(1, new Vector3D(6., 5., 5.), new Vector3D(-1., 0., 0.), 1., 1.)});
		MDHS3D md = new Damp1.Damp(cell, 0.9);
		Particle[] ps = cell.getParticles();
		double[] speed = {1.};
		run(md, 1, 20, m -> {
			speed[0] *= 0.8;
			// the charger looks every 20 steps, and the 2 particles' collisions have passed 0
			if(m.getCollisionNumber() == 20) speed[0] /= 0.9;
			assertEquals(speed[0], Math.abs(ps[0].getVel().v(0)), 1e-9 * speed[0]);
			assertEquals(0., ps[0].getVel().v(0) + ps[1].getVel().v(0), 1e-12);
		});
		assertEquals(20, md.getCollisionNumber());
	}
}
