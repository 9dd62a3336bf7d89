// Stand-in for the EJS runtime (not served by any registry here): an external application; none runs here.
package org.colos.ejs.library.external;

public interface ExternalApp {
}
