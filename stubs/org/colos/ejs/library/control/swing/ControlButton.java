// Stand-in for the EJS runtime (not served by any registry here): a button that runs an action.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
	private final JButton button = new JButton();

	public ControlButton() {
		button.addActionListener(e -> userAction("action"));
	}

	public Object getObject() { return button; }

	protected void apply(String property, Object value) {
		if (property.equals("text")) button.setText(value.toString());
		else if (property.equals("enabled")) button.setEnabled(toBoolean(value));
	}
}
