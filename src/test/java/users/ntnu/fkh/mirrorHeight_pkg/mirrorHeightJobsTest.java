/*
 * Exercises the running program through its Swing widgets. Each test starts the model, finds
 * buttons, sliders, menu items and dialogs among the showing windows, clicks them or dispatches
 * synthetic mouse events on the drawing panel, and then checks the model's fields or the painted
 * pixels. The static helpers find, showing and waitFor poll, because windows and the play loop
 * change state asynchronously. Each test stores its model in m so close() can end it with _onExit
 * and dispose every window.
 */
package users.ntnu.fkh.mirrorHeight_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static users.ntnu.fkh.mirrorHeight_pkg.mirrorHeightRulesTest.onEdt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.security.Permission;
import java.util.LinkedList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

/** The jobs a user does, through the window as the program builds it. */
public class mirrorHeightJobsTest {
	/**
	 * The model of the current test; it stays null when the test starts the program through
	 * main(), and close() checks for that.
	 */
	private mirrorHeight m;

	/**
	 * Runs once before any test, so resources under users/ntnu/fkh/ resolve; the intro page's URL
	 * is checked against this same path.
	 */
	@BeforeClass
	public static void findResourcesAsTheStartsDo() { ResourceLoader.addSearchPath("users/ntnu/fkh/"); }

	@After
	public void close() throws Exception {
		// _onExit runs on the event thread, where the play loop also runs. Every window is
		// disposed afterwards, including those opened by main() when m is null.
		if (m != null) onEdt(m::_onExit);
		for (Window window : Window.getWindows()) window.dispose();
	}

