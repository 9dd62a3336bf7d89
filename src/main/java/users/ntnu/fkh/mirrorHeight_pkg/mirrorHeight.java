/*
 * Simulates rays from a point source crossing a flat mirror on the line x = 0 and finds where the
 * image appears. Each ray has two tracers, X1/Y1 for the real ray and X2/Y2 for the extension
 * behind the mirror. The nested ODE class moves both tracers straight at their set velocities, and
 * _constraints1, run from update(), reflects tracers that reach the mirror span and stops those
 * that leave the box. Drag handlers re-aim all n rays through drag(). reset() must run first,
 * because it allocates the arrays before it builds the ODE that reads their lengths.
 */
package users.ntnu.fkh.mirrorHeight_pkg;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EulerRichardson;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class mirrorHeight extends AbstractModel {

	public mirrorHeightSimulation _simulation = null;
	public mirrorHeightView _view = null;
	public mirrorHeight _model = this;

	// Stand-alone entry point: reads look-and-feel options, sets library path and launches the model
	public static void main(String[] _args) {
		String lookAndFeel = null;
		boolean decorated = true;
		if (_args!=null) for (int i=0; i<_args.length; i++) {
			// The look-and-feel flag takes the next argument as its value and skips past it, so it
			// cannot come last.
			if (_args[i].equals("-_lookAndFeel")) lookAndFeel = _args[++i];
			else if (_args[i].equals("-_decorateWindows")) decorated = true;
			else if (_args[i].equals("-_doNotDecorateWindows")) decorated = false;
		}
		if (lookAndFeel!=null) OSPRuntime.setLookAndFeel(decorated,lookAndFeel);
		ResourceLoader.addSearchPath("users/ntnu/fkh/");
		boolean pathSet = false;
		try {
			if (System.getProperty("osp_ejs")!=null) {
				Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/");
				pathSet = true;
			}
		}
		catch (Exception exc) { pathSet = false; }
		// A missing or non-numeric "screen" property makes parseInt throw, and the default screen
		// is then left as it was.
		try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); }
		catch (Exception exc) { }
		if (!pathSet) Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/");
		new mirrorHeight(_args);
	}

	// Constructor when computing alone
	public mirrorHeight() {
		this(null,null,null,null,null,false);
	}

	// Constructor when standard EjsApplet
	public mirrorHeight(String[] _arguments) {
		this(null,null,null,null,_arguments,true);
	}	

	// Full constructor used by LauncherApplet or when computing alone
	public mirrorHeight(String _tabName, Frame _parentFrame, URL _codeBase, LauncherApplet _applet, String[] _arguments,boolean _isStandAlone) {
		__theArguments = _arguments;
		__theApplet = _applet;
		NumberFormat _numberFormat = NumberFormat.getInstance();
		if(_numberFormat instanceof DecimalFormat) {
			DecimalFormatSymbols symbols = ((DecimalFormat)_numberFormat).getDecimalFormatSymbols();
			symbols.setDecimalSeparator('.');
		}
		_simulation = new mirrorHeightSimulation(this, _tabName, _parentFrame, _codeBase, _isStandAlone);
		_view = (mirrorHeightView) _simulation.getView();
		// Arguments are processed only after the simulation and view exist, since processing them
		// may act on both.
		_simulation.processArguments(_arguments);
	}

	public int _getStepsPerDisplay() {
	// One ODE step is taken per repaint.
	return 1;
  }

	public static String _getEjsModel() { return "users/ntnu/fkh/mirrorHeight.xml";	}

	public static String _getModelDirectory() {	return "users/ntnu/fkh/"; }

	public static Set<String> _getEjsResources() {
		Set<String> _ejsSet = new HashSet<String>();
		_ejsSet.add("users/ntnu/fkh/_data/11-cave-man.gif");
		return _ejsSet;
	}

	public View getView() { return _view; }
	public Simulation getSimulation() { return _simulation; }

	/**
	 * Packs the tracer positions and time into one vector for EulerRichardson. The rates are the
	 * velocity arrays, which stay fixed during a step, so each step is a straight move of V·dt.
	 */
	private class _ODE_evolution1 implements ODE {
		private EulerRichardson __solver = null;
	private double[] __state = null;
	private double[] _X1 = null;
	private double[] _Y1 = null;
	private double[] _X2 = null;
	private double[] _Y2 = null;
	
		_ODE_evolution1() {
			initArrays();
			resetSolver();
		}

	private void initArrays() {
		// The layout is X1, Y1, X2, Y2, then t. With n = 31 that is 4·31+1 = 125 entries.
		__state = new double[1 + X1.length + Y1.length + X2.length + Y2.length];
		_X1 = new double[X1.length];
		_Y1 = new double[Y1.length];
		_X2 = new double[X2.length];
		_Y2 = new double[Y2.length];
	}
	
	private boolean arraysChanged() {
		// A length mismatch means the model arrays were reallocated, for example by reset() with a
		// new n, so the scratch buffers must be resized.
		if(X1.length != _X1.length) return true;
		if(Y1.length != _Y1.length) return true;
		if(X2.length != _X2.length) return true;
		if(Y2.length != _Y2.length) return true;
		return false;
	}
	
	void resetSolver() {
	if(arraysChanged()) initArrays();
	int _pos0 = 0;	
	System.arraycopy(X1, 0, __state, _pos0, X1.length);
	_pos0 += X1.length;
	System.arraycopy(Y1, 0, __state, _pos0, Y1.length);
	_pos0 += Y1.length;
	System.arraycopy(X2, 0, __state, _pos0, X2.length);
	_pos0 += X2.length;
	System.arraycopy(Y2, 0, __state, _pos0, Y2.length);
	_pos0 += Y2.length;
	__state[_pos0++] = t;
	__solver = new EulerRichardson(this);
	__solver.initialize(dt);
	}

		void step() {
		// The state is copied in again on every step because _constraints1 and the drag handlers
		// write X1/Y1/X2/Y2 directly between steps. A stale state would undo those changes.
		if(arraysChanged()) resetSolver();
		if (dt != __solver.getStepSize()) __solver.setStepSize(dt);
	int _pos0 = 0;	
	System.arraycopy(X1, 0, __state, _pos0, X1.length);
	_pos0 += X1.length;
	System.arraycopy(Y1, 0, __state, _pos0, Y1.length);
	_pos0 += Y1.length;
	System.arraycopy(X2, 0, __state, _pos0, X2.length);
	_pos0 += X2.length;
	System.arraycopy(Y2, 0, __state, _pos0, Y2.length);
	_pos0 += Y2.length;
	__state[_pos0++] = t;
		__solver.step();
	// The results are copied back in the same order so the view and the constraints see the new
	// positions.
	int _pos1 = 0;	
	System.arraycopy(__state, _pos1, X1, 0, X1.length);
	_pos1 += X1.length;
	System.arraycopy(__state, _pos1, Y1, 0, Y1.length);
	_pos1 += Y1.length;
	System.arraycopy(__state, _pos1, X2, 0, X2.length);
	_pos1 += X2.length;
	System.arraycopy(__state, _pos1, Y2, 0, Y2.length);
	_pos1 += Y2.length;
	t = __state[_pos1++];
	}
		
		public double[] getState() { return __state; }

		public void getRate(double[] _state, double[] _rate) {
		int _pos0 = 0;
	// The unpacked positions only size the loops below; the rates do not depend on position.
	System.arraycopy(_state, _pos0, _X1, 0, _X1.length);
	_pos0 += _X1.length;
	System.arraycopy(_state, _pos0, _Y1, 0, _Y1.length);
	_pos0 += _Y1.length;
	System.arraycopy(_state, _pos0, _X2, 0, _X2.length);
	_pos0 += _X2.length;
	System.arraycopy(_state, _pos0, _Y2, 0, _Y2.length);
	_pos0 += _Y2.length;

		int _pos1 = 0;
	for(int _index1 = 0, _count1 = _X1.length; _index1<_count1; _index1++) _rate[_pos1++] = VX1[_index1];
	for(int _index1 = 0, _count1 = _Y1.length; _index1<_count1; _index1++) _rate[_pos1++] = VY1[_index1];
	for(int _index1 = 0, _count1 = _X2.length; _index1<_count1; _index1++) _rate[_pos1++] = VX2[_index1];
	for(int _index1 = 0, _count1 = _Y2.length; _index1<_count1; _index1++) _rate[_pos1++] = VY2[_index1];
		// Time advances at rate 1, so t grows by dt each step.
		_rate[_pos1++] = 1;
		}
	};

	private ExternalAppsHandler _external = new ExternalAppsHandler(this);
	/**
	 * Field initializers run in declaration order, so xmin, ymax, size and the others follow
	 * range. Changing range later does not update them; only reset() recomputes them.
	 */
	public double range = 200.0;
	public double xmin = -range;
	public double xmax = range;
	public double ymin = -range/2.0;
	public double ymax = range/2.0;
	public double t = 0.0;
	public double dt = 0.05;
	public double size = range/40.0;
	public double size2 = size/2.0;
	public double size3 = size2*1.5;
	public String label = "pause";
	public double zero=0;
	public int np = 300;
	public double stroke = 3;
	public double xo = xmin/2.0;
	public double yo = zero;
	public double wo = 20.0;
	public double ho = 50.0;
	public double xi = -xo;
	public double yi = 0.0;
	public double wi = -wo;
	public double hi = ho;

	public double px = -116.751269035533; // relative to origo
	public double py = 28.68020304568529; // relative to origo
	public double picx = xmin/2.0; // relative to origo
	public double picy = 0.0; // relative to origo
	/**
	 * Offset of (px,py) from the picture; _constraints1 uses it to move (px,py) with the picture.
	 */
	public double dx = px-picx;
	public double dy = py-picy;

	public double pxa = -44.81132075471698; // relative to origo
	public double pya = -38.207547169811335; // relative to origo
	public double pxb = -66.98113207547169; // relative to origo
	public double pyb = 40.094339622641506; // relative to origo
