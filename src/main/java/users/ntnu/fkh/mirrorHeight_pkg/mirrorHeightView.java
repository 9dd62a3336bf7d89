/*
 * Connects the public fields of a mirrorHeight model to a window built from EJS control elements:
 * Swing buttons, a slider and a checkbox, plus Open Source Physics drawables on a fixed-scale
 * drawing panel. The constructor resets the model, builds the element tree on the Swing event
 * thread, and then registers one listener per model variable. Data moves both ways by variable
 * name. propagateValues copies every model field into the view's named values, and read(String)
 * copies one named view value back into the matching model field. Element properties bind to those
 * same names or to model methods, so the name strings in createControl, read, propagateValues and
 * the listener list must stay in step.
 */
package users.ntnu.fkh.mirrorHeight_pkg;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;

/**
 * View half of the simulation. It inherits the named-value store and element registry from
 * EjsControl, and implements the View callbacks that the simulation drives: read, propagateValues
 * and reset.
 */
class mirrorHeightView extends EjsControl implements View {

	/**
	 * Owning simulation. It supplies the play and pause state pushed in propagateValues and the
	 * translated strings used for titles, labels and image paths.
	 */
	private mirrorHeightSimulation _simulation;
	/**
	 * Model instance whose public fields are read and written directly by name. It is obtained
	 * once in the constructor by casting the simulation's model.
	 */
	private mirrorHeight _model;
	/**
	 * Typed as Component rather than a frame class because it holds whatever getObject() of the
	 * ControlFrame element returns, cast to Component.
	 */
	public java.awt.Component Frame;
	public javax.swing.JPanel Panel;
	public javax.swing.JPanel Panel1;
	/**
	 * Slider bound to picx. Its range runs from xmin to a maximum computed by a model method, so
	 * dragging it moves every element that is also placed at picx.
	 */
	public org.colos.ejs.library.control.swing.JSliderDouble slider;
	public javax.swing.JButton reset;
	public javax.swing.JButton init;
	public javax.swing.JButton playpause;
	public javax.swing.JCheckBox showI;
	/**
	 * Hosts every drawable below. Autoscale is off and the axes come from xmin, xmax, ymin and
	 * ymax, so those four model fields alone set what part of the plane is visible.
	 */
	public org.opensourcephysics.drawing2d.DrawingPanel2D DrawingPanel;
	/**
	 * Draggable picture placed at (picx, picy) and sized imageW by imageH. Image2 shares the same
	 * file and y, but it is not enabled and its x and width come from model methods.
	 */
	public org.opensourcephysics.displayejs.InteractiveImage Image;
	public org.opensourcephysics.displayejs.InteractiveImage Image2;
	/**
	 * Not enabled for dragging. It shares bary and bardy with the draggable bar, while its x and
	 * width come from model methods.
	 */
	public org.opensourcephysics.displayejs.InteractiveArrow ibar;
	public org.opensourcephysics.displayejs.InteractiveParticle image;
	public org.opensourcephysics.displayejs.InteractivePoligon Polygon;
	public org.opensourcephysics.displayejs.InteractivePoligon Polygon2;
	/**
	 * TraceSet1 and TraceSet2 each draw n connected traces of up to np points from the X1/Y1 and
	 * X2/Y2 arrays. Their visibility binds to showt and showi respectively.
	 */
	public org.opensourcephysics.displayejs.TraceSet TraceSet1;
	public org.opensourcephysics.displayejs.TraceSet TraceSet2;
	/**
	 * Draggable black segment anchored at y = yc with height `height`. Its x, width and depth are
	 * each computed by a model method.
	 */
	public org.opensourcephysics.displayejs.InteractiveArrow cline;
	public org.opensourcephysics.displayejs.InteractiveParticle source;
	public org.opensourcephysics.displayejs.InteractiveParticle mirrorBUTTOM;
	public org.opensourcephysics.displayejs.InteractiveParticle mirrorTOP;
	public org.opensourcephysics.displayejs.InteractiveArrow vline;
	/**
	 * Unfilled rectangle handle at (picx, picy), the same spot as Image. Dragging it runs its own
	 * model method.
	 */
	public org.opensourcephysics.displayejs.InteractiveParticle dragPoint;
	/**
	 * Bound to (px, py) but created with visible set to false. It is drawn only if a later
	 * property change makes it visible.
	 */
	public org.opensourcephysics.displayejs.InteractiveParticle Particleeye;
	public org.opensourcephysics.displayejs.InteractiveArrow bar;
	/**
	 * Rectangle anchored at its south-west corner at (zero, ymin) with width xmax. Its height
	 * comes from a model method and it is drawn half-transparent in the panel's background colour.
	 */
	public org.opensourcephysics.displayejs.InteractiveParticle BLOCK;
	public org.opensourcephysics.displayejs.InteractiveText Textimg;
	public org.opensourcephysics.displayejs.InteractiveText Textmirror;
	public org.opensourcephysics.displayejs.InteractiveText Textobj;

