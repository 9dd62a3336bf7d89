// Stand-in for Open Source Physics (not served by any registry here): the data analysis tool; none opens here.
package org.opensourcephysics.tools;

public class ToolForData {
	private static ToolForData tool;

	public static void setTool(ToolForData newTool) { tool = newTool; }
}
