/*
 * Runs the mirror model as an applet. init registers resource paths, builds the model inside the
 * parent frame if there is one or without one otherwise, and starts the simulation. reset,
 * initialize and stop pass to the model.
 */
package users.ntnu.fkh.mirrorHeight_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class mirrorHeightApplet extends LauncherApplet {

	static {
		OSPRuntime.loadExportTool = false;
	}

	public void init() {
		super.init();
		ResourceLoader.addSearchPath (getCodeBase()+"users/ntnu/fkh/");
		ResourceLoader.addSearchPath ("users/ntnu/fkh/");
		if((getParentFrame()!=null)	&& (getParentFrame() instanceof Frame)) {
			// The model gets a frame only when the applet has a parent frame.
			_model = new mirrorHeight("Frame",getParentFrame(),getCodeBase(),this,null,true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		} else {
			_model = new mirrorHeight(null,null,getCodeBase(),this,null,true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		// Starts the simulation once the model, view and simulation are all set.
		_simulation.initEmersion();
	}

	public void _reset() {
	_model._reset();
	}

	public void _initialize() {
	_model._initialize();
	}

	/** Stops the model and its tabs of code. */
	public void stop() {
	// Stopping the applet shuts the model down through its exit handler.
	_model._onExit();
	}

}