	/**
	 * The order matters. The model gets values first, then the elements are built, then listeners
	 * are added, with simulation updating switched off until the elements exist.
	 */
	public mirrorHeightView(mirrorHeightSimulation simulation, String name, Frame frame) {
		super(simulation, name, frame);
		_simulation = simulation;
		// Throws ClassCastException if the simulation's model is not a mirrorHeight. Every field
		// access below relies on this type.
		_model      = (mirrorHeight) _simulation.getModel();
		// Registers the simulation and the model under the names that the action strings in
		// createControl use, such as "_model._method_for_reset_action()". Without these, those
		// strings would have no object to resolve against.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);

		// Resets the model before any element exists, so the first update pushes initialised field
		// values instead of defaults.
		_model.reset();
		initialize();
		// Kept false while the elements are created and updated, and switched back to true only
		// after the second update.
		setUpdateSimulation(false);
		// If the jnlp.codebase property is absent, System.getProperty returns null and the URL
		// constructor throws. The empty catch then leaves the user codebase unset and construction
		// goes on.
		try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch(Exception _exc) { /* do nothing */ }
		// This first update runs before createControl, so at this point it reaches only the values
		// already registered, not the element properties.
		this.update();
		// Swing components must be created on the event dispatch thread. invokeAndWait blocks
		// until createControl finishes, so the lines after it can count on every element being
		// registered. Either exception is printed and construction continues.
		if(SwingUtilities.isEventDispatchThread()) createControl();
		else try { SwingUtilities.invokeAndWait(new Runnable() {
			public void run() { mirrorHeightView.this.createControl(); }
		});	} catch(InvocationTargetException _exc) { _exc.printStackTrace();
		} catch(InterruptedException _exc)      { _exc.printStackTrace(); }
		// Added only after createControl, so the menu can list the elements that now exist.
		addElementsMenuEntries();
		// Second update, now with all elements present. It fills their bound properties
		// (positions, sizes, labels) from the model.
		this.update();
		setUpdateSimulation(true);
		// Each listener is keyed by a model variable, and its action passes that same name. That
		// name is the string read(String) matches against, so each new model variable needs a line
		// here, a branch in read and a line in propagateValues.
		addListener("range","apply(\"range\")");
		addListener("xmin","apply(\"xmin\")");
		addListener("xmax","apply(\"xmax\")");
		addListener("ymin","apply(\"ymin\")");
		addListener("ymax","apply(\"ymax\")");
		addListener("t","apply(\"t\")");
		addListener("dt","apply(\"dt\")");
		addListener("size","apply(\"size\")");
		addListener("size2","apply(\"size2\")");
		addListener("size3","apply(\"size3\")");
		addListener("label","apply(\"label\")");
		addListener("zero","apply(\"zero\")");
		// np and n are the only integer variables in the listener list. They are read with getInt
		// and bound to the trace sets' maxpoints and elementnumber.
		addListener("np","apply(\"np\")");
		addListener("stroke","apply(\"stroke\")");
		addListener("xo","apply(\"xo\")");
		addListener("yo","apply(\"yo\")");
		addListener("wo","apply(\"wo\")");
		addListener("ho","apply(\"ho\")");
		addListener("xi","apply(\"xi\")");
		addListener("yi","apply(\"yi\")");
		addListener("wi","apply(\"wi\")");
		addListener("hi","apply(\"hi\")");
		addListener("px","apply(\"px\")");
		addListener("py","apply(\"py\")");
		addListener("picx","apply(\"picx\")");
		addListener("picy","apply(\"picy\")");
		addListener("dx","apply(\"dx\")");
		addListener("dy","apply(\"dy\")");
		addListener("pxa","apply(\"pxa\")");
		addListener("pya","apply(\"pya\")");
		addListener("pxb","apply(\"pxb\")");
		addListener("pyb","apply(\"pyb\")");
		addListener("pxc","apply(\"pxc\")");
		addListener("pyc","apply(\"pyc\")");
		addListener("dpx","apply(\"dpx\")");
		addListener("dpy","apply(\"dpy\")");
		addListener("n","apply(\"n\")");
		// X1 through VY2, status, px1 to py2, showt and showt2 are arrays. read(String) copies
		// them element by element instead of assigning them.
		addListener("X1","apply(\"X1\")");
		addListener("Y1","apply(\"Y1\")");
		addListener("VX1","apply(\"VX1\")");
		addListener("VY1","apply(\"VY1\")");
		addListener("X2","apply(\"X2\")");
		addListener("Y2","apply(\"Y2\")");
		addListener("VX2","apply(\"VX2\")");
		addListener("VY2","apply(\"VY2\")");
		// status, showt and showt2 are boolean arrays, while showi is a single boolean.
		addListener("status","apply(\"status\")");
		addListener("V","apply(\"V\")");
		addListener("l_play","apply(\"l_play\")");
		addListener("l_pause","apply(\"l_pause\")");
		addListener("l_reset","apply(\"l_reset\")");
		addListener("l_trace","apply(\"l_trace\")");
		addListener("l_init","apply(\"l_init\")");
		addListener("l_obj","apply(\"l_obj\")");
		addListener("l_img","apply(\"l_img\")");
		addListener("l_mirror","apply(\"l_mirror\")");
		addListener("yc","apply(\"yc\")");
		addListener("height","apply(\"height\")");
		addListener("imageW","apply(\"imageW\")");
		addListener("imageH","apply(\"imageH\")");
		addListener("px1","apply(\"px1\")");
		addListener("py1","apply(\"py1\")");
		addListener("px2","apply(\"px2\")");
		addListener("py2","apply(\"py2\")");
		addListener("ya","apply(\"ya\")");
		addListener("yb","apply(\"yb\")");
		addListener("barx","apply(\"barx\")");
		addListener("bary","apply(\"bary\")");
		addListener("bardx","apply(\"bardx\")");
		addListener("bardy","apply(\"bardy\")");
		addListener("showt","apply(\"showt\")");
		addListener("showt2","apply(\"showt2\")");
		addListener("showi","apply(\"showi\")");
	}

	/**
	 * The no-argument form does nothing. Transfer back into the model goes through read(String),
	 * one variable at a time.
	 */
	public void read() { /** nothing to be read */ }

