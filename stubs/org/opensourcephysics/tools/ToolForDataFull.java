// Stand-in for Open Source Physics (not served by any registry here): the full data analysis tool; none opens here.
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
