// Stand-in for the EJS runtime (not served by any registry here): a slider over a range of doubles.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
	private static final int STEPS = 1000;
	private double minimum = 0, maximum = 1, value;

	public JSliderDouble() { super(0, STEPS, 0); }

	public double getDoubleValue() { return value; }

	/** Moves the knob to the value; like any setValue of a slider, this fires its change listeners. */
	public void setDoubleValue(double value) {
		this.value = value;
		setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
	}

	public void setDoubleMinimum(double minimum) {
		this.minimum = minimum;
		setDoubleValue(value);
	}

	public void setDoubleMaximum(double maximum) {
		this.maximum = maximum;
		setDoubleValue(value);
	}

	/** The user moved the knob: the value follows it. */
	double followKnob() {
		return value = minimum + (maximum - minimum) * getValue() / STEPS;
	}
}
