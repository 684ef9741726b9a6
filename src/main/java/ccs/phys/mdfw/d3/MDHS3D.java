package ccs.phys.mdfw.d3;

import ccs.math.MathVector;
import ccs.math.Vector3D;
import ccs.phys.mdfw.MDCollision;
import ccs.phys.mdfw.Particle;
import ccs.phys.mdfw.SimulationSystem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

/**
 * Event-driven hard spheres in a periodic cube. The events, collisions and crossings of subcell
 * walls, are handled in time order. A particle's position holds at its anchor time and is brought
 * up to the current time by updateAnchorPos.
 */
public class MDHS3D extends SimulationSystem {
	private SystemCell3D cell;
	private double time = 0.;
	private long collisionNumber = 0;
	private double[] anchorTime;
	private int[] subCell;
	private List<List<Particle>> members = new ArrayList<List<Particle>>();
	// A crossing has no second particle; its offset is the step to the next subcell.
	private PriorityQueue<MDCollision> events =
		new PriorityQueue<MDCollision>(Comparator.comparingDouble(MDCollision::getTime));
	private Vector3D calc = new Vector3D();

	public MDHS3D(SystemCell3D cell){
		this.cell = cell;
		Particle[] ps = cell.getParticles();
		anchorTime = new double[ps.length];
		subCell = new int[ps.length];
		for(int i=0; i<cell.division*cell.division*cell.division; i++){
			members.add(new ArrayList<Particle>());
		}
		for(Particle p : ps){
			subCell[p.getParticleIndex()] = cell.getSubCell(p.getPos());
			members.get(subCell[p.getParticleIndex()]).add(p);
		}
		refreshEvent(null);
	}
	public SystemCell3D getSystemCell(){
		return cell;
	}
	public long getCollisionNumber(){
		return collisionNumber;
	}

	protected void nextStep(){
		MDCollision e = events.poll();
		time = e.getTime();
		Particle p1 = e.getParticle1();
		Particle p2 = e.getParticle2();
		updateAnchorPos(p1.getParticleIndex());
		if(p2 == null){
			crossEvent(p1, e.getOffset());
			return;
		}
		updateAnchorPos(p2.getParticleIndex());
		// Either particle may have been taken back into the cube since the event was made.
		nearestOffset(p1, p2, e.getOffset());
		collisionNumber++;
		collisionEvent(e);
	}
	protected void updateAll(){
		for(int i=0; i<anchorTime.length; i++) updateAnchorPos(i);
	}

	/**
	 * an elastic collision.
	 */
	protected void collisionEvent(MDCollision e){
		Particle si = e.getParticle1();
		Particle sj = e.getParticle2();
		updateAnchorPos(si.getParticleIndex());
		updateAnchorPos(sj.getParticleIndex());
		MathVector rij = new Vector3D().substitute(si.getPos()).subs(sj.getPos()).subs(e.getOffset());
		MathVector vij = new Vector3D().substitute(si.getVel()).subs(sj.getVel());
		double sig = 0.5 * (si.getDiameter() + sj.getDiameter());
		rij.mults(-2.0 * rij.innerProduct(vij) / sig / sig / (si.getMass() + sj.getMass()));
		si.getVel().adds(calc.substitute(rij).mults(sj.getMass()));
		sj.getVel().subs(rij.mults(si.getMass()));
		removeEvent(si, sj, e.getTime());
		scanSubCellProxy(si, subCell[si.getParticleIndex()]);
		checkMovement(si);
		scanSubCellProxy(sj, subCell[sj.getParticleIndex()]);
		checkMovement(sj);
	}

	private void crossEvent(Particle p, MathVector step){
		int i = p.getParticleIndex();
		int d = cell.division;
		int[] c = {subCell[i] / (d * d), subCell[i] / d % d, subCell[i] % d};
		for(int k=0; k<3; k++){
			c[k] += (int)step.v(k);
			if(c[k] < 0 || c[k] >= d){
				// leaves the cube: comes back in at the opposite wall
				p.getPos().v(k, p.getPos().v(k) - step.v(k) * cell.length);
				c[k] = Math.floorMod(c[k], d);
			}
		}
		members.get(subCell[i]).remove(p);
		subCell[i] = (c[0] * d + c[1]) * d + c[2];
		members.get(subCell[i]).add(p);
		scanSubCellProxy(p, subCell[i]);
		checkMovement(p);
	}

