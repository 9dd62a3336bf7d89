// Stand-in for the EJS runtime (not served by any registry here): no video capture here.
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