	/**
	 * Copies one view value, chosen by name, into the model field of the same name. Each branch is
	 * a separate if and not an else-if, so a name runs through every comparison. Because all names
	 * differ, at most one branch fires, and an unknown name changes nothing.
	 */
	public void read(String _name) {
		if ("range".equals(_name)) {
			// Scalars are replaced outright. getDouble, getInt, getString and getBoolean each read
			// the value stored under that name.
			_model.range = getDouble("range");
		}
		if ("xmin".equals(_name)) {
			_model.xmin = getDouble("xmin");
		}
		if ("xmax".equals(_name)) {
			_model.xmax = getDouble("xmax");
		}
		if ("ymin".equals(_name)) {
			_model.ymin = getDouble("ymin");
		}
		if ("ymax".equals(_name)) {
			_model.ymax = getDouble("ymax");
		}
		if ("t".equals(_name)) {
			_model.t = getDouble("t");
		}
		if ("dt".equals(_name)) {
			_model.dt = getDouble("dt");
		}
		if ("size".equals(_name)) {
			_model.size = getDouble("size");
		}
		if ("size2".equals(_name)) {
			_model.size2 = getDouble("size2");
		}
		if ("size3".equals(_name)) {
			_model.size3 = getDouble("size3");
		}
		// label is the string the playpause button shows, through its "%label%" text property.
		// Changing it here changes the button text on the next update.
		if ("label".equals(_name)) {
			_model.label = getString("label");
		}
		if ("zero".equals(_name)) {
			_model.zero = getDouble("zero");
		}
		// np is an int. It bounds how many points each trace set keeps.
		if ("np".equals(_name)) {
			_model.np = getInt("np");
		}
		if ("stroke".equals(_name)) {
			_model.stroke = getDouble("stroke");
		}
		if ("xo".equals(_name)) {
			_model.xo = getDouble("xo");
		}
		if ("yo".equals(_name)) {
			_model.yo = getDouble("yo");
		}
		if ("wo".equals(_name)) {
			_model.wo = getDouble("wo");
		}
		if ("ho".equals(_name)) {
			_model.ho = getDouble("ho");
		}
		if ("xi".equals(_name)) {
			_model.xi = getDouble("xi");
		}
		if ("yi".equals(_name)) {
			_model.yi = getDouble("yi");
		}
		if ("wi".equals(_name)) {
			_model.wi = getDouble("wi");
		}
		if ("hi".equals(_name)) {
			_model.hi = getDouble("hi");
		}
		if ("px".equals(_name)) {
			_model.px = getDouble("px");
		}
		if ("py".equals(_name)) {
			_model.py = getDouble("py");
		}
		if ("picx".equals(_name)) {
			_model.picx = getDouble("picx");
		}
		if ("picy".equals(_name)) {
			_model.picy = getDouble("picy");
		}
		if ("dx".equals(_name)) {
			_model.dx = getDouble("dx");
		}
		if ("dy".equals(_name)) {
			_model.dy = getDouble("dy");
		}
		if ("pxa".equals(_name)) {
			_model.pxa = getDouble("pxa");
		}
		if ("pya".equals(_name)) {
			_model.pya = getDouble("pya");
		}
		if ("pxb".equals(_name)) {
			_model.pxb = getDouble("pxb");
		}
		if ("pyb".equals(_name)) {
			_model.pyb = getDouble("pyb");
		}
		if ("pxc".equals(_name)) {
			_model.pxc = getDouble("pxc");
		}
		if ("pyc".equals(_name)) {
			_model.pyc = getDouble("pyc");
		}
		if ("dpx".equals(_name)) {
			_model.dpx = getDouble("dpx");
		}
		if ("dpy".equals(_name)) {
			_model.dpy = getDouble("dpy");
		}
		// n is an int. It is the number of traces in each trace set, so it must not exceed what
		// the X1/Y1 and X2/Y2 arrays provide.
		if ("n".equals(_name)) {
			_model.n = getInt("n");
		}
		// Copies min(view length, model length) elements into the existing model array, so the
		// model array's length never changes. For example, a view array of 5 into a model array of
		// 3 copies 3 and drops 2, while a view array of 2 into a model array of 3 copies 2 and
		// leaves index 2 unchanged. The cast throws ClassCastException if the stored object is not
		// a double[].
		if ("X1".equals(_name)) {
			double[] _values = (double[]) getValue("X1").getObject();
			int _count = _values.length;
			if(_count>_model.X1.length) _count = _model.X1.length;
			for(int i=0; i<_count; i++)
			_model.X1[i] = _values[i];
		}
		// Same clamped copy as X1. The bound only protects the model array; a shorter incoming
		// array leaves the tail of Y1 as it was.
		if ("Y1".equals(_name)) {
			double[] _values = (double[]) getValue("Y1").getObject();
			int _count = _values.length;
			if(_count>_model.Y1.length) _count = _model.Y1.length;
			for(int i=0; i<_count; i++)
			_model.Y1[i] = _values[i];
		}
		if ("VX1".equals(_name)) {
			double[] _values = (double[]) getValue("VX1").getObject();
			int _count = _values.length;
			if(_count>_model.VX1.length) _count = _model.VX1.length;
			for(int i=0; i<_count; i++)
			_model.VX1[i] = _values[i];
		}
		if ("VY1".equals(_name)) {
			double[] _values = (double[]) getValue("VY1").getObject();
			int _count = _values.length;
			if(_count>_model.VY1.length) _count = _model.VY1.length;
			for(int i=0; i<_count; i++)
			_model.VY1[i] = _values[i];
		}
		if ("X2".equals(_name)) {
			double[] _values = (double[]) getValue("X2").getObject();
			int _count = _values.length;
			if(_count>_model.X2.length) _count = _model.X2.length;
			for(int i=0; i<_count; i++)
			_model.X2[i] = _values[i];
		}
		if ("Y2".equals(_name)) {
			double[] _values = (double[]) getValue("Y2").getObject();
			int _count = _values.length;
			if(_count>_model.Y2.length) _count = _model.Y2.length;
			for(int i=0; i<_count; i++)
			_model.Y2[i] = _values[i];
		}
		if ("VX2".equals(_name)) {
			double[] _values = (double[]) getValue("VX2").getObject();
			int _count = _values.length;
			if(_count>_model.VX2.length) _count = _model.VX2.length;
			for(int i=0; i<_count; i++)
			_model.VX2[i] = _values[i];
		}
		if ("VY2".equals(_name)) {
			double[] _values = (double[]) getValue("VY2").getObject();
			int _count = _values.length;
			if(_count>_model.VY2.length) _count = _model.VY2.length;
			for(int i=0; i<_count; i++)
			_model.VY2[i] = _values[i];
		}
		// Same clamped copy, but for boolean[]. The cast fails if the view holds any other array
		// type under this name.
		if ("status".equals(_name)) {
			boolean[] _values = (boolean[]) getValue("status").getObject();
			int _count = _values.length;
			if(_count>_model.status.length) _count = _model.status.length;
			for(int i=0; i<_count; i++)
			_model.status[i] = _values[i];
		}
		if ("V".equals(_name)) {
			_model.V = getDouble("V");
		}
		// The l_ strings feed the "%l_...%" text properties of the buttons, the checkbox and the
		// three text labels. They pass through translateString when the elements are created.
		if ("l_play".equals(_name)) {
			_model.l_play = getString("l_play");
		}
		if ("l_pause".equals(_name)) {
			_model.l_pause = getString("l_pause");
		}
		if ("l_reset".equals(_name)) {
			_model.l_reset = getString("l_reset");
		}
		if ("l_trace".equals(_name)) {
			_model.l_trace = getString("l_trace");
		}
		if ("l_init".equals(_name)) {
			_model.l_init = getString("l_init");
		}
		if ("l_obj".equals(_name)) {
			_model.l_obj = getString("l_obj");
		}
		if ("l_img".equals(_name)) {
			_model.l_img = getString("l_img");
		}
		if ("l_mirror".equals(_name)) {
			_model.l_mirror = getString("l_mirror");
		}
		if ("yc".equals(_name)) {
			_model.yc = getDouble("yc");
		}
		if ("height".equals(_name)) {
			_model.height = getDouble("height");
		}
		if ("imageW".equals(_name)) {
			_model.imageW = getDouble("imageW");
		}
		if ("imageH".equals(_name)) {
			_model.imageH = getDouble("imageH");
		}
		// px1 and py1 give the vertices of Polygon, which is capped at maxpoints 4. A copy that
		// does not cover all four leaves the remaining vertices at their old coordinates.
		if ("px1".equals(_name)) {
			double[] _values = (double[]) getValue("px1").getObject();
			int _count = _values.length;
			if(_count>_model.px1.length) _count = _model.px1.length;
			for(int i=0; i<_count; i++)
			_model.px1[i] = _values[i];
		}
		if ("py1".equals(_name)) {
			double[] _values = (double[]) getValue("py1").getObject();
			int _count = _values.length;
			if(_count>_model.py1.length) _count = _model.py1.length;
			for(int i=0; i<_count; i++)
			_model.py1[i] = _values[i];
		}
		// px2 and py2 likewise feed Polygon2.
		if ("px2".equals(_name)) {
			double[] _values = (double[]) getValue("px2").getObject();
			int _count = _values.length;
			if(_count>_model.px2.length) _count = _model.px2.length;
			for(int i=0; i<_count; i++)
			_model.px2[i] = _values[i];
		}
		if ("py2".equals(_name)) {
			double[] _values = (double[]) getValue("py2").getObject();
			int _count = _values.length;
			if(_count>_model.py2.length) _count = _model.py2.length;
			for(int i=0; i<_count; i++)
			_model.py2[i] = _values[i];
		}
		if ("ya".equals(_name)) {
			_model.ya = getDouble("ya");
		}
		if ("yb".equals(_name)) {
			_model.yb = getDouble("yb");
		}
		if ("barx".equals(_name)) {
			_model.barx = getDouble("barx");
		}
		if ("bary".equals(_name)) {
			_model.bary = getDouble("bary");
		}
		if ("bardx".equals(_name)) {
			_model.bardx = getDouble("bardx");
		}
		if ("bardy".equals(_name)) {
			_model.bardy = getDouble("bardy");
		}
		// showt is bound to the visibility of TraceSet1, one flag per trace.
		if ("showt".equals(_name)) {
			boolean[] _values = (boolean[]) getValue("showt").getObject();
			int _count = _values.length;
			if(_count>_model.showt.length) _count = _model.showt.length;
			for(int i=0; i<_count; i++)
			_model.showt[i] = _values[i];
		}
		if ("showt2".equals(_name)) {
			boolean[] _values = (boolean[]) getValue("showt2").getObject();
			int _count = _values.length;
			if(_count>_model.showt2.length) _count = _model.showt2.length;
			for(int i=0; i<_count; i++)
			_model.showt2[i] = _values[i];
		}
		// showi is bound both to the showI checkbox variable and to the visibility of TraceSet2,
		// so ticking the box stores here and shows or hides those traces.
		if ("showi".equals(_name)) {
			_model.showi = getBoolean("showi");
		}
	}

