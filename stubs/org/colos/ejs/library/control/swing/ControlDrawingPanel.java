// Stand-in for the EJS runtime (not served by any registry here): the panel that holds the drawn elements.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.displayejs.ControlDrawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel extends ControlElement {
	private final DrawingPanel2D panel = new DrawingPanel2D();

	public Object getObject() { return panel; }

	protected void addChild(ControlElement child) { panel.addDrawable(((ControlDrawable) child).getElement()); }

	protected void apply(String property, Object value) {
		switch (property) {
		case "minimumX": panel.minimumX = toDouble(value); break;
		case "maximumX": panel.maximumX = toDouble(value); break;
		case "minimumY": panel.minimumY = toDouble(value); break;
		case "maximumY": panel.maximumY = toDouble(value); break;
		case "square": panel.square = toBoolean(value); break;
		case "background": panel.setBackground(toColor(value)); break;
		}
	}

	/** Repaints with the new values of its elements. */
	protected void refresh() {
		super.refresh();
		panel.repaint();
	}
}
