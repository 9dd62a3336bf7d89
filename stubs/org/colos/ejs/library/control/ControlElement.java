// Stand-in for the EJS runtime (not served by any registry here): an element of the view and its properties.
// A property's value is bound to a variable (its name, or %name%), to a call (%_model.method()%, evaluated
// on each refresh), or is a constant (quotes dropped). Actions are calls run when the user acts.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.BoxLayout;

public abstract class ControlElement {
	private static final Set<String> ACTIONS = new HashSet<String>(Arrays.asList("action", "dragaction", "onExit", "_ejs_SecondAction_"));
	EjsControl control;
	private final Map<String, String> bindings = new LinkedHashMap<String, String>();
	private final Map<String, String> actions = new HashMap<String, String>();
	private String position;

	public abstract Object getObject();

	/** Sets a property of the element itself from its (bound or constant) value. */
	protected abstract void apply(String property, Object value);

	public ControlElement setProperty(String property, String value) {
		if (property.equals("parent")) control.getElement(value).addChild(this);
		else if (property.equals("position")) position = value;
		else if (ACTIONS.contains(property)) actions.put(property, value);
		else {
			bindings.remove(property);
			String binding = value.length() > 2 && value.startsWith("%") && value.endsWith("%") ? value.substring(1, value.length() - 1)
					: control.isVariable(value) ? value : null;
			if (binding != null) {
				bindings.put(property, binding);
				apply(property, control.evaluate(binding));
			} else apply(property, value.length() > 1 && value.startsWith("\"") && value.endsWith("\"") ? value.substring(1, value.length() - 1) : value);
		}
		return this;
	}

	/** Sets the bound properties from the current values, firing no action. */
	protected void refresh() {
		for (Map.Entry<String, String> binding : bindings.entrySet()) apply(binding.getKey(), control.evaluate(binding.getValue()));
	}

	public void reset() { }

	/** The user changed a property: its variable, where it is bound to one, takes the value and its listener runs. */
	protected void userChanged(String property, Object value) {
		String binding = bindings.get(property);
		if (binding != null && !binding.endsWith(")")) control.variableChanged(binding, value);
	}

	/** The user's action: this action, then the second action. */
	protected void userAction(String action) {
		runAction(action);
		runAction("_ejs_SecondAction_");
	}

	protected void runAction(String action) {
		if (actions.containsKey(action)) control.invoke(actions.get(action));
	}

	/** The container that children are added to, for elements that hold others. */
	protected Container getContainer() { return null; }

	protected void addChild(ControlElement child) {
		Container container = getContainer();
		String where = child.position == null ? null : child.position.substring(0, 1).toUpperCase() + child.position.substring(1).toLowerCase();
		container.add((Component) child.getObject(), container.getLayout() instanceof BorderLayout ? where : null);
	}

	protected static double toDouble(Object value) {
		return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
	}

	protected static boolean toBoolean(Object value) {
		return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
	}

	protected static int[] toInts(Object value) {
		return Arrays.stream(value.toString().split(",")).mapToInt(s -> Integer.parseInt(s.trim())).toArray();
	}

	/** null, a name such as blue, or r,g,b[,alpha]. */
	protected static Color toColor(Object value) {
		String text = value.toString().trim();
		if (text.equals("null")) return null;
		if (!text.contains(",")) {
			try {
				return (Color) Color.class.getField(text.toLowerCase()).get(null);
			} catch (ReflectiveOperationException exc) {
				throw new IllegalArgumentException("Not a colour: " + text, exc);
			}
		}
		int[] c = toInts(text);
		return new Color(c[0], c[1], c[2], c.length > 3 ? c[3] : 255);
	}

	protected static void setLayout(Container container, String layout) {
		if (layout.equals("border")) container.setLayout(new BorderLayout());
		else if (layout.equals("HBOX")) container.setLayout(new BoxLayout(container, BoxLayout.X_AXIS));
		else if (layout.startsWith("grid:")) {
			int[] g = toInts(layout.substring(5));
			container.setLayout(new GridLayout(g[0], g[1], g[2], g[3]));
		}
	}
}
