package ccs.phys.mdfw.observer;

import ccs.comp.BufferedCanvas;
import ccs.math.MathVector;
import ccs.math.Vector2D;
import ccs.phys.mdfw.Particle;
import ccs.phys.mdfw.SystemCell;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Draws the state of the system cell.
 */
public class MDCanvas extends BufferedCanvas{
	
	private SystemCell systemCell;
	private int col1 = 0;
	private int col2 = 0;

	//properties
	private boolean[] periodics = {true, true}; 

	//reused objects
	private Vector2D calc = new Vector2D();
	
	//graph
	private Vector2D unit;  // scaling factor, [pixels/distance]
	/**
	 * Offset is in pixels.
	 */
	private Vector2D offset; // offset from the left-bottom corner of the canvas.
	
	/**
	 * Creates MDCanvas.
	 */
	public MDCanvas(){
		this.setBackground(Color.white);
	}
	
	/**
	 * The nulls make bpaint recompute scale and offset from the current canvas size and periodic
	 * flags.
	 */
	void resetSize(){
		this.unit = null;
		this.offset = null;
	}
	/**
	 * Sets whether the periodic boundary condition will be applied in the x direction or not.
	 * @param periodic whether the periodic boundary condition will be applied or not.
	 */
	void setPeriodicX(boolean periodic){
		this.periodics[0] = periodic;
		this.resetSize();
	}
	/**
	 * Sets whether the periodic boundary condition will be applied in the y direction or not.
	 * @param periodic whether the periodic boundary condition will be applied or not.
	 */
	void setPeriodicY(boolean periodic){
		this.periodics[1] = periodic;
		this.resetSize();
	}
	/**
	 * draws a system cell.
	 */
	public void draw(SystemCell cell){
		this.systemCell = cell;
		this.repaint();
	}
	
	/*
	 * calculates unit vector from cellsize and canvas size.
	 */
	protected Vector2D initUnit(MathVector cellSize){
		Vector2D unit = new Vector2D();
		Dimension compSize = this.getSize();
		for(int i=0; i<2; i++){
			int ww = (i == 0)?compSize.width:compSize.height;
			if(! this.periodics[i]){ //walls are at the first and the last
				// Without periodicity one extra unit of margin is kept, half on each side. Width
				// 300 and cell size 10 give 300/11, about 27.3 pixels per unit.
				unit.v(i, ww / (cellSize.v(i) + 1.));
			}else{
				unit.v(i, ww / cellSize.v(i));
			}
		}
		return unit;
	}
	/*
	 * calculates offset vector from the unit vector.
	 */
	protected Vector2D initOffset(MathVector cellSize, MathVector unit){
		Vector2D offset = new Vector2D();
		for(int i=0; i<2; i++){
			if(! this.periodics[i]){ //walls are at the first and the last
				// Half a unit, about 13.6 pixels in that example.
				offset.v(i, unit.v(i) * 0.5);
			}else{
				offset.v(i, 0.);
			}
		}
		return offset;
	}
	
	
	/**
	 * this method is called from repaint.
	 */
	public void bpaint(Graphics g){
		if(systemCell == null){
			g.drawString("ready...", 10, 10);
			return;
		}
		MathVector cellSize = systemCell.getSize();
		// Computed once. A later canvas resize keeps the old values until resetSize is called.
		if(unit == null){
			unit = initUnit(cellSize);
			offset = initOffset(cellSize, unit);
		}
		
		Particle[] particles = systemCell.getParticles();

		try{
			for(int i=0; i<particles.length; i++){
				// col1 and col2 are never changed after construction, so only particle 0 is drawn
				// red.
				if((i == col1) || (i == col2)) g.setColor(Color.red);
				else g.setColor(Color.black);
				MathVector pos =  particles[i].getPos(); 
				// A position that is not a Vector2D throws here, and the catch below drops the
				// whole frame.
				this.drawParticle(g, particles[i], (Vector2D)pos, offset, unit);
				double rad = particles[i].getDiameter()/2.;
				// draw periodic images of particles crossing the border
				if(this.periodics[0]){
					// A particle within its radius of an edge is drawn again, shifted by the cell
					// length, so it also shows on the opposite edge.
					if(pos.v(0) < rad){
						calc.substitute(pos);
						calc.x = calc.x + cellSize.v(0);
						this.drawParticle(g, particles[i], calc, offset, unit);
					}
					if(pos.v(0) > cellSize.v(0)-rad){
						calc.substitute(pos);
						calc.x = calc.x - cellSize.v(0);
						this.drawParticle(g, particles[i], calc, offset, unit);
					}
				}
				if(this.periodics[1]){
					if(pos.v(1) < rad){
						calc.substitute(pos);
						calc.y = calc.y + cellSize.v(1);
						this.drawParticle(g, particles[i], calc, offset, unit);
					}
					if(pos.v(1) > cellSize.v(1)-rad){
						calc.substitute(pos);
						calc.y = calc.y - cellSize.v(1);
						this.drawParticle(g, particles[i], calc, offset, unit);
					}
				}
			}
		}catch (RuntimeException e){
			//the frame is skipped on failure
		}
	}
	
	protected void drawParticle(Graphics g, Particle p, Vector2D pos, Vector2D offset, Vector2D unit){
		double dm = p.getDiameter();
		int x;
		int y;
		x = (int)(( pos.x - dm/2.)*unit.x+offset.x);
		// AWT y grows downward, so y is flipped against the height. pos.y + dm/2 is the top of the
		// bounding box.
		y = this.getSize().height - (int)(( pos.y + dm/2.)*unit.y+offset.y);
		g.drawOval(x, y,(int)(dm*unit.x), (int)(dm*unit.y));
	}
	
}