	/**
	 * Depth-first search of root's descendants for the first showing component of the given type
	 * that passes test. root itself is not tested, and the result is null when nothing matches.
	 */
	static <T> T find(Container root, Class<T> type, Predicate<T> test) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c) && c.isShowing() && test.test(type.cast(c))) return type.cast(c);
			T found = c instanceof Container ? find((Container) c, type, test) : null;
			if (found != null) return found;
		}
		return null;
	}

	static <T> T showing(Class<T> type, Predicate<T> test) throws Exception {
		// Scans every window up to 100 times, 50 ms apart (about 5 seconds), testing each window
		// itself and then its descendants. The sleep is in the loop update, so it follows each
		// full scan.
		for (int i = 0; i < 100; i++, Thread.sleep(50)) for (Window window : Window.getWindows()) {
			if (type.isInstance(window) && window.isShowing() && test.test(type.cast(window))) return type.cast(window);
			T found = find(window, type, test);
			if (found != null) return found;
		}
		// Reached only when nothing matched on any scan, so the failure names the missing type.
		throw new AssertionError("Not showing: " + type.getSimpleName());
	}

	static void waitFor(BooleanSupplier condition) throws Exception {
		// Waits up to 400 × 50 ms = 20 seconds, then asserts the condition once more, so a timeout
		// fails the test instead of passing silently.
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) Thread.sleep(50);
		assertTrue(condition.getAsBoolean());
	}

	/** Plays faster until the model has paused itself. */
	private void runUntilEveryRayStopped() throws Exception {
		// setFPS(1000) sets the timer delay to 1000 / 1000 = 1 ms, so the rays reach their stops
		// quickly.
		m._simulation.setFPS(1000);
		waitFor(m::_isPaused);
	}

	private void stepWithoutView(int steps) throws Exception {
		// Repeats one step followed by update, like a loop pass but without refreshing the view.
		// This moves the rays away from the source before an action is tested.
		onEdt(() -> { for (int i = 0; i < steps; i++) { m.step(); m.update(); } });
	}

	private void mouse(int id, double x, double y) {
		DrawingPanel2D panel = m._view.DrawingPanel;
		// World coordinates become panel pixels, rounded to the nearest pixel; for example, an
		// xToPix of 394.6 lands on pixel 395. The event is a single left-button click.
		panel.dispatchEvent(new MouseEvent(panel, id, 0, InputEvent.BUTTON1_DOWN_MASK, (int) Math.round(panel.xToPix(x)),
				(int) Math.round(panel.yToPix(y)), 1, false, MouseEvent.BUTTON1));
	}

	private void drag(double fromX, double fromY, double toX, double toY) throws Exception {
		// Press, one drag to the midpoint, a drag to the end and a release, all in one
		// event-thread task, so no loop pass can run between them.
		onEdt(() -> {
			mouse(MouseEvent.MOUSE_PRESSED, fromX, fromY);
			mouse(MouseEvent.MOUSE_DRAGGED, (fromX + toX) / 2, (fromY + toY) / 2);
			mouse(MouseEvent.MOUSE_DRAGGED, toX, toY);
			mouse(MouseEvent.MOUSE_RELEASED, toX, toY);
		});
	}

	/**
	 * The state just after the rays fan again: every ray is at the source's x, still moving
	 * (status true), and holds a one-point trace starting at x = pxc.
	 */
	private void assertRaysFanFromTheSource() {
		for (int i = 0; i < m.n; i++) {
			assertEquals(m.pxc, m.X1[i], 0);
			assertTrue(m.status[i]);
			LinkedList<double[]> trace = m._view.TraceSet1.getTraces().get(i);
			assertEquals(1, trace.size());
			assertEquals(m.pxc, trace.getFirst()[0], 0);
		}
	}

	@Test
	public void startOpensTheWindowThatPlaysUntilEveryRayHasStopped() throws Exception {
		// main() builds the window titled Frame and plays. The button first reads pause, and its
		// label turning to play shows that the model paused itself after every ray stopped.
		mirrorHeight.main(new String[0]);
		JFrame frame = showing(JFrame.class, f -> f.getTitle().equals("Frame"));
		assertEquals(new Dimension(789, 434), frame.getSize());
		for (String text : new String[] { "reset", "init" }) assertNotNull(find(frame, JButton.class, b -> b.getText().equals(text)));
		assertNotNull(find(frame, JCheckBox.class, b -> b.getText().equals("show trace")));
		assertNotNull(find(frame, JSliderDouble.class, s -> true));
		JButton playpause = find(frame, JButton.class, b -> b.getText().equals("pause"));
		waitFor(() -> playpause.getText().equals("play"));
	}

	@Test
	public void playPauseTogglesTheLoopAndItsLabel() throws Exception {
		// The String[] constructor leaves the loop playing, while the no-argument one leaves the
		// model paused, as the rules tests show.
		m = new mirrorHeight(new String[0]);
		onEdt(() -> {
			m._view.playpause.doClick();
			assertTrue(m._isPaused());
			assertEquals("play", m._view.playpause.getText());
			m._view.playpause.doClick();
			assertTrue(m._simulation.isPlaying());
			assertEquals("pause", m._view.playpause.getText());
		});
	}

	@Test
	public void resetBringsBackEveryInitialValueClearsTracesAndPlays() throws Exception {
		m = new mirrorHeight(new String[0]);
		// The rays are first run to a stop, so the reset must be the thing that restarts the loop.
		// The three changed variables must then return to their initial values.
		runUntilEveryRayStopped();
		onEdt(() -> {
			m.picx = -150;
			m.height = 50;
			m.showi = true;
			m._view.reset.doClick();
			assertEquals(-100, m.picx, 0);
			assertEquals(200 / 6.0, m.height, 0);
			assertFalse(m.showi);
			assertEquals(0, m.t, 0);
			assertRaysFanFromTheSource();
			assertTrue(m._simulation.isPlaying());
			assertEquals("pause", m._view.playpause.getText());
		});
	}

	@Test
	public void initOnceStoppedFansTheRaysAgainAndPlays() throws Exception {
		m = new mirrorHeight(new String[0]);
		// Init is disabled while the rays move and enabled once they stop. Waiting for the
		// disabled state first ensures that the later enabled check follows a real stop.
		waitFor(() -> !m._view.init.isEnabled());
		runUntilEveryRayStopped();
		onEdt(() -> {
			assertTrue(m._view.init.isEnabled());
			m._view.init.doClick();
			assertRaysFanFromTheSource();
			assertTrue(m._simulation.isPlaying());
			assertFalse(m._view.init.isEnabled());
		});
	}

	@Test
	public void showTraceOnceStoppedShowsTheBackwardRaysMeetingAtTheImage() throws Exception {
		m = new mirrorHeight(new String[0]);
		waitFor(() -> !m._view.showI.isEnabled());
		runUntilEveryRayStopped();
		onEdt(() -> {
			m._view.showI.doClick();
			assertTrue(m.showi);
			assertTrue(m._view.TraceSet2.visible);
		});
		// Each ray shows exactly one of its two traces. For each reflected ray (showt2 false), the
		// backward trace must cross x = -pxc at height pyc, found by linear interpolation between
		// the two points around that line. For example, a = (90, 5), b = (110, 15) and -pxc = 100
		// give 5 + 10 × 10 / 20 = 10. The trace must also end to the right of that line.
		int reflected = 0;
		for (int i = 0; i < m.n; i++) {
			assertEquals(!m.showt2[i], m.showt[i]);
			if (m.showt2[i]) continue;
			reflected++;
			List<double[]> trace = m._view.TraceSet2.getTraces().get(i);
			for (int k = 1; k < trace.size(); k++) {
				double[] a = trace.get(k - 1), b = trace.get(k);
				if (a[0] <= -m.pxc && b[0] > -m.pxc) assertEquals(m.pyc, a[1] + (b[1] - a[1]) * (-m.pxc - a[0]) / (b[0] - a[0]), 1e-6);
			}
			assertTrue(trace.get(trace.size() - 1)[0] > -m.pxc);
		}
		// At least one ray hits the mirror and at least one misses it.
		assertTrue(reflected > 0 && reflected < m.n);
		// The update after the click finds every ray stopped and plays one pass before the model pauses again.
		waitFor(() -> m._view.showI.isEnabled());
		onEdt(() -> m._view.showI.doClick());
		// The second click hides the backward traces, so every forward trace shows again.
		assertFalse(m.showi);
		for (int i = 0; i < m.n; i++) assertTrue(m.showt[i]);
	}

	@Test
	public void theSliderMovesThePictureAndTheSourceFollows() throws Exception {
		m = new mirrorHeight();
		onEdt(() -> {
			JSliderDouble slider = m._view.slider;
			// Moving the slider 100 to the left sets picx to the slider's value, and the source
			// keeps its offset dpx from the picture.
			slider.setValue(slider.getValue() - 100);
			assertEquals(slider.getDoubleValue(), m.picx, 0);
			assertTrue(m.picx < -100);
			assertEquals(m.picx + m.dpx, m.pxc, 1e-12);
			assertEquals(m.pxc, m._view.source.x, 0);
		});
	}

	@Test
	public void localeSwitchesTheLabelsToTraditionalChineseAndInitializes() throws Exception {
		m = new mirrorHeight();
		// The steps move the rays off the source, so the fan check after the locale change shows
		// that the change also initializes the model.
		stepWithoutView(5);
		onEdt(() -> m.locale("zh_tw"));
		assertEquals("重設", m._view.reset.getText());
		assertEquals("初始化", m._view.init.getText());
		assertEquals("顯示軌跡", m._view.showI.getText());
		assertEquals("物", m._view.Textobj.text);
		assertEquals("像", m._view.Textimg.text);
		assertEquals("面鏡", m._view.Textmirror.text);
		assertRaysFanFromTheSource();
	}

	@Test
	public void closingTheWindowEndsTheModelAndTheProgram() throws Exception {
		m = new mirrorHeight(new String[0]);
		// exit records the status passed to System.exit. The security manager allows every other
		// permission and turns the exit into a SecurityException, so the test JVM keeps running.
		// The finally block removes it again.
		int[] exit = { -1 };
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission permission) { }
			public void checkExit(int status) {
				exit[0] = status;
				throw new SecurityException("exit");
			}
		});
		try {
			JFrame frame = (JFrame) m._view.Frame;
			onEdt(() -> {
				try {
					// The exit's SecurityException propagates out of the dispatch and is expected
					// here.
					frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
				} catch (SecurityException expected) { }
			});
		} finally {
			System.setSecurityManager(null);
		}
		assertEquals(0, exit[0]);
		assertTrue(m._isPaused());
		assertNull(m.X1);
	}

	@Test
	public void theWindowDrawsTheMirrorSourcePicturesAndArrows() throws Exception {
		m = new mirrorHeight();
		DrawingPanel2D panel = m._view.DrawingPanel;
		// Paints the panel into an offscreen image of the same size, so pixels can be read at
		// world coordinates through pixel().
		BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
		onEdt(() -> panel.paint(image.getGraphics()));
		// The mirror is sampled two pixels left of x = 0 at mid height, then the source, then a
		// point inside the picture. For the image, a point at y = -10 must be redder than one at y
		// = 30.
		Color mirror = pixel(panel, image, -2, 0, m.yc + m.height / 2), source = pixel(panel, image, 0, m.pxc, m.pyc);
		Color picture = pixel(panel, image, 0, m.picx - m.imageW / 4, m.picy + m.imageH / 4);
		Color seenImage = pixel(panel, image, 0, -m.picx + m.imageW / 4, -10), hiddenImage = pixel(panel, image, 0, -m.picx + m.imageW / 4, 30);
		assertTrue(mirror.getRed() + mirror.getGreen() + mirror.getBlue() < 150);
		assertTrue(source.getBlue() > source.getRed() + 50);
		assertEquals(new Color(238, 230, 208), picture);
		assertTrue(seenImage.getRed() > hiddenImage.getRed() + 10);
		assertEquals(Color.blue, pixel(panel, image, 0, m.barx, m.bary + m.bardy / 2));
		Color imageArrow = pixel(panel, image, 0, -m.barx, m.bary + m.bardy / 4);
		assertTrue(imageArrow.getBlue() > imageArrow.getRed() + 50);
		assertEquals("Object Mirror Image", m._view.Textobj.text + " " + m._view.Textmirror.text + " " + m._view.Textimg.text);
	}

	private static Color pixel(DrawingPanel2D panel, BufferedImage image, int dx, double x, double y) {
		// dx shifts the sample horizontally in pixels; the rounding matches the mouse helper.
		return new Color(image.getRGB((int) Math.round(panel.xToPix(x)) + dx, (int) Math.round(panel.yToPix(y))));
	}

	@Test
	public void draggingTheSourceKeepsItLeftOfTheMirrorAndFansTheRaysAgain() throws Exception {
		m = new mirrorHeight();
		double pxc = m.pxc, pyc = m.pyc;
		// Pressing on the source and dragging by (-20, -10) moves it to within a tolerance of 1,
		// allowing for pixel rounding. The later drag to x = 40 is clamped to -size.
		drag(pxc, pyc, pxc - 20, pyc - 10);
		assertEquals(pxc - 20, m.pxc, 1);
		assertEquals(pyc - 10, m.pyc, 1);
		assertRaysFanFromTheSource();
		drag(m.pxc, m.pyc, 40, m.pyc);
		assertEquals(-m.size, m.pxc, 0);
	}

	@Test
	public void draggingThePictureHandleMovesPictureAndSourceWithinTheClamps() throws Exception {
		m = new mirrorHeight();
		double dpx = m.dpx;
		// The drag changes picx from -100 to about -130, but picy stays 0. Dragging to the origin
		// clamps picx to -imageH/4 - size.
		drag(m.picx, m.picy, m.picx - 30, m.picy + 15);
		assertEquals(-130, m.picx, 1);
		assertEquals(0, m.picy, 0);
		assertEquals(m.picx + dpx, m.pxc, 1e-12);
		assertRaysFanFromTheSource();
		drag(m.picx, m.picy, 0, 0);
		assertEquals(-m.imageH / 4 - m.size, m.picx, 1e-12);
	}

	@Test
	public void draggingThePictureFansTheRaysAgain() throws Exception {
		m = new mirrorHeight();
		stepWithoutView(5);
		// The press lands 20 units right of and above the handle, yet a 10-unit drag to the left
		// still moves picx from -100 to about -110, so the picture can be grabbed away from its
		// handle.
		drag(m.picx + 20, m.picy + 20, m.picx + 10, m.picy + 20);
		assertEquals(-110, m.picx, 1);
		assertRaysFanFromTheSource();
	}

	@Test
	public void draggingTheMirrorEndsMovesItsBottomOrItsHeight() throws Exception {
		m = new mirrorHeight();
		double yc = m.yc, height = m.height;
		// Dragging the bottom end moves only yc, and dragging the top end changes height. Dragging
		// the top below the bottom clamps height to size.
		drag(0, yc, 0, yc - 10);
		assertEquals(yc - 10, m.yc, 1);
		assertEquals(height, m.height, 0);
		drag(0, m.yc + m.height, 0, m.yc + m.height + 15);
		assertEquals(height + 15, m.height, 1);
		drag(0, m.yc + m.height, 0, m.yc - 20);
		assertEquals(m.size, m.height, 0);
		assertRaysFanFromTheSource();
	}

	@Test
	public void draggingTheObjectArrowMirrorsItAndKeepsBothEndsLeftOfTheMirror() throws Exception {
		m = new mirrorHeight();
		// The base moves to about (-70, -10), and then the tip moves. The mirrored arrow ibar must
		// follow with x = -barx and sizex = -bardx. Pushing the tip or the base past the mirror
		// clamps it to -size.
		drag(m.barx, m.bary, m.barx - 20, m.bary - 10);
		assertEquals(-70, m.barx, 1);
		assertEquals(-10, m.bary, 1);
		drag(m.barx + m.bardx, m.bary + m.bardy, m.barx + 10, m.bary + m.bardy);
		assertEquals(10, m.bardx, 1);
		assertEquals(-m.barx, m._view.ibar.x, 0);
		assertEquals(-m.bardx, m._view.ibar.sizex, 0);
		drag(m.barx + m.bardx, m.bary + m.bardy, 30, m.bary + m.bardy);
		assertEquals(-m.barx - m.size, m.bardx, 0);
		drag(m.barx, m.bary, 20, m.bary);
		assertEquals(-m.size, m.barx, 0);
	}

	@Test
	public void rightClickOpensTheIntroPage() throws Exception {
		m = new mirrorHeight();
		DrawingPanel2D panel = m._view.DrawingPanel;
		// A right-button press flagged as a popup trigger should open a menu whose Intro Page
		// entry opens the description dialog.
		onEdt(() -> panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, 50, 50, 1, true, MouseEvent.BUTTON3)));
		JMenuItem entry = showing(JMenuItem.class, item -> item.getText().equals("Intro Page"));
		onEdt(entry::doClick);
		JDialog page = showing(JDialog.class, dialog -> dialog.getTitle().equals("Intro Page"));
		assertEquals(new Dimension(558, 339), page.getSize());
		JEditorPane html = find(page, JEditorPane.class, pane -> true);
		// %20 is the URL-encoded space in the page's file name.
		assertTrue(html.getPage().toString().endsWith("users/ntnu/fkh/mirrorHeight_Intro%201.html"));
		waitFor(() -> html.getText().contains("plane mirror"));
	}
}
