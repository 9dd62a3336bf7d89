// Stand-in for the EJS runtime (not served by any registry here): runs a model and its view.
// The play loop is a Swing timer, so each pass runs on the event thread like the user's actions.
package org.colos.ejs.library;

import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
	public TranslatorUtilClass translatorUtil;
	public VideoUtilClass videoUtil;

	private AbstractModel model;
	private View view;
	private boolean autoplay;
	private int stepsPerDisplay = 1;
	private final Timer timer = new Timer(100, e -> loopPass());
	private final ReentrantLock loopLock = new ReentrantLock();
	private final Map<String, Object[]> pages = new LinkedHashMap<String, Object[]>();

	/** The EJS tools' library folder: there are no such tools here. */
	public static void setPathToLibrary(String path) { }
	/** Under the EJS tools, the program would report to them: there are none here. */
	public void setUnderEjs(boolean underEjs) { }
	/** Resources are found through ResourceLoader's search paths, which the starts set. */
	public void setCodebase(URL codebase) { }
	/** Command-line options are read by the program's main(). */
	public void processArguments(String[] arguments) { }

	public void setModel(AbstractModel model) { this.model = model; }
	public AbstractModel getModel() { return model; }
	public void setView(View view) { this.view = view; }
	public View getView() { return view; }
	public void setFPS(int fps) { timer.setDelay(1000 / fps); timer.setInitialDelay(1000 / fps); }
	public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
	public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

	public List<String> getWindowsList() { return new ArrayList<String>(); }
	public String getMainWindow() { return null; }

	/** No translations ship here: every key keeps its default. */
	public String translateString(String key, String defaultValue) { return defaultValue; }
	/** Subclasses set the translated properties of their elements. */
	protected void setViewLocale() { }

	/** Variables to their initial values, initialization, view reset, fixed relations, values to the view; then plays with autoplay. */
	public void reset() {
		onEventThread(() -> {
			pause();
			model.reset();
			model.initialize();
			view.reset();
			view.update();
			if (autoplay) play();
		});
	}

	public void initialize() {
		onEventThread(() -> {
			model.initialize();
			view.update();
		});
	}

	/** The view changes on the event thread, where the loop and the user's actions run too. */
	private static void onEventThread(Runnable task) {
		if (SwingUtilities.isEventDispatchThread()) task.run();
		else try {
			SwingUtilities.invokeAndWait(task);
		} catch (InvocationTargetException exc) {
			throw new RuntimeException(exc.getCause());
		} catch (InterruptedException exc) {
			Thread.currentThread().interrupt();
		}
	}

	public void play() { timer.start(); }
	public void pause() { timer.stop(); }
	public boolean isPlaying() { return timer.isRunning(); }
	public boolean isPaused() { return !timer.isRunning(); }

	/** Keeps loop passes from running until enableLoop(). */
	public void disableLoop() { loopLock.lock(); }
	public void enableLoop() { loopLock.unlock(); }

	private void loopPass() {
		if (!loopLock.tryLock()) return;
		try {
			for (int i = 0; i < stepsPerDisplay; i++) model.step();
			view.update();
		} finally {
			loopLock.unlock();
		}
	}

	/** Ends the loop and frees the model's memory. */
	public void onExit() {
		disableLoop();
		try {
			pause();
			model._freeMemory();
		} finally {
			enableLoop();
		}
	}

	/** Shows the captured window inside the applet. */
	public void initEmersion() {
		if (model._isApplet()) model._getApplet().showCaptured();
	}

	public void addDescriptionPage(String title, String file, int width, int height) {
		pages.put(title, new Object[] { file, width, height });
	}

	public Set<String> getDescriptionPages() { return pages.keySet(); }

	/** Opens the page's HTML file, found through ResourceLoader, in a window of the page's size. */
	public JDialog showDescriptionPage(String title) {
		Object[] page = pages.get(title);
		URL url = ResourceLoader.getResource((String) page[0]);
		Object owner = getMainWindow() == null ? null : view.getElement(getMainWindow()).getObject();
		JDialog dialog = new JDialog(owner instanceof Window ? (Window) owner : null, title);
		try {
			dialog.add(new JScrollPane(new JEditorPane(url)));
		} catch (Exception exc) {
			throw new IllegalStateException("Description page not found: " + page[0], exc);
		}
		dialog.setSize((Integer) page[1], (Integer) page[2]);
		dialog.setVisible(true);
		return dialog;
	}
}
