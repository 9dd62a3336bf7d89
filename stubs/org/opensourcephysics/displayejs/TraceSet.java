// Stand-in for Open Source Physics (not served by any registry here): a set of traces, each the path of one point.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class TraceSet extends InteractiveElement {
	private final List<LinkedList<double[]>> traces = new ArrayList<LinkedList<double[]>>();
	/** Each trace keeps its newest points, up to this many. */
	public int maxPoints = 100;
	/** Per trace, or null for all. */
	public boolean[] visibleTraces;
	public boolean connected = true;

	public void setNumberOfTraces(int number) {
		while (traces.size() > number) traces.remove(traces.size() - 1);
		while (traces.size() < number) traces.add(new LinkedList<double[]>());
	}

	/** Adds (xs[i], ys[i]) to trace i, unless that trace ends there already. */
	public void addPoints(double[] xs, double[] ys) {
		for (int i = 0; i < traces.size() && i < xs.length && i < ys.length; i++) {
			LinkedList<double[]> trace = traces.get(i);
			if (!trace.isEmpty() && trace.getLast()[0] == xs[i] && trace.getLast()[1] == ys[i]) continue;
			trace.add(new double[] { xs[i], ys[i] });
			while (trace.size() > maxPoints) trace.removeFirst();
		}
	}

	public List<LinkedList<double[]>> getTraces() { return traces; }

	public void clear() {
		for (List<double[]> trace : traces) trace.clear();
	}

	/** Trace sets are not dragged here. */
	public int hotspotAt(DrawingPanel2D panel, int px, int py) { return 0; }

	public void draw(DrawingPanel2D panel, Graphics2D g) {
		g.setColor(color);
		g.setStroke(new BasicStroke(stroke));
		for (int i = 0; i < traces.size(); i++) {
			if (visibleTraces != null && (i >= visibleTraces.length || !visibleTraces[i])) continue;
			Path2D.Double path = new Path2D.Double();
			for (double[] p : traces.get(i)) {
				double px = panel.xToPix(p[0]), py = panel.yToPix(p[1]);
				if (path.getCurrentPoint() == null || !connected) path.moveTo(px, py);
				path.lineTo(px, py);
			}
			g.draw(path);
		}
	}
}
