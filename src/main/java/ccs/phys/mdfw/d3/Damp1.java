/*
 * Runs a three-dimensional hard-sphere simulation in which each collision applies only part of the
 * elastic impulse, and an observer periodically scales every velocity back up. main builds the
 * system through getMD, attaches a 3D projector and starts it. Damp overrides collisionEvent to
 * give both particles the reduced impulse, drop their scheduled events and rescan them. Its inner
 * EnergyCharger is registered in the constructor and shares the damp factor and the collision
 * counter with it.
 */
package ccs.phys.mdfw.d3;

import ccs.comp.d3.ColorRenderer;
import ccs.math.MathVector;
import ccs.math.Vector3D;
import ccs.phys.mdfw.MDCollision;
import ccs.phys.mdfw.Particle;
import ccs.phys.mdfw.SimulationSystem;
import ccs.phys.mdfw.SystemObserver;
import ccs.phys.mdfw.observer.Projector3D;

// damped (inelastic) hard sphere collisions with periodic energy recharge
public class Damp1 {
	public static void main(String[] args){
		double density = 0.3;
		int unitNum = 4;
		double subcellSize = 2.5;
		double damp = 0.9;

		MDHS3D md = getMD(density, unitNum, subcellSize, damp);
		Projector3D ob = new Projector3D(300, 300);
		// Sets the projector's observation interval to unitNum cubed, which is 64 for unitNum 4.
		ob.setObservationInterval(unitNum*unitNum*unitNum);
		ob.setSteadyRenderer(new ColorRenderer(null));
		md.addObserver(ob);
		md.start();
	}
	public static MDHS3D getMD(double density, int unitNum, double subcellSize, double damp){
		double full = UMD3D.getFCCSize(density, unitNum);
		System.out.println("Size:"+full);
		// The subcell count per edge is full/subcellSize truncated, so each subcell is at least
		// subcellSize wide.
		SystemCell3D sys = SystemCell3D.getSystemCell(full, (int)(full/subcellSize));
		HSSimple1.initParticles(sys, density, unitNum, 1.0);
		return new Damp(sys, damp);
	}
	static class Damp extends MDHS3D{
		private double damp = 1.0;
		Damp(SystemCell3D cell, double damp){
			super(cell);
			this.damp = damp;
			EnergyCharger ec = new EnergyCharger();
			ec.setObservationInterval(20L);
			this.addObserver(ec);
		}
		private Vector3D calc_col1 = new Vector3D();
		private Vector3D calc_col2 = new Vector3D();
		private Vector3D calc_col3 = new Vector3D();
		private Vector3D calc_col4 = new Vector3D();
		private Vector3D calc_col5 = new Vector3D();
		@Override
		protected final void collisionEvent(MDCollision e){
			updateAnchorPos(e.getParticle1().getParticleIndex());
			updateAnchorPos(e.getParticle2().getParticleIndex());
			double dt = e.getTime();
			Particle si,sj;
			//set physical quantities
			si = e.getParticle1();
			sj = e.getParticle2();
			MathVector pb = e.getOffset();
			calc_col1.substitute(sj.getPos());
			// Adding the periodic offset to a scratch copy of sj's position gives sj as seen
			// across the boundary, and sj's own position is not changed.
			MathVector rj = calc_col1.adds(pb);
			MathVector vj = sj.getVel();
			MathVector ri = si.getPos();
			MathVector vi = si.getVel();
			//calculate after collision velocity
			calc_col2.substitute(ri);
			MathVector rij = calc_col2.subs(rj);
			calc_col3.substitute(vi);
			MathVector vij = calc_col3.subs(vj);
			double b = rij.innerProduct(vij);
			double mi = si.getMass();
			double mj = sj.getMass();
			double sig =  0.5*(si.getDiameter() + sj.getDiameter()); 
			// At contact |rij| equals sig, so the normal relative speed b becomes b(1-2*damp). A
			// damp of 1 reverses b elastically, and a damp of 0.9 leaves -0.8b.
			double a = -2.0 * b / sig / sig / (mi+mj) * damp;
			
			calc_col4.substitute(rij);
			// vi gains mj*a*rij and vj loses mi*a*rij, so mi*vi+mj*vj is unchanged. Both velocity
			// vectors are modified in place.
			vi.adds(calc_col4.mults(mj*a));//v1
			calc_col5.substitute(rij);
			vj.subs(calc_col5.mults(mi*a)); //v2 = v2 - a(r1-r2)*mi

			// remove related event
			removeEvent(si,sj,dt);

			//rescan related particles
			scanSubCellProxy(si, getSystemCell().getSubCell(si.getPos()));
		    checkMovement(si);
			scanSubCellProxy(sj, getSystemCell().getSubCell(sj.getPos()));
			checkMovement(sj);
		}

		/*
		 * charges particles' energy each time the collision count has grown
		 * by the number of particles, undoing the damping.
		 */
		class EnergyCharger extends SystemObserver{
			long nextNum = 0;
			@Override
			public void observe(SimulationSystem sys) {
				// Fires once the collision count passes nextNum, and nextNum then grows by one
				// particle count. With damp 0.9 every velocity is multiplied by 1/0.9, about 1.11.
				if(nextNum < getCollisionNumber()){
					int num = getSystemCell().getParticleNumber();
					nextNum = nextNum + num;
					//reset particle's velocity
					Particle[] ps = getSystemCell().getParticles();
					for(int i=0; i<ps.length; i++){
						ps[i].getVel().mults(1./damp);
					}
					// Every velocity has just changed, so the event schedule is refreshed.
					refreshEvent(null);
				}
			}
		}
	}
}
