// Stand-in for the EJS runtime (not served by any registry here): no translation files ship here.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

public class TranslatorUtilClass {
	public TranslatorUtilClass(Simulation simulation) { }
}