// Source
	public double pxc = -95.43147208121827; // relative to origo
	public double pyc = -35.78680203045684; // relative to origo
	/**
	 * Offset of the source from the picture; dragobj keeps this offset when the picture moves.
	 */
	public double dpx = pxc-picx;
	public double dpy = pyc-picy;
	/* Rays and lines */
	public int n = 31;
	public double[] X1;
	public double[] Y1;
	public double[] VX1;
	public double[] VY1;
	public double[] X2;
	public double[] Y2;
	public double[] VX2;
	public double[] VY2;
	/**
	 * True while a ray may still reflect. It turns false once the ray reflects or crosses x > 0
	 * beside the mirror.
	 */
	public boolean[] status;
	/**
	 * Ray speed, 200/5 = 40 units per time unit.
	 */
	public double V = range/5.0;
	
	// Locale	
	public String l_play = "play";
	public String l_pause = "pause";
	public String l_reset = "reset";
	public String l_trace = "show trace";
	public String l_init = "init";
	public String l_obj = "Object";
	public String l_img = "Image";
	public String l_mirror = "Mirror";
	
	
	/**
	 * The mirror spans y = yc to yc+height, by default -12.5 to 33.3.
	 */
	public double yc = ymin/8.0;
	public double height = range/6.0;
	public double imageW = size*17.7;
	public double imageH = size*16.4;
	/**
	 * Quadrilaterals right of the mirror, each bounded by the line from a mirror end through
	 * (px,py), taken out to x = xmax.
	 */
	public double[] px1;
	public double[] py1;
	public double[] px2;
	public double[] py2;
	public double ya = 0;
	public double yb = 0;
	public double barx = xmin/4.0, bary = 0, bardx = 0, bardy = ymax/4.0;

	public boolean[] showt; // for computing trace
	public boolean[] showt2; // for computing lines
	public boolean showi = false; // show image
  
	static {
		ToolForData.setTool(new ToolForDataFull());
	}
	
	// Do dragging
