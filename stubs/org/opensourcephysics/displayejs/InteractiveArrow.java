// Stand-in for Open Source Physics (not served by any registry here): an arrow, or a plain SEGMENT, from
// (x, y) to (x + sizex, y + sizey).
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveArrow extends InteractiveElement {
	/** The tip is a second hotspot where enabledSecondary is set. */
	public int hotspotAt(DrawingPanel2D panel, int px, int py) {
		if (enabledSecondary && near(panel, x + sizex, y + sizey, px, py)) return TIP;
		return super.hotspotAt(panel, px, py);
	}

	public void draw(DrawingPanel2D panel, Graphics2D g) {
		if (color == null) return;
		double x0 = panel.xToPix(x), y0 = panel.yToPix(y), x1 = panel.xToPix(x + sizex), y1 = panel.yToPix(y + sizey);
		g.setColor(color);
		g.setStroke(new BasicStroke(stroke, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		g.draw(new Line2D.Double(x0, y0, x1, y1));
		double length = Math.hypot(x1 - x0, y1 - y0);
		if (style.equals("SEGMENT") || length == 0) return;
		double head = 6 + 2 * stroke, ux = (x1 - x0) / length, uy = (y1 - y0) / length;
		Path2D.Double triangle = new Path2D.Double();
		triangle.moveTo(x1, y1);
		triangle.lineTo(x1 - head * ux + head / 2 * uy, y1 - head * uy - head / 2 * ux);
		triangle.lineTo(x1 - head * ux - head / 2 * uy, y1 - head * uy + head / 2 * ux);
		triangle.closePath();
		g.fill(triangle);
	}
}
