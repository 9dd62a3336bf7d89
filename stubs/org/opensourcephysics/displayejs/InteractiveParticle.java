// Stand-in for Open Source Physics (not served by any registry here): an ellipse or a rectangle.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RectangularShape;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveParticle extends InteractiveElement {
	public void draw(DrawingPanel2D panel, Graphics2D g) {
		double w = Math.abs(sizex) * panel.xScale(), h = Math.abs(sizey) * panel.yScale();
		double px = panel.xToPix(x), py = panel.yToPix(y);
		// The position is the centre, or the lower left corner with SOUTH_WEST.
		if (elementposition.equals("SOUTH_WEST")) py -= h;
		else {
			px -= w / 2;
			py -= h / 2;
		}
		RectangularShape shape = style.equals("RECTANGLE") ? new Rectangle2D.Double() : new Ellipse2D.Double();
		shape.setFrame(px, py, w, h);
		paint(g, shape);
	}
}
