/*
 * Checks MDCanvas drawing a 10 by 10 SystemCell on a 100 by 100 canvas: particle 0 in red, and
 * particle 1's periodic image at the left edge.
 */
package ccs.phys.mdfw.observer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ccs.math.Vector2D;
import ccs.phys.mdfw.Particle;
import ccs.phys.mdfw.SystemCell;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class MDCanvasTest {
	@Test
	public void drawsParticleZeroRedAndImagesAtTheOppositeEdge(){
		Particle[] ps = {
			new Particle(0, new Vector2D(5., 5.), new Vector2D(), 1., 1.),
			new Particle(1, new Vector2D(9.8, 3.), new Vector2D(), 1., 1.)};
		MDCanvas c = new MDCanvas();
		c.setSize(100, 100);
		c.draw(new SystemCell(new Vector2D(10., 10.), ps));
		BufferedImage img = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 100, 100);
		// Paints into an image already filled with white, so any black pixel found has to come
		// from bpaint.
		c.bpaint(g);
		// the top of particle 0's circle
		assertEquals(Color.red.getRGB(), img.getRGB(50, 45));
		// particle 1's image at x -0.2 shows at the left edge
		boolean image = false;
		for(int x=0; x<5; x++) for(int y=64; y<76; y++){
			image |= img.getRGB(x, y) == Color.black.getRGB();
		}
		assertTrue(image);
	}
}
