// Stand-in for the EJS runtime (not served by any registry here): the view's element for an InteractiveImage.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveImage;

public class ControlImage extends ControlDrawable {
	public ControlImage() { super(new InteractiveImage()); }

	protected void apply(String property, Object value) {
		if (property.equals("image")) ((InteractiveImage) getElement()).setImage(value.toString());
		else super.apply(property, value);
	}
}
