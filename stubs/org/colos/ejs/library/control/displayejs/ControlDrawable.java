// Stand-in for the EJS runtime (not served by any registry here): the properties that drawn elements share, and
// the user's drag: the new point goes to x and y (sizex and sizey for an arrow's tip) where these are bound to
// variables, then the drag action runs.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;

public abstract class ControlDrawable extends ControlElement implements InteractiveElement.Listener {
	private final InteractiveElement element;

	protected ControlDrawable(InteractiveElement element) {
		this.element = element;
		element.listener = this;
	}

	public InteractiveElement getElement() { return element; }

	public Object getObject() { return element; }

	protected void apply(String property, Object value) {
		switch (property) {
		case "x": element.x = toDouble(value); break;
		case "y": element.y = toDouble(value); break;
		case "sizex": element.sizex = toDouble(value); break;
		case "sizey": element.sizey = toDouble(value); break;
		case "visible": element.visible = toBoolean(value); break;
		case "enabled": element.enabled = toBoolean(value); break;
		case "enabledSecondary": element.enabledSecondary = toBoolean(value); break;
		case "color": element.color = toColor(value); break;
		case "secondaryColor": element.secondaryColor = toColor(value); break;
		case "stroke": element.stroke = (float) toDouble(value); break;
		case "style": element.style = value.toString(); break;
		case "elementposition": element.elementposition = value.toString(); break;
		}
	}

	public void dragged(int hotspot, double x, double y) {
		if (hotspot == InteractiveElement.TIP) {
			userChanged("sizex", x - element.x);
			userChanged("sizey", y - element.y);
		} else {
			userChanged("x", x);
			userChanged("y", y);
		}
		userAction("dragaction");
	}
}
