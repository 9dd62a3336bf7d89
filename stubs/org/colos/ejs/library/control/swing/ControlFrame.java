// Stand-in for the EJS runtime (not served by any registry here): a window of the view.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlElement {
	private final JFrame frame = new JFrame();
	private boolean visible, waitForReset, captured, exit;

	public ControlFrame() {
		// A listener, not JFrame.EXIT_ON_CLOSE, which a sandboxed applet may not set.
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				if (!exit) return;
				runAction("onExit");
				System.exit(0);
			}
		});
	}

	public Object getObject() { return frame; }

	protected Container getContainer() { return frame.getContentPane(); }

	protected void apply(String property, Object value) {
		switch (property) {
		case "title": frame.setTitle(value.toString()); break;
		case "layout": setLayout(frame.getContentPane(), value.toString()); break;
		case "background": frame.getContentPane().setBackground(toColor(value)); break;
		case "size": int[] s = toInts(value); frame.setSize(s[0], s[1]); break;
		case "location":
			int[] l = toInts(value);
			GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
			int screen = EjsControl.getDefaultScreen();
			Rectangle origin = screen >= 0 && screen < screens.length ? screens[screen].getDefaultConfiguration().getBounds() : new Rectangle();
			frame.setLocation(origin.x + l[0], origin.y + l[1]);
			break;
		case "exit": exit = toBoolean(value); break;
		case "waitForReset": waitForReset = toBoolean(value); break;
		case "visible": visible = toBoolean(value); show(); break;
		}
	}

	/** A window that waits for the reset shows at the first reset. */
	public void reset() {
		waitForReset = false;
		show();
	}

	private void show() {
		if (!waitForReset && !captured) frame.setVisible(visible);
	}

	/** Hands the window's content to an applet; the window never shows after this. */
	public Container capture() {
		captured = true;
		frame.setVisible(false);
		return frame.getContentPane();
	}
}
