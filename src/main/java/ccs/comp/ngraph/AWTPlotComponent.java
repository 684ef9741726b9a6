/*
 * Paints each added renderer's plot, in the order added, over the whole canvas on the white
 * background that BufferedCanvas clears to.
 */
package ccs.comp.ngraph;

import ccs.comp.BufferedCanvas;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

/**
 * An AWT component that shows its renderers' plots.
 */
public class AWTPlotComponent extends BufferedCanvas {
	private Dimension size;
	private List<SquarePlotRenderer2D> renderers = new ArrayList<SquarePlotRenderer2D>();

	public AWTPlotComponent(int width, int height){
		size = new Dimension(width, height);
		setBackground(Color.white);
	}
	public Dimension getPreferredSize(){
		return size;
	}
	public void addRenderer(SquarePlotRenderer2D r){
		renderers.add(r);
		// Points the renderer's context at this component, so the context's updatePlotter and
		// updateRenderer repaint it.
		r.context.component = this;
	}
	public void bpaint(Graphics g){
		for(SquarePlotRenderer2D r : renderers){
			r.render(g, getWidth(), getHeight());
		}
	}
}
