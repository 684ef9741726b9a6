package ccs.comp.ngraph;

import java.util.ArrayDeque;

/**
 * 2D data points that keep the latest bufferSize added. Points are added from one thread and read
 * while painting in another.
 */
public class AdditiveData2D {
	private ArrayDeque<double[]> points = new ArrayDeque<double[]>();
	private int bufferSize;
	String dataName = "";

	public AdditiveData2D(int bufferSize){
		this.bufferSize = bufferSize;
	}
	public void setDataName(String name){
		dataName = name;
	}
	public synchronized void add(double x, double y){
		points.addLast(new double[]{x, y});
		setBufferSize(bufferSize);
	}
	public synchronized void resetBuffer(){
		points.clear();
	}
	public synchronized void setBufferSize(int n){
		bufferSize = n;
		while(points.size() > n) points.removeFirst();
	}
	/**
	 * returns a copy of the points, oldest first, as {x, y} pairs.
	 */
	public synchronized double[][] getPoints(){
		return points.toArray(new double[0][]);
	}
}
