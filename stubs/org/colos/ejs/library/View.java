// Stand-in for the EJS runtime (not served by any registry here): what the stand-in Simulation calls on a view.
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

public interface View {
	ControlElement getElement(String name);

	/** Resets every element: traces are cleared, windows that wait for the reset are shown. */
	void reset();

	/** Runs the model's update() (unless switched off), pushes the model's values to the elements and repaints. */
	void update();
}
