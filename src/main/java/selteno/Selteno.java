/*
 * Simulates ten oscillators exchanging energy with a heat bath at temperature T and plots their
 * mean energy over time. init draws each starting energy as -T*ln(U) for uniform U, which is
 * exponential with mean T, and builds the control panel, the oscillator panels and the plot. A
 * background myThread advances the shared time total and moves every oscillator to it. At
 * intervals it also calls changee for one random energy step and appends a plot point. reset and
 * the thread's updates of total and the plot data synchronize on this applet.
 */
package selteno;

import ccs.comp.ngraph.AWTPlotComponent;
import ccs.comp.ngraph.AdditiveData2D;
import ccs.comp.ngraph.PlotContext;
import ccs.comp.ngraph.PlotContext2D;
import ccs.comp.ngraph.SquarePlotRenderer2D;
import ccs.comp.ngraph.d2.LinePlotter;
import ccs.math.RealRange;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Panel;
import java.util.Random;

public class Selteno extends Applet {
    public Oscillator[] oscs;
    double T;
    double de;
    double total;
    double ln100;
    Random random;
    volatile boolean isRunning;
    HoControlPanel pNorth;
    Panel pCenter;
    myThread thread;
    PlotContext2D context;
    AdditiveData2D d;
    AWTPlotComponent pc;

    public void init(){
        oscs = new Oscillator[10];
        T = 0.1;
        de = 0.1;
        total = 0.;
        ln100 = Math.log(100);
        isRunning = false;
        random = new Random();

        pCenter = new Panel();
        pNorth = new HoControlPanel(this);
        
        pCenter.setBackground(Color.white);
        this.setLayout(new BorderLayout());
        this.add(pNorth, "North");
        for(int i=0; i < oscs.length;i++){
            oscs[i] = new Oscillator(2.0*Math.PI*(random.nextFloat()),
                    -T*Math.log(random.nextFloat()));
            pCenter.add(oscs[i]);
        }
        this.add(pCenter);

        context = new PlotContext2D();
		context.getAxis(0).setLabel("Time");
		context.getAxis(1).setLabel("e");
		d = new AdditiveData2D(2000);
		d.setDataName("Average Energy");
        context.addPlotter(new LinePlotter(d));
		SquarePlotRenderer2D renderer = new SquarePlotRenderer2D(context);
		pc = new AWTPlotComponent(400, 250);
		pc.addRenderer(renderer);
		this.add(pc, "South");

        // Runs after pNorth is built, because scale also updates that panel's label.
        this.scale(10.);

    }
	public synchronized void reset(){
		System.out.println("resetting, T=" + T);
		for(int i=0; i < oscs.length;i++){
			oscs[i].t(0.);
			oscs[i].e(-T*Math.log(random.nextFloat()));
			oscs[i].repaint();
		}
		//reset a plotter
		d.resetBuffer();
		d.setBufferSize(2000);
		total = 0.;
		// Collapses the plot's active range to zero before the renderer is updated.
		context.setActiveRange(new RealRange(0., 0., 0., 0.));
		context.updateRenderer();
	}
    
    
    private static class myThread extends Thread {
    	private AdditiveData2D data; 
    	private PlotContext plotContext; 
    	private final Selteno owner;
    	public myThread(Selteno owner, AdditiveData2D data, PlotContext pc){
			this.owner = owner;
			this.data = data;
			this.plotContext = pc;
		}

		public void run(){
            int i = 0; 
            int j = 100;
            // The loop ends once Stop clears the volatile isRunning flag.
            while(this.owner.isRunning){
                // i fires the first time at 101, is reset to 0 and then incremented. After that
                // the energy step and plot point come every 100 iterations, which is 0.05 time
                // units at 0.0005 per iteration.
                if(i > j){
                    try {Thread.sleep(10);} catch(InterruptedException e) {}
                    try {
                        this.owner.changee();
                        double allE = 0;
                        for(int ii=0; ii< this.owner.oscs.length; ii++){
                            this.owner.oscs[ii].repaint();
                            allE+= this.owner.oscs[ii].e();
                        }
						synchronized(this.owner){
							// Multiplying by 0.1 averages over the ten oscillators. Holding the
							// owner's lock keeps reset from clearing the buffer during the add.
							data.add(this.owner.total, allE*0.1);
							plotContext.updatePlotter();
						}
                        i = 0;
                    } catch(Exception e) {e.printStackTrace();}
                }
                synchronized(this.owner){
                    this.owner.total = this.owner.total + 0.0005;
                }
                for(int ii=0; ii< this.owner.oscs.length; ii++){
                    this.owner.oscs[ii].t(this.owner.total);
                }
                i = i + 1;
            }
        }
    }
    public void changee(){
        // candidate is uniform in [0, 10T), and choice is an index from 0 to 9.
        float candidate = (float)(10.*this.T*random.nextFloat());
        int choice = (int)(10.0f*random.nextFloat());
        double e = this.oscs[choice].e();
        // A candidate below the current energy always lowers it by de. Otherwise it rises by de
        // with probability exp((e-candidate)/T), which is at most 1 since candidate >= e.
        if(candidate < e){
            this.oscs[choice].e(e-de);
        } else {
            // Example: T of 1, e of 2 and a candidate of 5 give exp(-3), about a 5% chance of
            // rising.
            if(random.nextFloat() < Math.pow(Math.E,(e-candidate)/this.T)){
                this.oscs[choice].e(e+de);
            }
        }
    }
    public void run(){
        // A second Start while running starts no second thread.
        if(!this.isRunning){
            this.isRunning(true);
            thread = new myThread(this, d, context);
			thread.start();
        }
    }

    public void realp(boolean r){
        for(int i=0; i<this.oscs.length; i++){
            this.oscs[i].realp(r);
        }
    }
    public void meshp(boolean r){
        for(int i=0; i<this.oscs.length; i++){
            this.oscs[i].meshp(r);
        }
    }
    public void isRunning(boolean r){
        this.isRunning = r;
    }
    public void t(double t){
        if(t < 0.) this.T = 0.;
        else this.T = t;
        // The energy step is a tenth of T. The display scale is chosen by range: 10 below T=10, 2
        // below 100, 1 below 1000, and otherwise the shorter edge times 8 over T. For example, a
        // 100-pixel edge and T of 2000 give 0.4.
        this.de = this.T * 0.1;
		if(this.T < 10.){
			this.scale(10.);
		}else if(this.T < 100.){
			this.scale(2.);
		}else if(this.T < 1000.){
			this.scale(1.);
        }else{
			this.scale(oscs[0].getShorterEdge()/t*8.);
		}
    }
    public double t(){
        return this.T;
    }
    public void scale(double d){
        for(int i=0; i<this.oscs.length; i++){
            this.oscs[i].scale(d);
        }
        this.pNorth.updateScale(d);
    }
    public void repaintOscs(){
        for(int i=0; i<this.oscs.length; i++){
            this.oscs[i].repaint();
        }
    }
    
    public void de(double d){
        this.de = d;
    }
    public double de(){
        return this.de;
    }
}
