// Stand-in for Open Source Physics (not served by any registry here): the Euler-Richardson (midpoint) method.
package org.opensourcephysics.numerics;

public class EulerRichardson {
	private final ODE ode;
	private double stepSize;
	private double[] rate = new double[0], midpoint = new double[0];

	public EulerRichardson(ODE ode) { this.ode = ode; }

	public void initialize(double stepSize) {
		this.stepSize = stepSize;
		rate = new double[ode.getState().length];
		midpoint = new double[rate.length];
	}

	public double getStepSize() { return stepSize; }
	public void setStepSize(double stepSize) { this.stepSize = stepSize; }

	/** Advances the whole state in place by the rate at the midpoint of the step. */
	public double step() {
		double[] state = ode.getState();
		ode.getRate(state, rate);
		for (int i = 0; i < state.length; i++) midpoint[i] = state[i] + rate[i] * stepSize / 2;
		ode.getRate(midpoint, rate);
		for (int i = 0; i < state.length; i++) state[i] += rate[i] * stepSize;
		return stepSize;
	}
}
