package ccs.comp.ngraph;

import ccs.comp.ngraph.d2.LinePlotter;
import ccs.math.RealRange;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds a 2D plot's axes, plotters and active range, and repaints its component.
 */
public class PlotContext2D implements PlotContext {
	private Axis[] axes = {new Axis(), new Axis()};
	List<LinePlotter> plotters = new ArrayList<LinePlotter>();
	volatile RealRange range = new RealRange(0., 0., 0., 0.);
	Component component;

	public Axis getAxis(int i){
		return axes[i];
	}
	public void addPlotter(LinePlotter p){
		plotters.add(p);
	}
	public void setActiveRange(RealRange r){
		range = r;
	}
	public void updateRenderer(){
		if(component != null) component.repaint();
	}
	/**
	 * Widens the active range to take in all the data, then repaints.
	 */
	public void updatePlotter(){
		RealRange r = range;
		double x0 = r.x, y0 = r.y, x1 = r.x + r.width, y1 = r.y + r.height;
		for(LinePlotter p : plotters){
			for(double[] pt : p.getData().getPoints()){
				x0 = Math.min(x0, pt[0]);
				x1 = Math.max(x1, pt[0]);
				y0 = Math.min(y0, pt[1]);
				y1 = Math.max(y1, pt[1]);
			}
		}
		range = new RealRange(x0, y0, x1 - x0, y1 - y0);
		updateRenderer();
	}

	public static class Axis {
		String label = "";
		public void setLabel(String label){
			this.label = label;
		}
	}
}
