package ccs.comp;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * A double-buffered canvas: subclasses draw in bpaint, on an offscreen image cleared to the
 * background.
 */
public abstract class BufferedCanvas extends Canvas {

	public abstract void bpaint(Graphics g);

	public void update(Graphics g){
		paint(g);
	}
	public void paint(Graphics g){
		Dimension d = getSize();
		if(d.width <= 0 || d.height <= 0) return;
		Image offscreen = createImage(d.width, d.height);
		Graphics og = offscreen.getGraphics();
		og.setColor(getBackground());
		og.fillRect(0, 0, d.width, d.height);
		og.setColor(getForeground());
		bpaint(og);
		og.dispose();
		g.drawImage(offscreen, 0, 0, null);
	}
}
