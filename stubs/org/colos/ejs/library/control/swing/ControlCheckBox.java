// Stand-in for the EJS runtime (not served by any registry here): a check box bound to a boolean variable.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
	private final JCheckBox box = new JCheckBox();

	public ControlCheckBox() {
		box.addActionListener(e -> {
			userChanged("variable", box.isSelected());
			userAction("action");
		});
	}

	public Object getObject() { return box; }

	protected void apply(String property, Object value) {
		if (property.equals("variable") || property.equals("selected")) box.setSelected(toBoolean(value));
		else if (property.equals("text")) box.setText(value.toString());
		else if (property.equals("enabled")) box.setEnabled(toBoolean(value));
	}
}
