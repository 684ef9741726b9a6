/*
 * Draws a PlotContext2D's frame, axis labels and range end values, then each plotter's data name
 * and blue line, in a rectangle set in by fixed pixel margins.
 */
package ccs.comp.ngraph;

import ccs.comp.ngraph.d2.LinePlotter;
import ccs.math.RealRange;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Draws a context's plot in a square frame with axis labels, the range's end values and the data
 * names.
 */
public class SquarePlotRenderer2D {
	PlotContext2D context;

	public SquarePlotRenderer2D(PlotContext2D context){
		this.context = context;
	}
	void render(Graphics g, int w, int h){
		// With fixed margins, a 200 by 100 component gives a 130 by 45 plot area whose top left
		// corner is at (50, 20).
		int left = 50, top = 20, pw = w - left - 20, ph = h - top - 35;
		RealRange r = context.range;
		g.setColor(Color.black);
		g.drawRect(left, top, pw, ph);
		g.drawString(context.getAxis(0).label, left + pw/2, h - 5);
		g.drawString(context.getAxis(1).label, 5, top + ph/2);
		g.drawString(format(r.x), left, top + ph + 15);
		g.drawString(format(r.x + r.width), left + pw - 40, top + ph + 15);
		g.drawString(format(r.y + r.height), 5, top + 10);
		g.drawString(format(r.y), 5, top + ph);
		// Clips to the frame plus the strip above it, so lines stay inside while the data names
		// still show.
		g.setClip(left, 0, pw + 1, top + ph + 1);
		for(LinePlotter p : context.plotters){
			g.setColor(Color.black);
			g.drawString(p.getData().dataName, left + 5, top - 5);
			g.setColor(Color.blue);
			p.plot(g, r, left, top, pw, ph);
		}
	}
	private static String format(double d){
		return String.format("%.2f", d);
	}
}
