// Stand-in for the EJS runtime (not served by any registry here): the base of a simulation's model.
package org.colos.ejs.library;

public abstract class AbstractModel {
	public String[] __theArguments;
	public LauncherApplet __theApplet;

	public abstract View getView();
	public abstract Simulation getSimulation();
	/** Sets every variable to its initial value. */
	public abstract void reset();
	/** Runs the initialization pages. */
	public abstract void initialize();
	/** Advances the evolution by one step. */
	public abstract void step();
	/** Applies the fixed relations. */
	public abstract void update();
	public abstract void _freeMemory();
	public abstract void _resetSolvers();

	public void _play() { getSimulation().play(); }
	public void _pause() { getSimulation().pause(); }
	public boolean _isPaused() { return getSimulation().isPaused(); }
	public void _reset() { getSimulation().reset(); }
	public void _initialize() { getSimulation().initialize(); }
	public boolean _isApplet() { return __theApplet != null; }
	public LauncherApplet _getApplet() { return __theApplet; }
	public void _onExit() { getSimulation().onExit(); }
}
