package ccs.comp.d3;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Draws projected spheres as filled circles, far ones first, in one colour or, with a null
 * colour, shaded by depth.
 */
public class ColorRenderer {
	private Color color;

	public ColorRenderer(Color color){
		this.color = color;
	}
	/**
	 * draws spheres given as {x, y, radius, depth} in pixels, depth running from 0 (near) to 1
	 * (far).
	 */
	public void render(Graphics g, double[][] spheres){
		spheres = spheres.clone();
		Arrays.sort(spheres, Comparator.comparingDouble((double[] s) -> -s[3]));
		for(double[] s : spheres){
			float shade = (float)Math.max(0., Math.min(1., 1. - 0.7 * s[3]));
			g.setColor((color != null) ? color : new Color(0.2f * shade, 0.5f * shade, shade));
			int r = (int)Math.max(1., s[2]);
			g.fillOval((int)s[0] - r, (int)s[1] - r, 2 * r, 2 * r);
			g.setColor(Color.black);
			g.drawOval((int)s[0] - r, (int)s[1] - r, 2 * r, 2 * r);
		}
	}
}
