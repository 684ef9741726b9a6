package ccs.phys.mdfw;

/**
 * Looks at a simulation every interval steps.
 */
public abstract class SystemObserver {
	long interval = 1;

	public abstract void observe(SimulationSystem sys);

	public void setObservationInterval(long interval){
		this.interval = interval;
	}
}
