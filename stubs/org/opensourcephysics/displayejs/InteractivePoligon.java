// Stand-in for Open Source Physics (not served by any registry here): a polygon through the points of two arrays.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractivePoligon extends InteractiveElement {
	public double[] xs = new double[0], ys = new double[0];
	public boolean closed;

	/** Polygons are not dragged here. */
	public int hotspotAt(DrawingPanel2D panel, int px, int py) { return 0; }

	public void draw(DrawingPanel2D panel, Graphics2D g) {
		int n = Math.min(xs.length, ys.length);
		if (n == 0) return;
		Path2D.Double path = new Path2D.Double();
		path.moveTo(panel.xToPix(xs[0]), panel.yToPix(ys[0]));
		for (int i = 1; i < n; i++) path.lineTo(panel.xToPix(xs[i]), panel.yToPix(ys[i]));
		if (closed) path.closePath();
		paint(g, path);
	}
}