public void _initialization1() {
	drag();
}

	double c1, c2, dc, c, ca, cb;

public void _constraints1() {
zero = 0.0;
 px = picx+dx;
 py = picy+dy;
py1[0] = yc;
// Equation for a line
py1[1] = py1[0]+(py-py1[0])*xmax/px;
py1[2] = ymin;
py2[0] = yc+height;
// Equation for a line
py2[1] = py2[0]+(py-py2[0])*xmax/px;
// The top corner goes to whichever is higher, the line's end or ymax, so the polygon stays closed
// when the line leaves the box.
if(py2[1]>ymax) py2[2]=py2[1];
else py2[2] = ymax;
// The object is kept at x ≤ 0 with its right edge at most at the mirror.
if(xo>0) xo=0;
if(xo+wo>0) wo=-xo;
// The image is the object reflected across x = 0, so its x and width change sign.
xi = -xo;
yi = yo;
wi = -wo;
hi = ho;
// Check status (bouncing)
int nn = 0;
for (int i = 0; i<n;i++) {
  // The ray crossed x = 0 this step, inside the mirror span, while it could still reflect.
  if(status[i] && X1[i]>0 && Y1[i]>py1[0] && Y1[i]<py2[0]) {
      status[i] = false;
      // The ray is moved back along its path by the time it spent past x = 0, putting it on the
      // mirror.
      double tt = X1[i]/VX1[i]; // to reach X = 0
      X1[i] = X2[i] = 0;
      Y1[i] = Y1[i]-VY1[i]*tt; Y2[i] = Y1[i];
      // VX1 flips so the real ray returns left. The second tracer keeps the original VX with VY
      // negated, tracing the reflected ray backward behind the mirror.
      VX1[i] = -VX1[i]; VX2[i] = -VX1[i]; VY2[i] = - VY1[i];
      showt2[i] = false;
    }
    else if(X1[i]<xmin || X1[i]>xmax || Y1[i]>ymax) {
        VX1[i]=0; VY1[i] = 0; nn++;
    }
    else if(X1[i]>0) status[i] = false;
}
// Check status (stop moving)
if(nn>=n)  {
  for (int i = 0; i<n;i++) 
      VX2[i] = VX1[i] = VY2[i] = VY1[i] = 0;
  playpause(); 
  }
}


	public void playpause() {
	// The label shows the action the button offers next: showing l_play means the run is paused.
	// The check compares references, not contents.
	if(label==l_play) {
		label = l_pause;
		_play();
	} else {
		label = l_play;
		_pause();
	}
	}
