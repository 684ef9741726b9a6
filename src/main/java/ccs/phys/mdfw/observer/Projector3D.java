package ccs.phys.mdfw.observer;

import ccs.comp.BufferedCanvas;
import ccs.comp.d3.ColorRenderer;
import ccs.math.MathVector;
import ccs.phys.mdfw.Particle;
import ccs.phys.mdfw.SimulationSystem;
import ccs.phys.mdfw.SystemObserver;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Shows the cell's particles in perspective, seen from a little above one side, in a window of
 * its own. Closing the window ends the program.
 */
public class Projector3D extends SystemObserver {
	private ColorRenderer renderer = new ColorRenderer(Color.gray);
	private volatile double[][] spheres = new double[0][];
	private BufferedCanvas canvas = new BufferedCanvas(){
		public void bpaint(Graphics g){
			renderer.render(g, spheres);
		}
	};

	public Projector3D(int width, int height){
		Frame frame = new Frame("Projector3D");
		canvas.setBackground(Color.white);
		canvas.setSize(width, height);
		frame.add(canvas);
		frame.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				System.exit(0);
			}
		});
		frame.pack();
		frame.setVisible(true);
	}
	public void setSteadyRenderer(ColorRenderer renderer){
		this.renderer = renderer;
	}
	public void observe(SimulationSystem sys){
		MathVector size = sys.getSystemCell().getSize();
		Particle[] ps = sys.getSystemCell().getParticles();
		double l = size.v(0);
		double f = Math.min(canvas.getWidth(), canvas.getHeight());
		double sin = Math.sin(0.5), cos = Math.cos(0.5), sinT = Math.sin(0.35), cosT = Math.cos(0.35);
		double[][] s = new double[ps.length][];
		for(int i=0; i<ps.length; i++){
			MathVector p = ps[i].getPos();
			// turned about the vertical axis, then tilted, around the cube's centre
			double x = p.v(0) - size.v(0) / 2., y = p.v(1) - size.v(1) / 2., z = p.v(2) - size.v(2) / 2.;
			double x1 = cos * x + sin * z, z1 = -sin * x + cos * z;
			double y2 = cosT * y - sinT * z1, z2 = sinT * y + cosT * z1 + 2. * l;
			s[i] = new double[]{canvas.getWidth() / 2. + f * x1 / z2, canvas.getHeight() / 2. - f * y2 / z2,
				f * ps[i].getDiameter() / 2. / z2, (z2 - l) / (2. * l)};
		}
		spheres = s;
		canvas.repaint();
		// paces the run so that the motion can be followed
		try {Thread.sleep(20);} catch(InterruptedException e) {}
	}
}
