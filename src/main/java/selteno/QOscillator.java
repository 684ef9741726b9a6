/*
 * Draws one quantum oscillator panel: the parabolic potential, a light-gray line for each level 0
 * to 9 spanning its classical range, and the probability density of the current level as red bars
 * rising from that level's line. Densities and level lines depend only on panel size, so they are
 * cached in un2 and lines, dropped on any resize and rebuilt on the next paint. All drawing goes
 * into an offscreen image that is then copied to the screen.
 */
package selteno;

import ccs.math.AFunction;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

public class QOscillator extends Oscillator{
	//renders the squared eigenfunction of the current energy level in closed form
	public QOscillator(){}
	public QOscillator(double phi, double e) {
		super(phi, e);}
	public QOscillator(double phi, double e, boolean real, boolean mesh, int scale) {
		super(phi, e, real, mesh, scale);}
	
	/**
	 * Physicists' Hermite polynomials H0 to H9; the array length fixes how many levels get
	 * densities and lines.
	 */
	public static AFunction[] Hn = new AFunction[10];
	static{
		Hn[0] = new AFunction(){ public double f(double d) {return 1;}};//AFunctions are static
		Hn[1] = new AFunction(){ public double f(double d) {return 2*d;}};
		Hn[2] = new AFunction(){ public double f(double d) {return 4*d*d-2;}};
		Hn[3] = new AFunction(){ public double f(double d) {return 8*d*d*d-12*d;}};
		Hn[4] = new AFunction(){ public double f(double d) {return 16*d*d*d*d-48*d*d+12;}};
		Hn[5] = new AFunction(){ public double f(double d) {return 32*d*d*d*d*d-160*d*d*d+120*d;}};
		Hn[6] = new AFunction(){ public double f(double d) {return 64*d*d*d*d*d*d-480*d*d*d*d+720*d*d-120;}};
		Hn[7] = new AFunction(){ public double f(double d) {return 128*Math.pow(d,7)-1344*Math.pow(d,5)+3360*Math.pow(d,3)-1680*d;}};
		Hn[8] = new AFunction(){ public double f(double d) {return 256*Math.pow(d,8)-3584*Math.pow(d,6)+13440*Math.pow(d,4)-13440*d*d+1680;}};
		Hn[9] = new AFunction(){ public double f(double d) {return 512*Math.pow(d,9)-9216*Math.pow(d,7)+48384*Math.pow(d,5)-80640*Math.pow(d,3)+30240*d;}};
	}
	
	public double[][] un2;//[n][x]
	public static double RootPI = Math.pow(Math.PI,.5);
	public Rectangle[] lines;//for eigenvector lines

	public Dimension getPreferredSize() {return new Dimension(120, 120);}

	public void setSize(Dimension d) {
		super.setSize(d);
		un2 = null;
		lines = null;
	}
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		un2 = null;
		lines = null;
		// Unlike setSize, this also drops the offscreen image so paint recreates it at the new
		// size.
		offscreen = null;
	}

	public void populateUn2(){

		int x, halfWidth = getSize().width / 2;

		// Only x >= 0 is stored because Hn squared is even; paint mirrors each column about the
		// centre, and X runs from 0 to just under 5 across the half width.
		un2 = new double[Hn.length][halfWidth];
		for(int i=0; i<Hn.length; i++){
			AFunction nth = Hn[i];
			for(x=0; x<halfWidth; x++){
				double X = 5*x/(double)halfWidth;
				// Normalised density exp(-X^2) Hn(X)^2 / (2^n n! sqrt(pi)); for n = 0 at X = 0
				// this is 1/sqrt(pi), about 0.564.
				un2[i][x] = Math.exp(-X*X)*Math.pow(nth.f(X),2)/(Math.pow(2,i)*factorial(i)*RootPI);
			}
		}
	}

	public void populateLines(){
		lines = new Rectangle[Hn.length];
		int halfWidth = getSize().width / 2, bottom = getSize().height - 1;
		double scale = 5 / (double) halfWidth;
		for(int i=0; i<Hn.length; i++){
			// Endpoints are where the potential X^2/2 equals the level energy i+1/2. At width 120:
			// halfWidth 60, scale 1/12, so for i = 0 d = 12 and the line runs from x 48 to 72 at
			// bottom-6.
			double d = Math.pow(2*(i+.5),.5)/scale;//projected distance from [halfWidth,bottom-(int)((i+.5)/scale)]
			lines[i] = new Rectangle((int)(halfWidth-d), bottom-(int)((i+.5)/scale), (int)(2*d), 0);
		}
	}

	public void paint(Graphics g){
		Dimension d = getSize();
		if (offscreen == null) {
			offscreen = createImage(d.width, d.height);//double buffering
		}
		if (un2 == null) {
			populateUn2();
		}
		if(lines == null){
			populateLines();
		}
		Graphics og = offscreen.getGraphics();
		int halfWidth = d.width / 2, bottom = d.height - 1, right = d.width;
		int x; 
		int y_prev = 0; 
		int y_curr;
		int plotStart = 5;//absolute plot boundary in potential range (black curve)
		double scale = plotStart / (double) halfWidth; //energy units per pixel

		og.clearRect(0, 0, d.width, d.height);

		og.setColor(Color.lightGray);
		for(int j=0; j<Hn.length; j++){//eigenlines
			Rectangle r = lines[j];
			og.drawLine(r.x, r.y, r.x+r.width, r.y);
		}

		og.setColor(Color.black); 
		y_prev = 0;
		for (x=1; x<halfWidth-plotStart; x++){//potential
			// x pixels is x*scale units, so the height X^2/2 in pixels is 0.5*x^2*scale; at width
			// 120, x = 12 gives 6, meeting the end of the level 0 line.
			y_curr = (int)(.5*x*x*scale);
			og.drawLine(halfWidth+(x-1), bottom-y_prev, halfWidth+x, bottom-y_curr);
			og.drawLine(halfWidth-(x-1), bottom-y_prev, halfWidth-x, bottom-y_curr);
			y_prev = y_curr;
		}
		
		if(e<=9){//only levels with a precomputed wavefunction
			// A fractional level is truncated to the level below.
			int n = (int) e;
			double vertShift;
			int y;
			vertShift = 1;
			y = (int)(bottom-(n+.5)/scale);
			
			// Opacity 1-1/(5u+1) grows from 0 toward 1 with the density u, so u = 0.2 gives 0.5;
			// each bar rises u/scale pixels above the level line.
			og.setColor(new Color(1,0,0,(float) (1-1/(un2[n][0]*5+1))));
			og.drawLine(halfWidth,y,halfWidth,(int)(y-vertShift*un2[n][0]/scale));//drawing center line [0]
			for (x=1; x<halfWidth; x++){//wavefunction
				double uisq = un2[n][x];
				og.setColor(new Color(1,0,0,(float) (1-1/(uisq*5+1))));
				int X = halfWidth+x;
				int _X = halfWidth-x;
				og.drawLine(_X,y,_X,(int)(y-vertShift*uisq/scale));
				og.drawLine(X,y,X,(int)(y-vertShift*uisq/scale));
			}
		}

		g.drawImage(offscreen,0,0,null);
		og.dispose();
	}

	public int factorial(double m){
		return factorial((int)m);
	}

	public int factorial(int m){
		if(m<=1){
			return 1;
		}
		// Recursion stops at m <= 1, so 0! and negatives give 1; 9! = 362880 still fits an int.
		return m*factorial(m-1);
	}
}
