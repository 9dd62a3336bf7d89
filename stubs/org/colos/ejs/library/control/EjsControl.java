// Stand-in for the EJS runtime (not served by any registry here): the view's table of variables, elements and actions.
package org.colos.ejs.library.control;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.opensourcephysics.tools.ResourceLoader;

public class EjsControl {
	/** target.method(), method() or method("argument"). */
	private static final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"([^\"]*)\")?\\)");
	private static int defaultScreen;

	private final Simulation simulation;
	private final Map<String, Object> targets = new HashMap<String, Object>();
	private final Map<String, Object> values = new HashMap<String, Object>();
	private final Map<String, String> listeners = new HashMap<String, String>();
	private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
	private boolean updateSimulation = true;

	/** The applet captures its window through LauncherApplet.captureWindow, so the name and frame are not used here. */
	public EjsControl(Simulation simulation, String replaceName, java.awt.Frame replaceOwnerFrame) {
		this.simulation = simulation;
	}

	/** Frames are placed on this screen, where it exists. */
	public static void setDefaultScreen(int screen) { defaultScreen = screen; }
	public static int getDefaultScreen() { return defaultScreen; }

	public void addTarget(String name, Object target) { targets.put(name, target); }

	/** Starts the table of variables anew. */
	public void initialize() { values.clear(); }

	/** Whether update() runs the model's update() before it refreshes the view. */
	public void setUpdateSimulation(boolean update) { updateSimulation = update; }

	/** Resources are also looked up from the code base given by the host. */
	public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

	/** Hooks of the generated view: model to view, and view to model one variable at a time. */
	public void propagateValues() { }
	public void read(String name) { }

	public void update() {
		if (updateSimulation) simulation.getModel().update();
		propagateValues();
		for (ControlElement element : elements.values()) element.refresh();
	}

	/** The action that follows a user's action: the model's update(), then the view refresh. */
	public void updateAfterModelAction() { update(); }

	/** Copies the view's value of a variable into the model. */
	public void apply(String name) { read(name); }

	public void reset() {
		for (ControlElement element : elements.values()) element.reset();
	}

	/** Right-clicking a drawing panel offers the simulation's description pages. */
	public void addElementsMenuEntries() {
		MouseAdapter popup = new MouseAdapter() {
			public void mousePressed(MouseEvent e) { show(e); }
			public void mouseReleased(MouseEvent e) { show(e); }
			private void show(MouseEvent e) {
				if (!e.isPopupTrigger()) return;
				JPopupMenu menu = new JPopupMenu();
				for (final String title : simulation.getDescriptionPages())
					menu.add(title).addActionListener(a -> simulation.showDescriptionPage(title));
				menu.show(e.getComponent(), e.getX(), e.getY());
			}
		};
		for (ControlElement element : elements.values())
			if (element instanceof ControlDrawingPanel) ((JComponent) element.getObject()).addMouseListener(popup);
	}

	public void addListener(String variable, String action) { listeners.put(variable, action); }

	public void setValue(String name, Object value) { values.put(name, value); }
	public Value getValue(String name) { return new Value(values.get(name)); }
	public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }
	public int getInt(String name) { return ((Number) values.get(name)).intValue(); }
	public String getString(String name) { return (String) values.get(name); }
	public boolean getBoolean(String name) { return (Boolean) values.get(name); }

	public ControlElement addElement(ControlElement element, String name) {
		element.control = this;
		elements.put(name, element);
		return element;
	}

	public ControlElement getElement(String name) { return elements.get(name); }

	boolean isVariable(String name) { return values.containsKey(name); }

	/** A variable's value, or the result of a call such as _model.method(). */
	Object evaluate(String binding) {
		return binding.endsWith(")") ? invoke(binding) : values.get(binding);
	}

	/** A user's change: the variable takes the value, then its listener runs. */
	void variableChanged(String variable, Object value) {
		values.put(variable, value);
		if (listeners.containsKey(variable)) invoke(listeners.get(variable));
	}

	/** Calls target.method(), or a method of this view, with an optional string argument. */
	Object invoke(String action) {
		Matcher m = CALL.matcher(action.trim());
		if (!m.matches()) throw new IllegalArgumentException("Not an action: " + action);
		Object target = m.group(1) == null ? this : targets.get(m.group(1));
		try {
			if (m.group(3) == null) return target.getClass().getMethod(m.group(2)).invoke(target);
			return target.getClass().getMethod(m.group(2), String.class).invoke(target, m.group(3));
		} catch (InvocationTargetException exc) {
			throw new RuntimeException(action, exc.getCause());
		} catch (ReflectiveOperationException exc) {
			throw new IllegalArgumentException("Cannot run " + action, exc);
		}
	}

	/** A variable's value as the view holds it. */
	public static class Value {
		private final Object object;
		Value(Object object) { this.object = object; }
		public Object getObject() { return object; }
	}
}
