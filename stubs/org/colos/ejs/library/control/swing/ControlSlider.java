// Stand-in for the EJS runtime (not served by any registry here): a slider bound to a double variable.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
	private final JSliderDouble slider = new JSliderDouble();
	private boolean refreshing;

	public ControlSlider() {
		slider.addChangeListener(e -> {
			if (refreshing) return;
			userChanged("variable", slider.followKnob());
			userAction("dragaction");
		});
	}

	public Object getObject() { return slider; }

	protected void apply(String property, Object value) {
		refreshing = true;
		switch (property) {
		case "variable": slider.setDoubleValue(toDouble(value)); break;
		case "minimum": slider.setDoubleMinimum(toDouble(value)); break;
		case "maximum": slider.setDoubleMaximum(toDouble(value)); break;
		}
		refreshing = false;
	}
}