/* If drag source */
public void drag() {

// No images to the right
if(pxc+size>0) pxc = -size;
// Keeps the source's offset from the picture current when the source itself is dragged, taken
// from the clamped position.
dpx = pxc-picx;
dpy = pyc-picy;
// c1 and c2 aim at x = 0 from yc-height up to yc+2·height, three mirror heights. With the defaults
// c1 ≈ 0.756 and c2 ≈ -0.105 rad.
c1 = Math.atan2(yc+2.0*height-pyc,-pxc);
c2 = Math.atan2(yc-height-pyc,-pxc);
// n rays span n-1 equal gaps (30 for n = 31), so n must be at least 2.
dc = (c1-c2)/(n-1);
for(int i = 0; i < n; i++) {
      X2[i] = X1[i] = pxc;
      Y2[i] = Y1[i] = pyc;
      c = c2+i*dc;
      VX1[i] = V*Math.cos(c);
      VY2[i] = VX2[i] = 0;
      VY1[i] = V*Math.sin(c);
      showt2[i] = true;
	}
// Old traces are cleared because every ray restarts at the source.
_view.getElement("TraceSet1").reset();
_view.getElement("TraceSet2").reset();
ini();
}

public void ini() {
for(int i = 0;i<n;i++) status[i] = true;
// Restarts the run if it was paused.
if(label==l_play) playpause();
}

public void zh_tw() {
	l_play="播放"; // play
	l_reset="重設"; // reset
	l_pause="暫停"; // pause
	l_trace="顯示軌跡"; // show trace
	l_init="初始化"; // init
	l_obj="物"; // obj
	l_img="像"; // img
	l_mirror="面鏡"; // mirror
	// Reinitializes so the view picks up the new labels.
	_initialize();
}

public void locale(String aLang) {
	// Any other language code leaves the labels as they are.
	if(aLang.equals("zh_tw")) zh_tw();
}

public void dragm() {
// The mirror is kept at least size tall.
if(height<size) height = size;
drag();
}

public void dragobj() {
// The picture's limit is set so the source, picx+dpx, stays at least 4·size left of the mirror.
if(picx>-dpx-4.0*size) picx = -dpx-4.0*size;
picy = 0;
// With defaults imageH = 82, so picx is kept in [-159, -25.5].
if(picx+imageH/4.0+size>0) picx = -imageH/4.0-size; // No image to the right
else if(picx<xmin+imageH/2.0) picx = xmin+imageH/2.0; // No image to the left (keep the center)
// The source moves with the picture by the stored offset, then drag() re-aims the rays.
pxc = picx + dpx;
pyc = picy + dpy;
dragm();
}

