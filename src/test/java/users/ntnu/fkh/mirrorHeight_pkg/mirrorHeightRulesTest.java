/*
 * Checks the model's rules directly. Each test builds a model, sets fields by hand, calls step,
 * update or a drag handler on the event thread through onEdt, and then compares positions,
 * velocities and clamped values.
 */
package users.ntnu.fkh.mirrorHeight_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** The rules that the jobs rest on, through a model built as a caller builds it alone. */
public class mirrorHeightRulesTest {

	/**
	 * Runs the task on the event thread and waits for it; the other test classes share it, so they
	 * touch the model on the same thread as the play loop.
	 */
	static void onEdt(Runnable task) throws Exception { SwingUtilities.invokeAndWait(task); }

	@Test
	public void computingAloneTheReflectedRayRunsBackThroughTheImage() throws Exception {
		mirrorHeight m = new mirrorHeight();
		assertTrue(m._isPaused());
		assertEquals(m.pxc, m.X1[15], 0);
		int ray = 15; // aimed between the ends of the mirror
		onEdt(() -> {
			// Steps until ray 15 stops, for at most 200 passes, and then ten more so that its
			// backward ray has moved.
			for (int i = 0; i < 200 && m.status[ray]; i++) { m.step(); m.update(); }
			for (int i = 0; i < 10; i++) { m.step(); m.update(); }
		});
		assertTrue(m.VX1[ray] < 0);
		// The backward ray starts where the ray hit the mirror and heads for (-pxc, pyc).
		double hitY = m.Y2[ray] - m.VY2[ray] * m.X2[ray] / m.VX2[ray];
		double towardsImage = (m.pyc - hitY) / -m.pxc;
		assertEquals(towardsImage, m.VY2[ray] / m.VX2[ray], 1e-9);
		assertEquals(m.X2[ray], -m.X1[ray], 1e-9);
	}

	@Test
	public void aRayPastTheMirrorIsPutBackOnItAndBounces() throws Exception {
		mirrorHeight m = new mirrorHeight();
		onEdt(() -> {
			// The ray is 2 past the mirror at x = 0 and moves at (40, 20). Stepping back 2/40 =
			// 0.05 time units gives y = 0 - 20 × 0.05 = -1. VX1 then reverses, and the backward
			// velocity is (40, -20).
			m.X1[3] = 2; m.Y1[3] = 0; m.VX1[3] = 40; m.VY1[3] = 20; m.status[3] = true;
			m.update();
		});
		assertFalse(m.status[3]);
		assertEquals(0, m.X1[3], 0);
		assertEquals(-1, m.Y1[3], 1e-12); // back along the ray for the 2/40 time units past the mirror
		assertEquals(-40, m.VX1[3], 0);
		assertEquals(40, m.VX2[3], 0);
		assertEquals(-20, m.VY2[3], 0);
		assertFalse(m.showt2[3]);
	}

	@Test
	public void aRayThatMissesTheMirrorGoesOnAndStopsAtTheBounds() throws Exception {
		mirrorHeight m = new mirrorHeight();
		onEdt(() -> {
			// Ray 0 crosses x = 0 just below the mirror's bottom yc, so it keeps its velocity. Ray
			// 1 is left of xmin and ray 2 is above ymax, so both stop with zero velocity.
			m.X1[0] = 2; m.Y1[0] = m.yc - 1; m.VX1[0] = 40; m.VY1[0] = -4; m.status[0] = true;
			m.X1[1] = m.xmin - 1; m.VX1[1] = -40; m.VY1[1] = 3;
			m.X1[2] = -10; m.Y1[2] = m.ymax + 1; m.VX1[2] = -40; m.VY1[2] = 3;
			m.update();
		});
		assertFalse(m.status[0]);
		assertEquals(40, m.VX1[0], 0);
		for (int i = 1; i <= 2; i++) {
			assertEquals(0, m.VX1[i], 0);
			assertEquals(0, m.VY1[i], 0);
		}
	}

