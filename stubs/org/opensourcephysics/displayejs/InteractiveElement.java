// Stand-in for Open Source Physics (not served by any registry here): what the drawn elements share.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public abstract class InteractiveElement {
	/** How close, in pixels, a press must be to a hotspot. */
	protected static final int REACH = 5;
	public static final int POSITION = 1, TIP = 2;
	public double x, y, sizex, sizey;
	public boolean visible = true, enabled, enabledSecondary;
	public Color color = Color.black, secondaryColor = Color.black;
	public float stroke = 1;
	public String style = "", elementposition = "CENTERED";
	public Listener listener;

	/** Told where the user dragged a hotspot to. */
	public interface Listener {
		void dragged(int hotspot, double x, double y);
	}

	public abstract void draw(DrawingPanel2D panel, Graphics2D g);

	/** POSITION where the pixel is near the element's position, else 0. */
	public int hotspotAt(DrawingPanel2D panel, int px, int py) {
		return near(panel, x, y, px, py) ? POSITION : 0;
	}

	public double[] hotspotPoint(int hotspot) {
		return hotspot == TIP ? new double[] { x + sizex, y + sizey } : new double[] { x, y };
	}

	protected static boolean near(DrawingPanel2D panel, double x, double y, int px, int py) {
		return Math.abs(panel.xToPix(x) - px) <= REACH && Math.abs(panel.yToPix(y) - py) <= REACH;
	}

	/** Fills the shape with the colour and outlines it with the secondary colour; null draws nothing. */
	protected void paint(Graphics2D g, Shape shape) {
		if (color != null) {
			g.setColor(color);
			g.fill(shape);
		}
		if (secondaryColor != null) {
			g.setColor(secondaryColor);
			g.setStroke(new BasicStroke(stroke));
			g.draw(shape);
		}
	}
}