	/**
	 * brings the particle's position up to the current time.
	 */
	protected void updateAnchorPos(int index){
		Particle p = cell.getParticles()[index];
		p.getPos().adds(calc.substitute(p.getVel()).mults(time - anchorTime[index]));
		anchorTime[index] = time;
	}

	/**
	 * drops the events of si and sj, which the collision at time t has made stale.
	 */
	protected void removeEvent(Particle si, Particle sj, double t){
		events.removeIf(e -> e.getParticle1() == si || e.getParticle1() == sj
				|| e.getParticle2() == si || e.getParticle2() == sj);
	}

	/**
	 * rebuilds the events of p, or of all particles when p is null.
	 */
	protected void refreshEvent(Particle p){
		if(p == null) events.clear();
		else removeEvent(p, p, time);
		for(Particle q : (p == null) ? cell.getParticles() : new Particle[]{p}){
			scanSubCellProxy(q, subCell[q.getParticleIndex()]);
			checkMovement(q);
		}
	}

	/**
	 * predicts p's collisions with the particles in the 27 subcells around subcell c. A subcell
	 * past the cube's wall is the opposite one, its particles shifted by the cube's side.
	 */
	protected void scanSubCellProxy(Particle p, int c){
		updateAnchorPos(p.getParticleIndex());
		int d = cell.division;
		int[] ci = {c / (d * d), c / d % d, c % d};
		int[] m = new int[3];
		for(m[0]=ci[0]-1; m[0]<=ci[0]+1; m[0]++) for(m[1]=ci[1]-1; m[1]<=ci[1]+1; m[1]++) for(m[2]=ci[2]-1; m[2]<=ci[2]+1; m[2]++){
			int n = 0;
			Vector3D offset = new Vector3D();
			for(int k=0; k<3; k++){
				n = n * d + Math.floorMod(m[k], d);
				offset.v(k, Math.floorDiv(m[k], d) * cell.length);
			}
			for(Particle q : members.get(n)){
				if(q != p) predictCollision(p, q, offset);
			}
		}
	}
	private void predictCollision(Particle p, Particle q, MathVector offset){
		updateAnchorPos(q.getParticleIndex());
		MathVector r = new Vector3D().substitute(p.getPos()).subs(q.getPos()).subs(offset);
		MathVector v = new Vector3D().substitute(p.getVel()).subs(q.getVel());
		double b = r.innerProduct(v);
		double sig = 0.5 * (p.getDiameter() + q.getDiameter());
		double vv = v.innerProduct(v);
		double disc = b * b - vv * (r.innerProduct(r) - sig * sig);
		if(b < 0. && disc >= 0.){
			MathVector o = new Vector3D().substitute(offset);
			events.add(new MDCollision(p, q, time + Math.max(0., (-b - Math.sqrt(disc)) / vv), o));
		}
	}
	/**
	 * sets offset to the periodic shift that puts q's nearest image next to p.
	 */
	private MathVector nearestOffset(Particle p, Particle q, MathVector offset){
		for(int k=0; k<3; k++){
			offset.v(k, cell.length * Math.rint((p.getPos().v(k) - q.getPos().v(k)) / cell.length));
		}
		return offset;
	}

	/**
	 * schedules p's next crossing of a wall of its subcell.
	 */
	protected void checkMovement(Particle p){
		updateAnchorPos(p.getParticleIndex());
		int d = cell.division;
		int c = subCell[p.getParticleIndex()];
		int[] ci = {c / (d * d), c / d % d, c % d};
		double w = cell.length / d;
		double tmin = Double.POSITIVE_INFINITY;
		int axis = -1;
		for(int k=0; k<3; k++){
			double v = p.getVel().v(k);
			if(v == 0.) continue;
			double wall = (v > 0.) ? (ci[k] + 1) * w : ci[k] * w;
			double t = (wall - p.getPos().v(k)) / v;
			if(t < tmin){
				tmin = t;
				axis = k;
			}
		}
		if(axis < 0) return;
		Vector3D step = new Vector3D();
		step.v(axis, Math.signum(p.getVel().v(axis)));
		events.add(new MDCollision(p, null, time + Math.max(0., tmin), step));
	}
}