public void dragbar() {
// Both ends of the bar stay at least size left of the mirror.
if(barx+size>0) barx = -size; // If trying to move beyond the mirror
if(barx+bardx+size>0) bardx = -barx-size; // If trying to move beyond the mirror
}

	public double _method_for_slider_maximum() {
	// This matches the first clamp in dragobj so the slider cannot pass it.
	return -dpx-4.0*size;}
	public void _method_for_slider_dragaction() {
	// The loop is held while the source moves so a step does not run on a half-updated state.
	_simulation.disableLoop();
		pxc = picx+dpx;
	_simulation.enableLoop();
	}

	public void _method_for_reset_action() {
		_simulation.disableLoop();
	
  _reset();
		_simulation.enableLoop();
	}

	public boolean _method_for_init_enabled() {
	return _isPaused();}
	public void _method_for_init_action() {
		_simulation.disableLoop();
	_initialize();		
	
		_simulation.enableLoop();
	}

	public void _method_for_playpause_action() {
		_simulation.disableLoop();
	playpause();
		_simulation.enableLoop();
	}

	public boolean _method_for_showI_enabled() {
	return _isPaused(); }
	public void _method_for_showI_action() {
		_simulation.disableLoop();
		// With showi on, only rays that reflected (showt2 false) keep their trace; otherwise all
		// traces show.
		for(int i = 0;i<n;i++) {
			if (showi && showt2[i]) showt[i] = false;
			else showt[i] = true;
		}
		
		_simulation.enableLoop();
	}

	public void _method_for_Image_dragaction() {
		_simulation.disableLoop();
	drag();
		_simulation.enableLoop();
	}

	public double _method_for_Image2_x() {
	// Mirrored across x = 0. The negative width flips the picture horizontally.
	return -picx;}
	
	public double _method_for_Image2_sizex() {
	return -imageW;
	}

	public double _method_for_ibar_x() {
	return -barx;}
	public double _method_for_ibar_sizex() {
	return -bardx;}

  public double _method_for_image_x() {
    return -pxc;}

	public double _method_for_cline_x() {
	return zero+0;
	}

	public double _method_for_cline_sizex() {
	return zero+0;
	}

	public double _method_for_cline_sizez() {
	return 0;}

	public void _method_for_cline_dragaction() {
		_simulation.disableLoop();
 	dragm();
 	
 	
		_simulation.enableLoop();
	}

	public void _method_for_source_dragaction() {
		_simulation.disableLoop();
	drag();
		_simulation.enableLoop();
	}

	public double _method_for_mirrorTOP_y() {
	// Top end of the mirror.
	return yc+height;}
	
		public double _method_for_vline_x() {
	return 0;	
		}
		
		public double _method_for_vline_sizex() {
	return 0;
		}
		
		public double _method_for_vline_sizey() {
	// A vertical line through the full height of the box.
	return ymax-ymin;
		}

	public void _method_for_dragPoint_dragaction() {
		_simulation.disableLoop();
	dragobj();
		_simulation.enableLoop();
	}

	public void _method_for_bar_dragaction() {
		_simulation.disableLoop();
	dragbar();
		_simulation.enableLoop();
	}

	public double _method_for_BLOCK_sizey() {
	return ymax-ymin;}

		public double _method_for_Textimg_x() {
	return -picx;
		}
		
	public synchronized void reset() {
		range = 200.0;
		xmin = -range;
		xmax = range;
		ymin = -range/2.0;
		ymax = range/2.0;
		t = 0.0;
		dt = 0.05;
		size = range/40.0;
		size2 = size/2.0;
		size3 = size2*1.5;
		label = "pause";
		zero=0;
		np = 300;
		stroke = 3;
		xo = xmin/2.0;
		yo = zero;
		wo = 20.0;
		ho = 50.0;
		xi = -xo;
		yi = 0.0;
		wi = -wo;
		hi = ho;
		px = -116.751269035533; // relative to origo
		py = 28.68020304568529; // relative to origo
		picx = xmin/2.0; // relative to origo
		picy = 0.0; // relative to origo
		dx = px-picx;
		dy = py-picy;
		pxa = -44.81132075471698; // relative to origo
		pya = -38.207547169811335; // relative to origo
		pxb = -66.98113207547169; // relative to origo
		pyb = 40.094339622641506; // relative to origo
	// Source
		pxc = -95.43147208121827; // relative to origo
		pyc = -35.78680203045684; // relative to origo
		dpx = pxc-picx;
		dpy = pyc-picy;
		/* Rays and lines */
		n = 31;
		// All per-ray arrays share length n, which both drag and the ODE rely on.
		X1 = new double[n];
		for (int _i0 = 0; _i0<n;_i0++) X1[_i0] = 0;
		Y1 = new double[n];
		for (int _i0 = 0; _i0<n;_i0++) Y1[_i0] = 0;
		VX1 = new double[n];
		for (int _i0 = 0; _i0<n;_i0++) VX1[_i0] = 0;
		VY1 = new double[n];
		for (int _i0 = 0; _i0<n;_i0++) VY1[_i0] = 0;
		X2 = new double[n];
		for (int _i0 = 0; _i0<n;_i0++) X2[_i0] = 0;
		Y2 = new double[n];
		for (int _i0 = 0; _i0<n;_i0++) Y2[_i0] = 0;
		VX2 = new double[n];
		for (int _i0 = 0; _i0<n;_i0++) VX2[_i0] = 0;
		VY2 = new double[n];
		for (int _i0 = 0; _i0<n;_i0++) VY2[_i0] = 0;
		status = new boolean[n];
		for (int _i0 = 0; _i0<n;_i0++) status[_i0] = true;
		V = range/5.0;
		
		// Locale	
		l_play = "play";
		l_pause = "pause";
		l_reset = "reset";
		l_trace = "show trace";
		l_init = "init";
		l_obj = "Object";
		l_img = "Image";
		l_mirror = "Mirror";
		
		
		yc = ymin/8.0;
		height = range/6.0;
		imageW = size*17.7;
		imageH = size*16.4;
		px1 = new double[] { zero, xmax, xmax, zero };
		// Starting corners; _constraints1 rewrites the middle and top points on each update.
		py1 = new double[] { yc, 2.0*yc-py, ymin, ymin };
		px2 = new double[] { zero, xmax, xmax, zero };
		py2 = new double[] { yc+height, 2.0*(yc+height)-py, ymax, ymax };
		ya = 0;
		yb = 0;
		barx = xmin/4.0; bary = 0; bardx = 0; bardy = ymax/4.0;
	
		showt = new boolean[n]; // for computing trace
		for(int _i0 = 0;_i0<n;_i0++) showt[_i0] = true;
		showt2 = new boolean[n]; // for computing lines
		for(int _i0 = 0;_i0<n;_i0++) showt2[_i0] = true;
		showi = false; 
  
	// Built last because its constructor reads the array lengths allocated above.
	_ODEi_evolution1 = new _ODE_evolution1();
	}

	private _ODE_evolution1 _ODEi_evolution1;

	public synchronized void initialize() {
		// Rays are aimed first, then the solver copies those start positions into its state.
		_initialization1();
	_resetSolvers();
  }

	public synchronized void step() {
	// Advances every tracer and t by dt.
	_ODEi_evolution1.step();
	}

	public synchronized void update() {
	// Reflection, stopping and the region polygons are recomputed after each change.
	_constraints1();
	}

	public void _freeMemory() {
		// After this, any step or update throws until reset() runs again.
		X1 = null;
		Y1 = null;
		VX1 = null;
		VY1 = null;
		X2 = null;
		Y2 = null;
		VX2 = null;
		VY2 = null;
		status = null;
		px1 = null;
		py1 = null;
		px2 = null;
		py2 = null;
		showt = null;
		showt2 = null;
		_ODEi_evolution1 = null;
		System.gc();
	}
  
	public void _resetSolvers() {
		// Reloads the solver state from the current arrays and resets external apps' initial
		// conditions.
		_ODEi_evolution1.resetSolver();
	_external.resetIC();
	}
	public String _externalInitCommand(String _command) {
		return null;
	}
	public synchronized void _externalSetValues(boolean _writeOnly, ExternalApp _caller) { 
	}
	public synchronized void _externalGetValues(boolean _readOnly, ExternalApp _caller) { 
	}

}
