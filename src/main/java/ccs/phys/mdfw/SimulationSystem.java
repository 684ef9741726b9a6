package ccs.phys.mdfw;

import java.util.ArrayList;
import java.util.List;

/**
 * A simulation run step by step, with observers called every their interval steps.
 */
public abstract class SimulationSystem {
	private List<SystemObserver> observers = new ArrayList<SystemObserver>();
	private long step = 0;

	public abstract SystemCell getSystemCell();
	/** carries out one step. */
	protected abstract void nextStep();
	/** brings the system up to the current time before the observers look at it. */
	protected abstract void updateAll();

	public void addObserver(SystemObserver ob){
		observers.add(ob);
	}
	/**
	 * runs the steps until the program ends.
	 */
	public void start(){
		while(true){
			nextStep();
			step++;
			boolean updated = false;
			for(SystemObserver ob : observers){
				if(step % ob.interval == 0){
					if(!updated) updateAll();
					updated = true;
					ob.observe(this);
				}
			}
		}
	}
}
