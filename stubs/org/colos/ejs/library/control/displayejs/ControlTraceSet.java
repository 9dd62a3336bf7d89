// Stand-in for the EJS runtime (not served by any registry here): the view's element for a TraceSet. Its x and y
// are arrays, one entry a trace; each refresh adds their points. visible is one boolean, or one per trace.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.TraceSet;

public class ControlTraceSet extends ControlDrawable {
	private double[] xs = new double[0], ys = new double[0];

	public ControlTraceSet() { super(new TraceSet()); }

	protected void apply(String property, Object value) {
		TraceSet set = (TraceSet) getElement();
		if (property.equals("x")) xs = (double[]) value;
		else if (property.equals("y")) ys = (double[]) value;
		else if (property.equals("elementnumber")) set.setNumberOfTraces((int) toDouble(value));
		else if (property.equals("maxpoints")) set.maxPoints = (int) toDouble(value);
		else if (property.equals("connected")) set.connected = toBoolean(value);
		else if (property.equals("visible") && value instanceof boolean[]) {
			set.visibleTraces = (boolean[]) value;
			set.visible = true;
		} else {
			if (property.equals("visible")) set.visibleTraces = null;
			super.apply(property, value);
		}
	}

	protected void refresh() {
		super.refresh();
		((TraceSet) getElement()).addPoints(xs, ys);
	}

	/** Clears the traces. */
	public void reset() { ((TraceSet) getElement()).clear(); }
}
