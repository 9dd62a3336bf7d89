// Stand-in for the EJS runtime (not served by any registry here): the view's element for an InteractiveParticle.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticle extends ControlDrawable {
	public ControlParticle() { super(new InteractiveParticle()); }
}
