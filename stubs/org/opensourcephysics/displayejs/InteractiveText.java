// Stand-in for Open Source Physics (not served by any registry here): a text at a point; NORTH hangs it below the
// point, otherwise it is centred on it.
package org.opensourcephysics.displayejs;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveText extends InteractiveElement {
	public String text = "";

	public void draw(DrawingPanel2D panel, Graphics2D g) {
		FontMetrics metrics = g.getFontMetrics();
		float px = (float) panel.xToPix(x) - metrics.stringWidth(text) / 2f;
		float py = (float) panel.yToPix(y) + (elementposition.equals("NORTH") ? metrics.getAscent() : (metrics.getAscent() - metrics.getDescent()) / 2f);
		g.setColor(color);
		g.drawString(text, px, py);
	}
}
