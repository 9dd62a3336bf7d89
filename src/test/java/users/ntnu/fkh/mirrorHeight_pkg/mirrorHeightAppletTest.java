/*
 * Drives the applet the way a host page would: a stub points the code and document bases at the
 * compiled classes folder, the applet goes into a visible Frame, init() runs, and then the page's
 * reset, initialize and stop calls are made on the event thread. The model is read back from the
 * applet's _model field and checked after each call. The frame is disposed in a finally block, so
 * a failing assertion leaves no window open.
 */
package users.ntnu.fkh.mirrorHeight_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static users.ntnu.fkh.mirrorHeight_pkg.mirrorHeightRulesTest.onEdt;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** The applet as its host runs it: a code base, a frame around it, init(), then the page's calls. */
@SuppressWarnings({ "deprecation", "removal" })
public class mirrorHeightAppletTest {

	@Test
	public void theAppletHoldsThePlayingSimulationThatThePageResetsAndInitializes() throws Exception {
		URL codeBase = new File("target/classes/").toURI().toURL();
		mirrorHeightApplet applet = new mirrorHeightApplet();
		// The stub answers the host questions the applet can ask: it is always active,
		// getParameter gives null for every name, and there is no applet context.
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return codeBase; }
			public URL getCodeBase() { return codeBase; }
			public String getParameter(String name) { return null; }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) { }
		});
		Frame host = new Frame();
		try {
			// Adding and showing happen on the event thread before init(), so the applet already
			// sits inside a parent Frame when init() runs.
			onEdt(() -> {
				host.add(applet);
				host.setSize(789, 434);
				host.setVisible(true);
			});
			applet.init();
			mirrorHeight m = (mirrorHeight) applet._model;
			assertSame(applet, m._getApplet());
			onEdt(() -> {
				assertTrue(SwingUtilities.isDescendingFrom(m._view.DrawingPanel, applet));
				assertTrue(m._view.DrawingPanel.isShowing());
				assertFalse(((JFrame) m._view.Frame).isShowing());
				assertTrue(m._simulation.isPlaying());
				// picx is moved off its initial -100 and the rays take a step, so the reset below
				// must restore picx and fan the rays from the source again, with X1[0] back at
				// pxc.
				m.picx = -150;
				m.step();
				applet._reset();
				assertEquals(-100, m.picx, 0);
				assertEquals(m.pxc, m.X1[0], 0);
				assertTrue(m._simulation.isPlaying());
				m.step();
				applet._initialize();
				assertEquals(m.pxc, m.X1[0], 0);
				// stop() runs on the event thread; after it returns, the test expects the model to
				// be paused and X1 to be null.
				applet.stop();
			});
			assertTrue(m._isPaused());
			assertNull(m.X1);
		} finally {
			host.dispose();
		}
	}
}
