// Stand-in for the EJS runtime (not served by any registry here): no external application is connected here.
package org.colos.ejs.library.external;

import org.colos.ejs.library.AbstractModel;

public class ExternalAppsHandler {
	public ExternalAppsHandler(AbstractModel model) { }

	/** Would send the initial conditions to the connected applications: there are none. */
	public void resetIC() { }
}
