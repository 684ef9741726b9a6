/*
 * Checks that AdditiveData2D keeps its latest points, that updatePlotter widens the range over
 * them, and that a drawn plot has blue pixels.
 */
package ccs.comp.ngraph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ccs.comp.ngraph.d2.LinePlotter;
import ccs.math.RealRange;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class PlotTest {
	@Test
	public void dataKeepsTheLatestPointsAndTheRangeTakesThemIn(){
		AdditiveData2D d = new AdditiveData2D(3);
		// Adds (0,10) to (4,6). A buffer of 3 keeps x 2, 3 and 4, and cutting it to 2 keeps x 3
		// and 4.
		for(int i=0; i<5; i++) d.add(i, 10 - i);
		assertEquals(3, d.getPoints().length);
		assertEquals(2., d.getPoints()[0][0], 0.);
		d.setBufferSize(2);
		assertEquals(3., d.getPoints()[0][0], 0.);
		PlotContext2D c = new PlotContext2D();
		c.addPlotter(new LinePlotter(d));
		c.setActiveRange(new RealRange(0., 0., 0., 0.));
		// From the range at 0, the points (3,7) and (4,6) widen it to x 0..4 and y 0..7.
		c.updatePlotter();
		RealRange r = c.range;
		assertEquals(0., r.x, 0.);
		assertEquals(4., r.width, 0.);
		assertEquals(0., r.y, 0.);
		assertEquals(7., r.height, 0.);
	}
	@Test
	public void theLineIsDrawnInTheFrame(){
		AdditiveData2D d = new AdditiveData2D(10);
		d.add(0., 0.);
		d.add(1., 1.);
		PlotContext2D c = new PlotContext2D();
		c.addPlotter(new LinePlotter(d));
		c.updatePlotter();
		AWTPlotComponent pc = new AWTPlotComponent(200, 100);
		pc.addRenderer(new SquarePlotRenderer2D(c));
		pc.setSize(200, 100);
		BufferedImage img = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
		// The line from (0,0) to (1,1) runs across the 130 by 45 plot area, giving well over 50
		// blue pixels.
		pc.bpaint(img.getGraphics());
		int blue = 0;
		for(int x=0; x<200; x++) for(int y=0; y<100; y++){
			if(img.getRGB(x, y) == Color.blue.getRGB()) blue++;
		}
		assertTrue(blue > 50);
	}
}
