// Stand-in for Open Source Physics (not served by any registry here): runtime settings.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
	/** Whether a data export tool is loaded; none exists here. */
	public static boolean loadExportTool = true;

	/** name: SYSTEM, CROSS_PLATFORM, an installed look and feel's name (such as Metal or Nimbus) or a class name. */
	public static void setLookAndFeel(boolean decorated, String name) {
		JFrame.setDefaultLookAndFeelDecorated(decorated);
		JDialog.setDefaultLookAndFeelDecorated(decorated);
		String className = name;
		if (name.equalsIgnoreCase("SYSTEM")) className = UIManager.getSystemLookAndFeelClassName();
		else if (name.equalsIgnoreCase("CROSS_PLATFORM")) className = UIManager.getCrossPlatformLookAndFeelClassName();
		else for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
			if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
		try {
			UIManager.setLookAndFeel(className);
		} catch (Exception exc) {
			System.err.println("Look and feel not found: " + name);
		}
	}
}
