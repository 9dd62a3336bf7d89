/*
 * Wires an EJS simulation to its mirrorHeight model and a mirrorHeightView, then sets the frame
 * rate, steps per display and autoplay. The constructor links model and simulation both ways,
 * builds the view, captures the "Frame" window in applet mode and resets. setViewLocale reapplies
 * translatable title, size and image paths to named view elements, then defers to the superclass.
 */
package users.ntnu.fkh.mirrorHeight_pkg;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

//
// This Simulation subclass is associated to the simulation running in the EJS virtual machine
//
class mirrorHeightSimulation extends org.colos.ejs.library.Simulation {

	public mirrorHeightSimulation(mirrorHeight _model, String _view, java.awt.Frame _frame, java.net.URL _codebase, boolean _isApplet) {
		translatorUtil = new TranslatorUtilClass(this);
		videoUtil = new VideoUtilClass();
		// Find if it is being run under EJS tools
		try {
			// Only the exact string "true" in the osp_ejs system property counts; a missing
			// property gives false, and any exception from reading it also falls back to false.
			setUnderEjs("true".equals(System.getProperty("osp_ejs")));
		} catch (Exception _exc) {
			setUnderEjs(false);
		}
		setCodebase(_codebase);
		setModel(_model);
		// The model gets its back-reference before the view is constructed, so the model already
		// points at this simulation while mirrorHeightView is built.
		_model._simulation = this;
		setView(  _model._view = new mirrorHeightView(this,_view,_frame));
		if (_model._isApplet()) {
			_model._getApplet().captureWindow(_model, "Frame");
		}
		setFPS(20);
		setStepsPerDisplay(_model._getStepsPerDisplay());
		// Applet mode turns autoplay on before reset; otherwise reset runs first.
		if(_isApplet) {
			setAutoplay(true);
			reset();
		} else {
			reset();
			setAutoplay(true);
		}

		addDescriptionPage("Intro Page", "mirrorHeight_Intro 1.html",558,339);

	}

	public java.util.List<String> getWindowsList() {
		java.util.List<String> _windowsList = new java.util.ArrayList<String>();
		// "Frame" must match the element name captured in the constructor and looked up in setViewLocale.
		_windowsList.add("Frame");
		return _windowsList;
	}
	public String getMainWindow() { return "Frame"; }

	protected void setViewLocale() {
		// Each translateString call takes a key and a quoted default, e.g. size falls back to
		// "789,434".
		getView().getElement("Frame").setProperty("title",translateString("View.Frame.title","\"Frame\"")).setProperty("size",translateString("View.Frame.size","\"789,434\""));
		// These lookups set no properties; only Frame, Image and Image2 receive values.
		getView().getElement("Panel");
		getView().getElement("Panel1");
		getView().getElement("slider");
		getView().getElement("reset");
		getView().getElement("init");
		getView().getElement("playpause");
		getView().getElement("showI");
		getView().getElement("DrawingPanel");
		getView().getElement("Image").setProperty("image",translateString("View.Image.image","\"./_data/11-cave-man.gif\""));
		getView().getElement("Image2").setProperty("image",translateString("View.Image2.image","\"./_data/11-cave-man.gif\""));
		getView().getElement("ibar");
		getView().getElement("image");
		getView().getElement("Polygon");
		getView().getElement("Polygon2");
		getView().getElement("TraceSet1");
		getView().getElement("TraceSet2");
		getView().getElement("cline");
		getView().getElement("source");
		getView().getElement("mirrorBUTTOM");
		getView().getElement("mirrorTOP");
		getView().getElement("vline");
		getView().getElement("dragPoint");
		getView().getElement("Particleeye");
		getView().getElement("bar");
		getView().getElement("BLOCK");
		getView().getElement("Textimg");
		getView().getElement("Textmirror");
		getView().getElement("Textobj");
		super.setViewLocale();
	}
}
