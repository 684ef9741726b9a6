/*
 * Exercises the Selteno and QSelteno applets through their AWT controls and methods. Button
 * presses and checkbox changes are sent as synthetic events, so listeners run on the test thread.
 * The energy-step tests swap in a Random that returns a fixed list of floats, which makes each
 * Metropolis accept or reject decision predictable.
 */
package selteno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;
import java.util.Random;

import org.junit.Test;

public class SeltenoTest {
	/** a Random whose nextFloat hands out the given values in turn. */
	static Random floats(final float... f){
		// If changee draws more floats than were scripted, the index runs past the array and
		// throws ArrayIndexOutOfBoundsException, so the test fails instead of falling back to
		// random values.
		return new Random(){
			int i = 0;
			public float nextFloat(){
				return f[i++];
			}
		};
	}
	static void press(Button b){
		// Component.dispatchEvent handles the event synchronously, so the button's listeners have
		// run before press returns.
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}
	static void check(Checkbox c, boolean state){
		// setState alone fires no ItemEvent, so the matching SELECTED or DESELECTED event is
		// dispatched by hand to reach the listeners.
		c.setState(state);
		c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c,
				state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
	}
	static Selteno selteno(){
		Selteno s = new Selteno();
		// init is called directly, the way an applet host would, to build the panels and
		// oscillators before any control is used.
		s.init();
		return s;
	}
	static QSelteno qselteno(){
		QSelteno s = new QSelteno();
		s.init();
		return s;
	}

	/** Start runs the thread and the plot grows with the mean energy plus shift; Stop ends it. */
	static void startAndStop(Selteno s, HoControlPanel p, double shift) throws InterruptedException {
		press(p.bStart);
		Thread.sleep(500);
		press(p.bStop);
		Thread.sleep(100);
		double[][] pts = s.d.getPoints();
		assertTrue(pts.length > 5);
		double mean = 0.;
		for(Oscillator o : s.oscs) mean += o.e() + shift;
		// The last plotted y must equal a tenth of the summed energies, each raised by shift;
		// QSelteno passes 0.5.
		assertEquals(mean * 0.1, pts[pts.length - 1][1], 1e-9);
		Thread.sleep(200);
		// The point count is checked again after a further wait; it must not grow, which shows
		// Stop really halted the thread.
		assertEquals(pts.length, s.d.getPoints().length);
	}
	/** The Real/Phase radios and the mesh box reach every oscillator. */
	static void switchViews(Selteno s, HoControlPanel p){
		check(p.oPhase, true);
		check(p.cMesh, true);
		for(Oscillator o : s.oscs) assertTrue(!o.realp && o.meshp);
		check(p.oReal, true);
		check(p.cMesh, false);
		for(Oscillator o : s.oscs) assertTrue(o.realp && !o.meshp);
	}

