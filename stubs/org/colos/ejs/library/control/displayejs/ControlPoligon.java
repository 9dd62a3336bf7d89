// Stand-in for the EJS runtime (not served by any registry here): the view's element for an InteractivePoligon,
// whose x and y are arrays.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractivePoligon;

public class ControlPoligon extends ControlDrawable {
	public ControlPoligon() { super(new InteractivePoligon()); }

	protected void apply(String property, Object value) {
		InteractivePoligon poligon = (InteractivePoligon) getElement();
		if (property.equals("x")) poligon.xs = (double[]) value;
		else if (property.equals("y")) poligon.ys = (double[]) value;
		else if (property.equals("closed")) poligon.closed = toBoolean(value);
		else super.apply(property, value);
	}
}
