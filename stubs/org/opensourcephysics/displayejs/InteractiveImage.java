// Stand-in for Open Source Physics (not served by any registry here): a picture centred on its position; a
// negative width draws it mirrored.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

public class InteractiveImage extends InteractiveElement {
	private String name;
	private Image image;

	/** Loads the picture through ResourceLoader's search paths. */
	public void setImage(String name) {
		if (name.equals(this.name)) return;
		this.name = name;
		URL url = ResourceLoader.getResource(name);
		image = url == null ? null : new ImageIcon(url).getImage();
	}

	/** The whole picture is its hotspot. */
	public int hotspotAt(DrawingPanel2D panel, int px, int py) {
		double halfW = Math.abs(sizex) * panel.xScale() / 2, halfH = Math.abs(sizey) * panel.yScale() / 2;
		return Math.abs(px - panel.xToPix(x)) <= halfW && Math.abs(py - panel.yToPix(y)) <= halfH ? POSITION : 0;
	}

	public void draw(DrawingPanel2D panel, Graphics2D g) {
		if (image == null) return;
		double w = sizex * panel.xScale() / 2, h = Math.abs(sizey) * panel.yScale() / 2;
		double px = panel.xToPix(x), py = panel.yToPix(y);
		g.drawImage(image, (int) Math.round(px - w), (int) Math.round(py - h), (int) Math.round(px + w), (int) Math.round(py + h),
				0, 0, image.getWidth(null), image.getHeight(null), null);
	}
}
