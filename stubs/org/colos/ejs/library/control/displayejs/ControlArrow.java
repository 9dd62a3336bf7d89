// Stand-in for the EJS runtime (not served by any registry here): the view's element for an InteractiveArrow.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;

public class ControlArrow extends ControlDrawable {
	public ControlArrow() { super(new InteractiveArrow()); }
}
