// Stand-in for Open Source Physics (not served by any registry here): an ordinary differential equation.
package org.opensourcephysics.numerics;

public interface ODE {
	double[] getState();

	void getRate(double[] state, double[] rate);
}