	/**
	 * Pushes the whole model state into the view's named values in one pass. The element
	 * properties bound to these names pick the values up when the view next updates.
	 */
	public void propagateValues() {
		// These two values come from the simulation and not the model, so elements can bind to
		// play or pause state. read(String) has no branch for them, so they flow only from the
		// simulation to the view.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		// Covers the same variable names as read(String) and the listener list. A name missing
		// here would never reach the elements bound to it.
		setValue("range",_model.range);
		setValue("xmin",_model.xmin);
		setValue("xmax",_model.xmax);
		setValue("ymin",_model.ymin);
		setValue("ymax",_model.ymax);
		setValue("t",_model.t);
		setValue("dt",_model.dt);
		setValue("size",_model.size);
		setValue("size2",_model.size2);
		setValue("size3",_model.size3);
		setValue("label",_model.label);
		setValue("zero",_model.zero);
		// np goes in as an int, matching the getInt call in read.
		setValue("np",_model.np);
		setValue("stroke",_model.stroke);
		setValue("xo",_model.xo);
		setValue("yo",_model.yo);
		setValue("wo",_model.wo);
		setValue("ho",_model.ho);
		setValue("xi",_model.xi);
		setValue("yi",_model.yi);
		setValue("wi",_model.wi);
		setValue("hi",_model.hi);
		setValue("px",_model.px);
		setValue("py",_model.py);
		setValue("picx",_model.picx);
		setValue("picy",_model.picy);
		setValue("dx",_model.dx);
		setValue("dy",_model.dy);
		setValue("pxa",_model.pxa);
		setValue("pya",_model.pya);
		setValue("pxb",_model.pxb);
		setValue("pyb",_model.pyb);
		setValue("pxc",_model.pxc);
		setValue("pyc",_model.pyc);
		setValue("dpx",_model.dpx);
		setValue("dpy",_model.dpy);
		setValue("n",_model.n);
		// Array fields are handed over as whole arrays. The reverse direction in read copies them
		// element by element up to the shorter length.
		setValue("X1",_model.X1);
		setValue("Y1",_model.Y1);
		setValue("VX1",_model.VX1);
		setValue("VY1",_model.VY1);
		setValue("X2",_model.X2);
		setValue("Y2",_model.Y2);
		setValue("VX2",_model.VX2);
		setValue("VY2",_model.VY2);
		// Boolean arrays go over the same way.
		setValue("status",_model.status);
		setValue("V",_model.V);
		setValue("l_play",_model.l_play);
		setValue("l_pause",_model.l_pause);
		setValue("l_reset",_model.l_reset);
		setValue("l_trace",_model.l_trace);
		setValue("l_init",_model.l_init);
		setValue("l_obj",_model.l_obj);
		setValue("l_img",_model.l_img);
		setValue("l_mirror",_model.l_mirror);
		setValue("yc",_model.yc);
		setValue("height",_model.height);
		setValue("imageW",_model.imageW);
		setValue("imageH",_model.imageH);
		setValue("px1",_model.px1);
		setValue("py1",_model.py1);
		setValue("px2",_model.px2);
		setValue("py2",_model.py2);
		setValue("ya",_model.ya);
		setValue("yb",_model.yb);
		setValue("barx",_model.barx);
		setValue("bary",_model.bary);
		setValue("bardx",_model.bardx);
		setValue("bardy",_model.bardy);
		setValue("showt",_model.showt);
		setValue("showt2",_model.showt2);
		// showi is a single boolean, so the checkbox and TraceSet2 see the same value.
		setValue("showi",_model.showi);

	}

