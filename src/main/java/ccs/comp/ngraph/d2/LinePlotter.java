package ccs.comp.ngraph.d2;

import ccs.comp.ngraph.AdditiveData2D;
import ccs.math.RealRange;

import java.awt.Graphics;

/**
 * Draws data as lines joining its points.
 */
public class LinePlotter {
	private AdditiveData2D data;

	public LinePlotter(AdditiveData2D data){
		this.data = data;
	}
	public AdditiveData2D getData(){
		return data;
	}
	/**
	 * draws the part of range r in the rectangle at (x, y) of size w, h.
	 */
	public void plot(Graphics g, RealRange r, int x, int y, int w, int h){
		double[][] p = data.getPoints();
		double sx = w / (r.width == 0. ? 1. : r.width);
		double sy = h / (r.height == 0. ? 1. : r.height);
		for(int i=1; i<p.length; i++){
			g.drawLine(x + (int)((p[i-1][0] - r.x)*sx), y + h - (int)((p[i-1][1] - r.y)*sy),
					x + (int)((p[i][0] - r.x)*sx), y + h - (int)((p[i][1] - r.y)*sy));
		}
	}
}
