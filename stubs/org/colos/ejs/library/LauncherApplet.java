// Stand-in for the EJS runtime (not served by any registry here): the applet that a web page's host starts.
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;

import org.colos.ejs.library.control.swing.ControlFrame;

@SuppressWarnings({ "deprecation", "removal" })
public class LauncherApplet extends JApplet {
	public AbstractModel _model;
	public Simulation _simulation;
	public View _view;
	private Container captured;

	/** Subclasses build their model here. */
	public void init() { }

	/** The frame that holds the applet in its host, or null. */
	public Frame getParentFrame() {
		for (Container c = getParent(); c != null; c = c.getParent()) if (c instanceof Frame) return (Frame) c;
		return null;
	}

	/** Takes the named window's content into the applet; the window itself never shows. */
	public void captureWindow(AbstractModel model, String windowName) {
		captured = ((ControlFrame) model.getView().getElement(windowName)).capture();
	}

	void showCaptured() {
		if (captured == null) return;
		setContentPane(captured);
		validate();
		repaint();
	}
}
