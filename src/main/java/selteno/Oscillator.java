/*
 * Draws one harmonic oscillator whose amplitude r is sqrt(2e) and whose angle is t+phi. In real
 * mode only the horizontal axis and a dot at x = scale*r*sin(t+phi) are drawn. In phase mode it
 * also draws a vertical axis, the circle of radius scale*r, the dot's vertical coordinate and,
 * when meshp is set, a grid spaced ds pixels apart. Each paint builds the picture in a fresh
 * offscreen image and copies it to the screen.
 */
package selteno;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

/**
 * this is a panel that draws an oscillator.
 */
public class Oscillator extends Panel{
  double t = 0.;        // time
  double phi;           // phase
  double e;             // energy
  double r;             // radius
  boolean meshp;            // mesh drawn
  boolean realp;            // real p or y
  int dr = 9;           // dot size
  int ds;           //mesh interval
  /**
   * Pixels per unit of amplitude. With a scale of 10 and an e of 10, the dot reaches about 45
   * pixels from the centre.
   */
  double scale;       //scale setting  -- unit : canvas / full amplitude
  
  Image offscreen;
  
	/**
	 * Constructor
	 */
  public Oscillator() {
		this(0., 10., true, false, 10);
  }
	/**
	 * Constructor
	 */
  public Oscillator(double phi, double e){
		this(phi, e, true, false, 10);
  }
	/**
	 * Constructor
	 */
  public Oscillator(double phi, double e, boolean realp, boolean meshp, int scale) {
    super();
    	this.realp = realp;
		this.meshp = meshp;
		// The field is set directly here, so ds stays 0 until scale(double) is called.
		this.scale = scale;
    
    this.phi = phi;
		this.e(e);
  }
  public double e(){
    return this.e;
  }
  public void e(double e){
    if(e < 0.) this.e = 0.;
    else this.e = e;
    // Example: an e of 10 gives r = sqrt(20), about 4.47.
    this.r = Math.pow(2.*e, 0.5);
    
  }
  public double phi(){
    return this.phi;
  }
  public void phi(double phi){
    this.phi = phi;
  }
  public double t(){
    return this.t;
  }
  public void t(double t){
    this.t = t;
  }
  public void meshp(boolean b){
    this.meshp = b;
  }
  public void realp(boolean b){
    this.realp = b;
  }
  public double scale(){
    return this.scale;
  }
	public void scale(double d){
		this.scale = d;
		// Mesh spacing is ten times the scale. It is replaced by 10 if two spacings exceed the
		// shorter edge and raised to 2 if smaller. On a 100-pixel panel, scale 2 gives 20, while
		// scale 10 gives 200 and falls back to 10. Before layout the edge is 0, so any positive
		// spacing falls back to 10.
		this.ds = (int)(10. * d);
		if(this.ds*2 > this.getShorterEdge() ){
			this.ds = 10;
		}else if(ds < 2){
			this.ds = 2;
		}
	}
	public Dimension getPreferredSize(){
    return new Dimension(100, 100);
	}
	public Dimension getMinimumSize(){
    return this.getPreferredSize();
	}
	public int getShorterEdge(){
		return this.getWidth() < this.getHeight() ? this.getWidth(): this.getHeight();
	}
	public void update(Graphics g){
		// Skips the default background clear, since paint covers the panel from the offscreen
		// image.
		paint(g);
	}

	public void paint(Graphics g){
		Dimension d = this.getSize();
		if(offscreen == null) offscreen = this.createImage(d.width, d.height); 
		Graphics og = offscreen.getGraphics();
		super.paint(og);
		int halfW = d.width/2;
		int halfH = d.height/2;

		int x, y;
		// mesh
		if(!this.realp){
			if(this.meshp){
				og.setColor(Color.lightGray);
				for(int i=0; i<halfW; i = i + this.ds){
				    og.drawLine(halfW+i, 0, halfW+i, d.height);
				    og.drawLine(halfW-i, 0, halfW-i, d.height);
				    og.drawLine(0, halfH+i, d.width, halfH+i);
				    og.drawLine(0, halfH-i, d.width, halfH-i);
				}
				og.setColor(Color.black);
			}
		}
		// real line, phase line, radius
		og.drawLine(0, halfH, d.width, halfH); //real axis is the same direction
		// cal x y point in the space
	    x = (int)(this.scale * r * Math.sin(this.t + this.phi));

		if(!this.realp){
		  	og.drawLine(halfW, 0, halfW, d.height);
		  	// Negated because screen y grows downward, so a positive cosine is drawn above the
		  	// centre.
		  	y = (int)(-this.scale* r * Math.cos(this.t + this.phi));
			og.setColor(Color.gray);
        	og.drawOval(halfW - (int)(this.scale*r), halfH - (int)(this.scale*r), (int)(this.scale*2.*r), (int)(this.scale*2.*r));
		}else{
			y = 0;
		}
		// The clip is the circle's bounding square widened by the dot size, and only the dot is
		// drawn after it.
		og.setClip(halfW - (int)(this.scale*r) - dr/2, halfH - (int)(this.scale*r) - dr/2, (int)(this.scale * 2.*r) + dr, (int)(this.scale*2.*r) + dr);
  		og.setColor(Color.blue);
		og.fillOval(halfW + x - dr/2, halfH + y - dr/2, dr, dr);
	 	g.drawImage(offscreen, 0, 0, null);
	 	og.dispose();
	 	// Dropping the image makes the next paint allocate one at the current size, so a resized
	 	// panel gets a matching buffer.
	 	offscreen = null;
	}
}
