// Stand-in for the EJS runtime (not served by any registry here): the view's element for an InteractiveText.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveText;

public class ControlText extends ControlDrawable {
	public ControlText() { super(new InteractiveText()); }

	protected void apply(String property, Object value) {
		if (property.equals("text")) ((InteractiveText) getElement()).text = value.toString();
		else super.apply(property, value);
	}
}
