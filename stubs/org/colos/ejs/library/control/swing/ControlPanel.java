// Stand-in for the EJS runtime (not served by any registry here): a panel of the view.
package org.colos.ejs.library.control.swing;

import java.awt.Container;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
	private final JPanel panel = new JPanel();

	public Object getObject() { return panel; }

	protected Container getContainer() { return panel; }

	protected void apply(String property, Object value) {
		if (property.equals("layout")) setLayout(panel, value.toString());
	}
}
