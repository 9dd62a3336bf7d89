// Stand-in for Open Source Physics (not served by any registry here): a panel that draws elements in world
// coordinates and lets the user drag the enabled ones.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.opensourcephysics.displayejs.InteractiveElement;

public class DrawingPanel2D extends JPanel {
	public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
	/** One unit is as long in x as in y. */
	public boolean square;
	private final List<InteractiveElement> elements = new ArrayList<InteractiveElement>();
	private InteractiveElement dragged;
	private int hotspot;
	private double grabX, grabY;

	public DrawingPanel2D() {
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				dragged = SwingUtilities.isLeftMouseButton(e) ? pick(e.getX(), e.getY()) : null;
				if (dragged == null) return;
				double[] point = dragged.hotspotPoint(hotspot);
				grabX = point[0] - pixToX(e.getX());
				grabY = point[1] - pixToY(e.getY());
			}
			public void mouseDragged(MouseEvent e) {
				if (dragged != null && dragged.listener != null)
					dragged.listener.dragged(hotspot, pixToX(e.getX()) + grabX, pixToY(e.getY()) + grabY);
			}
			public void mouseReleased(MouseEvent e) { dragged = null; }
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	public void addDrawable(InteractiveElement element) { elements.add(element); }

	/** The last drawn enabled, visible element with a hotspot at the pixel. */
	private InteractiveElement pick(int px, int py) {
		for (int i = elements.size() - 1; i >= 0; i--) {
			InteractiveElement element = elements.get(i);
			hotspot = element.visible && element.enabled ? element.hotspotAt(this, px, py) : 0;
			if (hotspot != 0) return element;
		}
		return null;
	}

	/** Pixels per unit along x and along y. */
	public double xScale() {
		double sx = getWidth() / (maximumX - minimumX), sy = getHeight() / (maximumY - minimumY);
		return square ? Math.min(sx, sy) : sx;
	}

	public double yScale() {
		double sx = getWidth() / (maximumX - minimumX), sy = getHeight() / (maximumY - minimumY);
		return square ? Math.min(sx, sy) : sy;
	}

	/** The world range is centred in the panel. */
	public double xToPix(double x) { return getWidth() / 2.0 + (x - (minimumX + maximumX) / 2) * xScale(); }
	public double yToPix(double y) { return getHeight() / 2.0 - (y - (minimumY + maximumY) / 2) * yScale(); }
	public double pixToX(double px) { return (minimumX + maximumX) / 2 + (px - getWidth() / 2.0) / xScale(); }
	public double pixToY(double py) { return (minimumY + maximumY) / 2 - (py - getHeight() / 2.0) / yScale(); }

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		for (InteractiveElement element : elements) if (element.visible) element.draw(this, g2);
	}
}
