/*
 * Runs a Metropolis simulation of ten quantum oscillators at temperature T and plots their mean
 * energy against simulated time. init builds the control panel, a 2 by 5 grid of QOscillator
 * panels and a line plot; run starts a myQThread that repeatedly calls changee, repaints the
 * oscillators and appends the mean energy until isRunning goes false. reset and the thread both
 * lock this instance when touching total and the plot data.
 */
package selteno;

import ccs.comp.ngraph.AWTPlotComponent;
import ccs.comp.ngraph.AdditiveData2D;
import ccs.comp.ngraph.PlotContext;
import ccs.comp.ngraph.PlotContext2D;
import ccs.comp.ngraph.SquarePlotRenderer2D;
import ccs.comp.ngraph.d2.LinePlotter;
import ccs.math.RealRange;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Panel;
import java.util.Random;

public class QSelteno extends Selteno {
	public QOscillator[] oscs;

	public void init() {
		oscs = new QOscillator[10];
		// The inherited oscs field and this one share the same array.
		super.oscs = oscs;
		T = 1;
		de = .1;
		total = 0;
		ln100 = Math.log(100);
		isRunning = false;
		random = new Random();
		pCenter = new Panel();
		pNorth = new QHoControlPanel(this);
		pCenter.setBackground(Color.white);
		pCenter.setLayout(new GridLayout(2, 5, 5, 5));//2 rows, 5 columns
		setLayout(new BorderLayout(0,0));
		add(pNorth, "North");
		for (int i = 0; i < oscs.length; i++) {
			// Starting levels are 0 to 8, since 9 times nextFloat stays below 9.
			oscs[i] = new QOscillator(2*Math.PI*random.nextFloat(), (int) (9 * random.nextFloat()));
			pCenter.add(oscs[i]);
		}
		add(pCenter);
		context = new PlotContext2D();
		context.getAxis(0).setLabel("Time");
		context.getAxis(1).setLabel("e");

		//average energy data
    d = new AdditiveData2D(1500);
		d.setDataName("Average Energy");
		LinePlotter plotter = new LinePlotter(d);
		context.addPlotter(plotter);
		SquarePlotRenderer2D renderer = new SquarePlotRenderer2D(context);
		pc = new AWTPlotComponent(400, 250);
		pc.addRenderer(renderer);
		add(pc, "South");

	}

  /**
   * Synchronized, so it cannot run while the thread holds the lock to add a point or advance
   * total.
   */
  public synchronized void reset() {//reset time, energy
		System.out.println("resetting, T="+T);

		for (int i = 0; i < oscs.length; i++) {
			oscs[i].t(0);
			oscs[i].e((int) (9 * random.nextFloat()));
			oscs[i].repaint();
		}
		d.resetBuffer();
		d.setBufferSize(1000);

    total = 0;

    context.setActiveRange(new RealRange(0,0,0,0));
    context.updateRenderer();
  }
  
	public void run() {
		// Only one simulation thread at a time; a second call while running does nothing.
		if (!isRunning) {
			isRunning(true);
			thread = new myQThread(this, d, context);
			thread.start();
		}
	}
	
	/**
	 * The candidate stays below 5T, so with T = 1 only levels 0 to 4 can be set after truncation.
	 */
	public void changee() {
		float candidate = (float) (5*T*random.nextFloat());//candidate energy between 0 and 5 times temperature
		int ind = (int) (10*random.nextFloat());//choose one of the 10 oscillators
		double E = oscs[ind].e();
		// Metropolis step: a lower or equal candidate is always taken, a higher one with
		// probability exp((E-candidate)/T). With T=1, E=2 and candidate=3.5 that is about 0.22. The
		// comparison uses candidate before it is truncated to an int.
		if(candidate<=E)
			oscs[ind].e((int) candidate);
		else if(random.nextFloat()<Math.exp((E-candidate)/T))
			oscs[ind].e((int) candidate);
	}

	private static class myThread extends Thread {
		private AdditiveData2D data;
		private PlotContext plotContext;
		private final QSelteno owner;

		public myThread(QSelteno owner, AdditiveData2D data, PlotContext pc) {
			this.owner = owner;
			this.data = data;
			this.plotContext = pc;
		}

		public void run() {
			double avgEnergy;
			int counter = 0; //recalculates avgEnergy when counter exceeds [counterThresh]
			int counterThresh = 100;
			while (owner.isRunning) {
				if (counter > counterThresh) {
					try {
						Thread.currentThread().sleep(10);
					} catch (InterruptedException ie) {
					}
					try {
						owner.changee();

						avgEnergy = 0;
						for (int i = 0; i < owner.oscs.length; i++) {
							owner.oscs[i].repaint();//update
							avgEnergy+=owner.oscs[i].e();
						}
						data.add(owner.total,avgEnergy*.1);
						plotContext.updatePlotter();
						counter = 0;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				owner.total += 0.0005;
				counter++;
			}
		}
	}

	private static class myQThread extends Thread {
		private AdditiveData2D data;
		private PlotContext plotContext;
		private final QSelteno owner;

		public myQThread(QSelteno owner, AdditiveData2D data, PlotContext pc) {
			this.owner = owner;
			this.data = data;
			this.plotContext = pc;
		}

		public void run() {
			double avgEnergy;
			int counter = 0; //recalculates avgEnergy when counter exceeds [counterThresh]
			int counterThresh = 100;
			while (owner.isRunning) {
				// Work happens only when counter passes 100, about once every 101 passes, so total
				// grows by about 0.05 between plotted points; the 10 ms pause happens only on
				// these passes.
				if (counter > counterThresh) {
					try {
						Thread.currentThread().sleep(10);
					} catch (InterruptedException ie) {
					}
					try {
						owner.changee();

						avgEnergy = 0;
						for (int i = 0; i < owner.oscs.length; i++) {
							owner.oscs[i].repaint();//update
							avgEnergy+=owner.oscs[i].e()+.5;//energy of level n is n + 1/2
						}
						synchronized(owner){
							// Ten levels, each plus 1/2, times 0.1 is the mean; all at level 2
							// gives 2.5.
							data.add(owner.total,avgEnergy*.1);
							plotContext.updatePlotter();
						}
						counter = 0;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				synchronized(owner){
					owner.total += 0.0005;
				}
				counter++;
			}
		}
	}
	
	public QHoControlPanel pNorth;
	myQThread thread;

	public void t(double t) {
		// Negative temperatures are clamped to 0, and de is kept at a tenth of T, so t(2) sets de
		// to 0.2.
		if(t<0)
			T=0;
		else
			T=t;
		de=T*.1;
	}
}