	/**
	 * Each element is added with a name and a chain of properties. Plain strings such as "picx"
	 * bind to a model variable, values inside percent signs use the result of a model method, and
	 * action strings run a model method, followed by updateAfterModelAction() as the second
	 * action. Every element names its parent, so the adding order follows the parent chain (Frame,
	 * then Panel, then Panel1 and its controls, then DrawingPanel and its drawables), which means
	 * each parent already exists when its children arrive. The public fields keep the underlying
	 * Swing or drawing objects returned by getObject().
	 */
	@SuppressWarnings("unchecked")
	private void createControl() {
		// A hidden 100 by 100 frame with waitForReset set. It is never stored in a field and never
		// made visible here. The visible Frame that follows has exit set to true and calls the
		// model's _onExit() when closed.
		addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset", "true").setProperty("visible", "false").setProperty("background", "green").setProperty("size", "100,100");
	/** Frame */
		Frame = (java.awt.Component) addElement(
				new org.colos.ejs.library.control.swing.ControlFrame(),"Frame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true").setProperty("onExit", "_model._onExit()").setProperty("waitForReset", "true").setProperty("title", _simulation.translateString("View.Frame.title","\"Frame\"")).setProperty("layout", "border").setProperty("visible", "true").setProperty("location", "33,7").setProperty("size", _simulation.translateString("View.Frame.size","\"789,434\"")).getObject();
	/** Panel */
		Panel = (javax.swing.JPanel) addElement(
				new org.colos.ejs.library.control.swing.ControlPanel(),"Panel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "Frame").setProperty("layout", "grid:0,1,0,0").getObject();
	/** Panel1 */
		Panel1 = (javax.swing.JPanel) addElement(
				new org.colos.ejs.library.control.swing.ControlPanel(),"Panel1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "Panel").setProperty("layout", "HBOX").getObject();
	/** slider */
		slider = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(
				new org.colos.ejs.library.control.swing.ControlSlider(),"slider").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel1").setProperty("variable", "picx").setProperty("minimum", "xmin").setProperty("maximum", "%_model._method_for_slider_maximum()%").setProperty("dragaction", "_model._method_for_slider_dragaction()").getObject();
	/** reset */
		reset = (javax.swing.JButton) addElement(
				new org.colos.ejs.library.control.swing.ControlButton(),"reset").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel1").setProperty("text", _simulation.translateString("View.reset.text","%l_reset%")).setProperty("action", "_model._method_for_reset_action()").getObject();
	/** init */
		init = (javax.swing.JButton) addElement(
				new org.colos.ejs.library.control.swing.ControlButton(),"init").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel1").setProperty("text", _simulation.translateString("View.init.text","%l_init%")).setProperty("enabled", "%_model._method_for_init_enabled()%").setProperty("action", "_model._method_for_init_action()").getObject();
	/** playpause */
		playpause = (javax.swing.JButton) addElement(
				new org.colos.ejs.library.control.swing.ControlButton(),"playpause").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel1").setProperty("text", _simulation.translateString("View.playpause.text","%label%")).setProperty("enabled", "true").setProperty("action", "_model._method_for_playpause_action()").getObject();
	/** showI */
		showI = (javax.swing.JCheckBox) addElement(
				new org.colos.ejs.library.control.swing.ControlCheckBox(),"showI").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Panel1").setProperty("variable", "showi").setProperty("selected", "false").setProperty("text", _simulation.translateString("View.showI.text","%l_trace%")).setProperty("enabled", "%_model._method_for_showI_enabled()%").setProperty("action", "_model._method_for_showI_action()").getObject();
	/** DrawingPanel */
		DrawingPanel = (org.opensourcephysics.drawing2d.DrawingPanel2D) addElement(
				new org.colos.ejs.library.control.swing.ControlDrawingPanel(),"DrawingPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "Frame").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "xmin").setProperty("maximumX", "xmax").setProperty("minimumY", "ymin").setProperty("maximumY", "ymax").setProperty("square", "true").setProperty("background", "200,220,208").getObject();
	/** Image */
		Image = (org.opensourcephysics.displayejs.InteractiveImage) addElement(
				new org.colos.ejs.library.control.displayejs.ControlImage(),"Image").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "picx").setProperty("y", "picy").setProperty("sizex", "imageW").setProperty("sizey", "imageH").setProperty("enabled", "true").setProperty("dragaction", "_model._method_for_Image_dragaction()").setProperty("image", _simulation.translateString("View.Image.image","\"./_data/11-cave-man.gif\"")).getObject();
	/** Image2 */
		Image2 = (org.opensourcephysics.displayejs.InteractiveImage) addElement(
				new org.colos.ejs.library.control.displayejs.ControlImage(),"Image2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "%_model._method_for_Image2_x()%").setProperty("y", "picy").setProperty("sizex", "%_model._method_for_Image2_sizex()%").setProperty("sizey", "imageH").setProperty("enabled", "false").setProperty("image", _simulation.translateString("View.Image2.image","\"./_data/11-cave-man.gif\"")).getObject();
	/** ibar */
		ibar = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(
				new org.colos.ejs.library.control.displayejs.ControlArrow(),"ibar").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "%_model._method_for_ibar_x()%").setProperty("y", "bary").setProperty("sizex", "%_model._method_for_ibar_sizex()%").setProperty("sizey", "bardy").setProperty("enabled", "false").setProperty("color", "blue").setProperty("secondaryColor", "blue").setProperty("stroke", "stroke").getObject();
	/** image */
		image = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(
				new org.colos.ejs.library.control.displayejs.ControlParticle(),"image").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "%_model._method_for_image_x()%").setProperty("y", "pyc").setProperty("sizex", "size3").setProperty("sizey", "size3").setProperty("enabled", "false").setProperty("secondaryColor", "0,0,255,128").setProperty("color", "0,0,255,128").getObject();
	/** Polygon */
		Polygon = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(
				new org.colos.ejs.library.control.displayejs.ControlPoligon(),"Polygon").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("maxpoints", "4").setProperty("x", "px1").setProperty("y", "py1").setProperty("enabled", "false").setProperty("enabledSecondary", "false").setProperty("closed", "true").setProperty("secondaryColor", "null").setProperty("color", "200,220,208,250").getObject();
	/** Polygon2 */
		Polygon2 = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(
				new org.colos.ejs.library.control.displayejs.ControlPoligon(),"Polygon2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("maxpoints", "4").setProperty("x", "px2").setProperty("y", "py2").setProperty("enabled", "false").setProperty("enabledSecondary", "false").setProperty("closed", "true").setProperty("secondaryColor", "null").setProperty("color", "200,220,208,250").getObject();
	/** TraceSet1 */
		TraceSet1 = (org.opensourcephysics.displayejs.TraceSet) addElement(
				new org.colos.ejs.library.control.displayejs.ControlTraceSet(),"TraceSet1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("elementnumber", "n").setProperty("x", "X1").setProperty("y", "Y1").setProperty("visible", "showt").setProperty("enabled", "false").setProperty("maxpoints", "np").setProperty("connected", "true").setProperty("color", "blue").getObject();
	/** TraceSet2 */
		TraceSet2 = (org.opensourcephysics.displayejs.TraceSet) addElement(
				new org.colos.ejs.library.control.displayejs.ControlTraceSet(),"TraceSet2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("elementnumber", "n").setProperty("x", "X2").setProperty("y", "Y2").setProperty("visible", "showi").setProperty("enabled", "false").setProperty("maxpoints", "np").setProperty("connected", "true").setProperty("color", "blue").getObject();
	/** cline */
		cline = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(
				new org.colos.ejs.library.control.displayejs.ControlArrow(),"cline").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "%_model._method_for_cline_x()%").setProperty("y", "yc").setProperty("sizex", "%_model._method_for_cline_sizex()%").setProperty("sizey", "height").setProperty("sizez", "%_model._method_for_cline_sizez()%").setProperty("visible", "true").setProperty("enabledSecondary", "true").setProperty("enabled", "true").setProperty("dragaction", "_model._method_for_cline_dragaction()").setProperty("style", "SEGMENT").setProperty("color", "black").setProperty("stroke", "stroke").getObject();
	/** source */
		source = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(
				new org.colos.ejs.library.control.displayejs.ControlParticle(),"source").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "pxc").setProperty("y", "pyc").setProperty("z", "0.0").setProperty("sizex", "size3").setProperty("sizey", "size3").setProperty("enabled", "true").setProperty("dragaction", "_model._method_for_source_dragaction()").setProperty("secondaryColor", "0,0,255,128").setProperty("color", "0,0,255,128").getObject();
	/** mirrorBUTTOM */
		mirrorBUTTOM = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(
				new org.colos.ejs.library.control.displayejs.ControlParticle(),"mirrorBUTTOM").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "zero").setProperty("y", "yc").setProperty("sizex", "size2").setProperty("sizey", "size2").setProperty("enabled", "false").getObject();
	/** mirrorTOP */
		mirrorTOP = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(
				new org.colos.ejs.library.control.displayejs.ControlParticle(),"mirrorTOP").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "zero").setProperty("y", "%_model._method_for_mirrorTOP_y()%").setProperty("sizex", "size2").setProperty("sizey", "size2").setProperty("enabled", "false").getObject();
	/** vline */
		vline = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(
				new org.colos.ejs.library.control.displayejs.ControlArrow(),"vline").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "%_model._method_for_vline_x()%").setProperty("y", "ymin").setProperty("sizex", "%_model._method_for_vline_sizex()%").setProperty("sizey", "%_model._method_for_vline_sizey()%").setProperty("enabled", "false").setProperty("style", "SEGMENT").setProperty("color", "0,0,0,128").setProperty("secondaryColor", "0,0,0,128").getObject();
	/** dragPoint */
		dragPoint = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(
				new org.colos.ejs.library.control.displayejs.ControlParticle(),"dragPoint").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "picx").setProperty("y", "picy").setProperty("z", "0.0").setProperty("sizex", "size").setProperty("sizey", "size").setProperty("enabled", "true").setProperty("dragaction", "_model._method_for_dragPoint_dragaction()").setProperty("style", "RECTANGLE").setProperty("secondaryColor", "black").setProperty("color", "null").setProperty("stroke", "3").getObject();
	/** Particleeye */
		Particleeye = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(
				new org.colos.ejs.library.control.displayejs.ControlParticle(),"Particleeye").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "px").setProperty("y", "py").setProperty("z", "0.0").setProperty("sizex", "size").setProperty("sizey", "size").setProperty("visible", "false").setProperty("enabled", "true").getObject();
	/** bar */
		bar = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(
				new org.colos.ejs.library.control.displayejs.ControlArrow(),"bar").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "barx").setProperty("y", "bary").setProperty("sizex", "bardx").setProperty("sizey", "bardy").setProperty("enabledSecondary", "true").setProperty("enabled", "true").setProperty("dragaction", "_model._method_for_bar_dragaction()").setProperty("color", "blue").setProperty("secondaryColor", "blue").setProperty("stroke", "stroke").getObject();
	/** BLOCK */
		BLOCK = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(
				new org.colos.ejs.library.control.displayejs.ControlParticle(),"BLOCK").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "zero").setProperty("y", "ymin").setProperty("sizex", "xmax").setProperty("sizey", "%_model._method_for_BLOCK_sizey()%").setProperty("enabled", "true").setProperty("style", "RECTANGLE").setProperty("elementposition", "SOUTH_WEST").setProperty("secondaryColor", "200,220,208,128").setProperty("color", "200,220,208,128").getObject();
	/** Textimg */
		Textimg = (org.opensourcephysics.displayejs.InteractiveText) addElement(
				new org.colos.ejs.library.control.displayejs.ControlText(),"Textimg").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "%_model._method_for_Textimg_x()%").setProperty("y", "ymax").setProperty("enabled", "false").setProperty("text", _simulation.translateString("View.Textimg.text","%l_img%")).setProperty("elementposition", "NORTH").getObject();
	/** Textmirror */
		Textmirror = (org.opensourcephysics.displayejs.InteractiveText) addElement(
				new org.colos.ejs.library.control.displayejs.ControlText(),"Textmirror").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "zero").setProperty("y", "ymax").setProperty("enabled", "false").setProperty("text", _simulation.translateString("View.Textmirror.text","%l_mirror%")).setProperty("elementposition", "NORTH").getObject();
	/** Textobj */
		Textobj = (org.opensourcephysics.displayejs.InteractiveText) addElement(
				new org.colos.ejs.library.control.displayejs.ControlText(),"Textobj").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "DrawingPanel").setProperty("x", "picx").setProperty("y", "ymax").setProperty("enabled", "false").setProperty("text", _simulation.translateString("View.Textobj.text","%l_obj%")).setProperty("elementposition", "NORTH").getObject();
	}

	/**
	 * Restores the constant, non-bound properties of the elements to their creation values, and
	 * then defers to the superclass reset. Properties bound to model variables are left for the
	 * next update to refill.
	 */
	public void reset() {
		// The title is translated again, so a changed translation shows up after reset.
		this.getElement("Frame").setProperty("title",_simulation.translateString("View.Frame.title","\"Frame\""));
		this.getElement("Frame").setProperty("visible","true");
		// These lookups set nothing, so Panel, Panel1, slider, reset and init keep their current
		// properties.
		this.getElement("Panel");
		this.getElement("Panel1");
		this.getElement("slider");
		this.getElement("reset");
		this.getElement("init");
		// Only playpause's enabled flag is constant. The enabled flags of init and showI come from
		// model methods, so reset does not touch them.
		this.getElement("playpause").setProperty("enabled","true");
		// Unticks the checkbox even though it is also bound to showi. The model value wins again
		// once propagateValues and an update run.
		this.getElement("showI").setProperty("selected","false");
		this.getElement("DrawingPanel").setProperty("autoscaleX","false");
		this.getElement("DrawingPanel").setProperty("autoscaleY","false");
		this.getElement("DrawingPanel").setProperty("square","true");
		this.getElement("DrawingPanel").setProperty("background","200,220,208");
		// Image stays draggable, while Image2, ibar, image, the polygons, the trace sets and the
		// markers stay non-interactive, matching createControl.
		this.getElement("Image").setProperty("enabled","true");
		this.getElement("Image").setProperty("image",_simulation.translateString("View.Image.image","\"./_data/11-cave-man.gif\""));
		this.getElement("Image2").setProperty("enabled","false");
		this.getElement("Image2").setProperty("image",_simulation.translateString("View.Image2.image","\"./_data/11-cave-man.gif\""));
		this.getElement("ibar").setProperty("enabled","false");
		this.getElement("ibar").setProperty("color","blue");
		this.getElement("ibar").setProperty("secondaryColor","blue");
		this.getElement("image").setProperty("enabled","false");
		this.getElement("image").setProperty("secondaryColor","0,0,255,128");
		this.getElement("image").setProperty("color","0,0,255,128");
		// Both polygons get back their four-point cap, closed outline and near-opaque background
		// fill.
		this.getElement("Polygon").setProperty("maxpoints","4");
		this.getElement("Polygon").setProperty("enabled","false");
		this.getElement("Polygon").setProperty("enabledSecondary","false");
		this.getElement("Polygon").setProperty("closed","true");
		this.getElement("Polygon").setProperty("secondaryColor","null");
		this.getElement("Polygon").setProperty("color","200,220,208,250");
		this.getElement("Polygon2").setProperty("maxpoints","4");
		this.getElement("Polygon2").setProperty("enabled","false");
		this.getElement("Polygon2").setProperty("enabledSecondary","false");
		this.getElement("Polygon2").setProperty("closed","true");
		this.getElement("Polygon2").setProperty("secondaryColor","null");
		this.getElement("Polygon2").setProperty("color","200,220,208,250");
		this.getElement("TraceSet1").setProperty("enabled","false");
		this.getElement("TraceSet1").setProperty("connected","true");
		this.getElement("TraceSet1").setProperty("color","blue");
		this.getElement("TraceSet2").setProperty("enabled","false");
		this.getElement("TraceSet2").setProperty("connected","true");
		this.getElement("TraceSet2").setProperty("color","blue");
		// cline is the only arrow made visible explicitly, and it stays draggable.
		this.getElement("cline").setProperty("visible","true");
		this.getElement("cline").setProperty("enabledSecondary","true");
		this.getElement("cline").setProperty("enabled","true");
		this.getElement("cline").setProperty("style","SEGMENT");
		this.getElement("cline").setProperty("color","black");
		this.getElement("source").setProperty("z","0.0");
		this.getElement("source").setProperty("enabled","true");
		this.getElement("source").setProperty("secondaryColor","0,0,255,128");
		this.getElement("source").setProperty("color","0,0,255,128");
		this.getElement("mirrorBUTTOM").setProperty("enabled","false");
		this.getElement("mirrorTOP").setProperty("enabled","false");
		this.getElement("vline").setProperty("enabled","false");
		this.getElement("vline").setProperty("style","SEGMENT");
		this.getElement("vline").setProperty("color","0,0,0,128");
		this.getElement("vline").setProperty("secondaryColor","0,0,0,128");
		// dragPoint gets back its unfilled rectangle with a black border of stroke 3.
		this.getElement("dragPoint").setProperty("z","0.0");
		this.getElement("dragPoint").setProperty("enabled","true");
		this.getElement("dragPoint").setProperty("style","RECTANGLE");
		this.getElement("dragPoint").setProperty("secondaryColor","black");
		this.getElement("dragPoint").setProperty("color","null");
		this.getElement("dragPoint").setProperty("stroke","3");
		this.getElement("Particleeye").setProperty("z","0.0");
		// Particleeye is hidden again after reset even if something showed it in the meantime.
		this.getElement("Particleeye").setProperty("visible","false");
		this.getElement("Particleeye").setProperty("enabled","true");
		this.getElement("bar").setProperty("enabledSecondary","true");
		this.getElement("bar").setProperty("enabled","true");
		this.getElement("bar").setProperty("color","blue");
		this.getElement("bar").setProperty("secondaryColor","blue");
		// BLOCK gets back its south-west anchor, so its position stays at (zero, ymin) with the
		// rectangle extending from there.
		this.getElement("BLOCK").setProperty("enabled","true");
		this.getElement("BLOCK").setProperty("style","RECTANGLE");
		this.getElement("BLOCK").setProperty("elementposition","SOUTH_WEST");
		this.getElement("BLOCK").setProperty("secondaryColor","200,220,208,128");
		this.getElement("BLOCK").setProperty("color","200,220,208,128");
		// The three text labels stay anchored north of their point at ymax and are not
		// interactive.
		this.getElement("Textimg").setProperty("enabled","false");
		this.getElement("Textimg").setProperty("elementposition","NORTH");
		this.getElement("Textmirror").setProperty("enabled","false");
		this.getElement("Textmirror").setProperty("elementposition","NORTH");
		this.getElement("Textobj").setProperty("enabled","false");
		this.getElement("Textobj").setProperty("elementposition","NORTH");
		// Called last, after every constant has been set, so that the superclass reset works from
		// restored element properties.
		super.reset();
	}
}
