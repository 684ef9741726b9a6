// Example: an MDCanvas drawing a small 2D SystemCell. Particle 0 is drawn red; particle 3 sits at
// the right edge, so its periodic image shows at the left edge. Closing the window ends the program.
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import ccs.math.Vector2D;
import ccs.phys.mdfw.Particle;
import ccs.phys.mdfw.SystemCell;
import ccs.phys.mdfw.observer.MDCanvas;

public class MDCanvasExample {
	public static void main(String[] args){
		double[][] xy = {{5., 5.}, {2., 7.}, {7., 2.5}, {9.8, 4.}, {4., 0.2}};
		Particle[] ps = new Particle[xy.length];
		for(int i=0; i<ps.length; i++){
			ps[i] = new Particle(i, new Vector2D(xy[i][0], xy[i][1]), new Vector2D(), 1., 1.);
		}
		MDCanvas canvas = new MDCanvas();
		canvas.setSize(300, 300);
		Frame frame = new Frame("MDCanvasExample");
		frame.add(canvas);
		frame.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				System.exit(0);
			}
		});
		frame.pack();
		frame.setVisible(true);
		canvas.draw(new SystemCell(new Vector2D(10., 10.), ps));
	}
}