	@Test
	public void startRunsAndStopEnds() throws InterruptedException {
		Selteno s = selteno();
		startAndStop(s, s.pNorth, 0.);
		assertTrue(s.oscs[0].t() > 0.);
	}
	@Test
	public void resetAndUpdateReadT(){
		Selteno s = selteno();
		s.pNorth.tfT.setText("50");
		press(s.pNorth.bUpdate);
		// With T set to 50, the test expects de to be 5 and the scale label to read 5.0x.
		assertEquals(5., s.de(), 1e-12);
		assertEquals("Scale: 5.0x", s.pNorth.lScale.getText());
		s.d.add(1., 1.);
		s.pNorth.tfT.setText("2");
		press(s.pNorth.bReset);
		assertEquals(2., s.t(), 0.);
		assertEquals(0, s.d.getPoints().length);
		s.pNorth.tfT.setText("-3");
		press(s.pNorth.bUpdate);
		// A negative T is expected to become 0, with the label back at 1.0x.
		assertEquals(0., s.t(), 0.);
		assertEquals("Scale: 1.0x", s.pNorth.lScale.getText());
		s.pNorth.tfT.setText("warm");
		try {
			press(s.pNorth.bUpdate);
			fail();
		} catch(NumberFormatException e) {}
		assertEquals(0., s.t(), 0.);
	}
	@Test
	public void viewSwitches(){
		Selteno s = selteno();
		switchViews(s, s.pNorth);
	}
	@Test
	public void changeeTakesAMetropolisStep(){
		Selteno s = selteno();
		s.oscs[3].e(0.5);
		// candidate 0.2 lies below 0.5: lowered by de 0.1
		s.random = floats(0.2f, 0.35f);
		s.changee();
		assertEquals(0.4, s.oscs[3].e(), 1e-6);
		// candidate 0.6 above 0.4 is taken with probability exp(-2), about 0.135
		s.random = floats(0.6f, 0.35f, 0.3f);
		s.changee();
		// 0.3 is above exp(-2) of about 0.135, so the step is rejected; 0.1 below it is accepted,
		// raising the energy to 0.5.
		assertEquals(0.4, s.oscs[3].e(), 1e-6);
		s.random = floats(0.6f, 0.35f, 0.1f);
		s.changee();
		assertEquals(0.5, s.oscs[3].e(), 1e-6);
	}
	@Test
	public void debugPanelAppliesTThenScale(){
		Selteno s = selteno();
		HoDebugPanel p = new HoDebugPanel(s);
		// the scale field still empty: Reset applies T and resets, keeping t()'s scale
		s.d.add(1., 1.);
		p.tfT.setText("2");
		press(p.bReset);
		assertEquals(0, s.d.getPoints().length);
		for(Oscillator o : s.oscs) assertEquals(10., o.scale(), 0.);
		p.tfT.setText("50");
		p.tfScale.setText("4");
		press(p.bUpdate);
		assertEquals(50., s.t(), 0.);
		for(Oscillator o : s.oscs) assertEquals(4., o.scale(), 0.);
		// With T at 50 and a scale of 4, the label is expected to read 2.5x.
		assertEquals("Scale: 2.5x", s.pNorth.lScale.getText());
		p.setDebugText("debug");
		assertEquals("debug", p.lD.getText());
	}

	@Test
	public void qStartRunsAndStopEnds() throws InterruptedException {
		QSelteno s = qselteno();
		startAndStop(s, s.pNorth, 0.5);
	}
	@Test
	public void qResetUpdateAndViewSwitches(){
		QSelteno s = qselteno();
		s.d.add(1., 1.);
		s.pNorth.tfT.setText("3");
		press(s.pNorth.bReset);
		assertEquals(3., s.t(), 0.);
		assertEquals(0, s.d.getPoints().length);
		s.pNorth.tfT.setText("-1");
		press(s.pNorth.bUpdate);
		assertEquals(0., s.t(), 0.);
		switchViews(s, s.pNorth);
	}
	@Test
	public void qOscillatorRedrawsAfterResize(){
		QOscillator q = new QOscillator(0., 2.);
		Frame f = new Frame();
		f.setLayout(null);
		f.add(q);
		// pack makes the frame displayable, and the finally block disposes of it.
		f.pack();
		try {
			q.setSize(120, 120);
			q.paint(new BufferedImage(120, 120, BufferedImage.TYPE_INT_ARGB).getGraphics());
			// as a layout manager does: the four-int setBounds
			q.setSize(240, 240);
			BufferedImage big = new BufferedImage(240, 240, BufferedImage.TYPE_INT_ARGB);
			q.paint(big.getGraphics());
			// Pixel (200, 200) lies outside the first 120 by 120 paint area, so full alpha there
			// shows the second paint covered the new size.
			assertEquals(255, big.getRGB(200, 200) >>> 24);
		} finally {
			f.dispose();
		}
	}
	@Test
	public void qChangeeTakesAMetropolisStep(){
		QSelteno s = qselteno();
		s.oscs[3].e(3);
		// candidate 1 lies below level 3 and is taken
		s.random = floats(0.2f, 0.35f);
		s.changee();
		assertEquals(1., s.oscs[3].e(), 0.);
		// candidate 4 above 1 is taken with probability exp(-3), about 0.05
		s.random = floats(0.8f, 0.35f, 0.5f);
		s.changee();
		// 0.5 is above exp(-3) of about 0.05, so the step is rejected; 0.01 is accepted, moving
		// the level from 1 to 4.
		assertEquals(1., s.oscs[3].e(), 0.);
		s.random = floats(0.8f, 0.35f, 0.01f);
		s.changee();
		assertEquals(4., s.oscs[3].e(), 0.);
	}
}