	@Test
	public void theModelPausesItselfWhenEveryRayHasStopped() throws Exception {
		mirrorHeight m = new mirrorHeight(new String[0]);
		onEdt(() -> {
			assertTrue(m._simulation.isPlaying());
			// Moving every ray past xmax stops them all, so a single update must pause the loop
			// and set label to the l_play object itself.
			for (int i = 0; i < m.n; i++) m.X1[i] = m.xmax + 1;
			m.update();
			assertTrue(m._isPaused());
			assertTrue(m.label == m.l_play);
			for (int i = 0; i < m.n; i++) assertEquals(0, m.VX2[i] + m.VY2[i] + m.VX1[i] + m.VY1[i], 0);
		});
	}

	@Test
	public void dragKeepsTheSourceLeftOfTheMirrorAndFansTheRaysAgain() throws Exception {
		mirrorHeight m = new mirrorHeight();
		onEdt(() -> {
			// A source at x = 30 is clamped to -size and the rays fan again. The first ray aims at
			// height yc - height and the last at yc + 2·height, both seen from the source.
			m.pxc = 30;
			m.drag();
		});
		assertEquals(-m.size, m.pxc, 0);
		for (int i = 0; i < m.n; i++) {
			assertEquals(m.pxc, m.X1[i], 0);
			assertTrue(m.status[i]);
		}
		assertEquals(Math.atan2(m.yc - m.height - m.pyc, -m.pxc), Math.atan2(m.VY1[0], m.VX1[0]), 1e-12);
		assertEquals(Math.atan2(m.yc + 2 * m.height - m.pyc, -m.pxc), Math.atan2(m.VY1[m.n - 1], m.VX1[m.n - 1]), 1e-12);
	}

	@Test
	public void dragmKeepsTheMirrorAtLeastSizeHigh() throws Exception {
		mirrorHeight m = new mirrorHeight();
		onEdt(() -> {
			m.height = -20;
			m.dragm();
		});
		assertEquals(m.size, m.height, 0);
	}

	@Test
	public void dragobjKeepsThePictureAndItsSourceLeftOfTheMirrorAndInside() throws Exception {
		mirrorHeight m = new mirrorHeight();
		double dpx = m.dpx, dpy = m.dpy;
		// A picture at the origin is clamped to x = -imageH/4 - size and y = 0, and the source
		// keeps its offsets dpx and dpy from the picture.
		onEdt(() -> { m.picx = 0; m.picy = 30; m.dragobj(); });
		assertEquals(-m.imageH / 4 - m.size, m.picx, 1e-12);
		assertEquals(0, m.picy, 0);
		assertEquals(m.picx + dpx, m.pxc, 1e-12);
		assertEquals(dpy, m.pyc, 1e-12);
		// A picture at xmin is pushed right to xmin + imageH/2.
		onEdt(() -> { m.picx = m.xmin; m.dragobj(); });
		assertEquals(m.xmin + m.imageH / 2, m.picx, 1e-12);
		// A source right of the picture keeps it 4*size left of the mirror.
		onEdt(() -> { m.dpx = 30; m.picx = 0; m.dragobj(); });
		assertEquals(-30 - 4 * m.size, m.picx, 1e-12);
		assertEquals(-4 * m.size, m.pxc, 1e-12);
	}

	@Test
	public void dragbarKeepsBothEndsOfTheArrowLeftOfTheMirror() throws Exception {
		mirrorHeight m = new mirrorHeight();
		// A base at x = 10 is clamped to -size. With barx = -30 and bardx = 40 the tip would sit
		// at 10, so it is pulled back to -size, which gives bardx = 30 - size.
		onEdt(() -> { m.barx = 10; m.bardx = 0; m.dragbar(); });
		assertEquals(-m.size, m.barx, 0);
		onEdt(() -> { m.barx = -30; m.bardx = 40; m.dragbar(); });
		assertEquals(-30, m.barx, 0);
		assertEquals(30 - m.size, m.bardx, 0);
	}
}
