/*
 * Loads each listed layout into a panel that fills the running qavanin activity and checks one
 * view's pixel bounds against the fractions its script uses, multiplied by the activity's width
 * and height.
 */
package l2m.ir;

import static l2m.ir.Start.*;
import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.objects.PanelWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Each layout file loads into a running activity and its LS_ script sets the bounds
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
	// layout, the view's path of child indexes, then left, right, top and bottom as the script's fractions
	static final Object[][] CASES = {
		{"1", new int[] {0, 1}, .88, .98, 0.0, .09}, {"1", new int[] {2}, 0.0, 1.0, .19, 1.0},
		{"2", new int[] {1}, .05, .95, .12, .97}, {"2", new int[] {0, 1}, .88, .98, 0.0, .09},
		{"3", new int[] {1, 1}, .01, .89, .76, .84}, {"3", new int[] {1, 0}, .02, .88, .01, .75},
		{"4", new int[] {3, 1}, .15, .94, -.02, .11}, {"4", new int[] {2}, .03, .96, .41, .5},
		{"asli", new int[] {2, 1}, .13, .89, -.02, .11}, {"asli", new int[] {6}, .2, .8, .61, .69},
		{"mp2", new int[] {0, 11}, .01, .25, .18, .23}, {"mp2", new int[] {0}, .05, .85, .01, .25},
		{"scrs", new int[] {0}, .01, .98, .01, .1}, {"scrs", new int[] {1, 1}, .04, .94, 0.0, .09},
		{"splash", new int[] {0}, 0.0, 1.0, 0.0, 1.0},
		{"submit", new int[] {4}, .05, .95, .43, .53}, {"submit", new int[] {1}, .05, .95, .1, .19},
	};

	@Test
	public void everyLayoutLoadsWithItsScriptBounds() throws Exception {
		// The shop is stopped straight away, because only layout loading is under test here.
		shop().stop();
		launch(qavanin.class);
		until(() -> qavanin.mostCurrent != null && shown(qavanin.mostCurrent));
		qavanin q = qavanin.mostCurrent;
		int w = q._activity.getWidth(), h = q._activity.getHeight();
		// The fractions only mean something against real sizes, so the activity must have been
		// laid out to a usable size first.
		assertTrue(w > 300 && h > 300);
		for (Object[] c : CASES) {
			PanelWrapper p = new PanelWrapper();
			p.Initialize(q.activityBA, "");
			// A fresh panel fills the whole activity for each case, so fractions of the panel
			// equal fractions of the activity.
			q._activity.AddView(p.getObject(), 0, 0, w, h);
			p.LoadLayout((String) c[0], q.activityBA);
			step();
			View v = p.getObject();
			// Walks the case's index path from the panel down to the view under test.
			for (int i : (int[]) c[1]) v = ((ViewGroup) v).getChildAt(i);
			double l = (double) c[2], r = (double) c[3], t = (double) c[4], b = (double) c[5];
			String at = c[0] + " " + java.util.Arrays.toString((int[]) c[1]);
			// Expected values truncate as an int cast does: on a 480 px width with left .05 and
			// right .95, left is 24 and width is (int)(456 - 24) = 432.
			assertEquals(at, (int) (l * w), v.getLeft());
			// The width is cast once from r*w - l*w, which can differ by one from (int)(r*w) minus
			// (int)(l*w).
			assertEquals(at, (int) (r * w - l * w), v.getWidth());
			assertEquals(at, (int) (t * h), v.getTop());
			assertEquals(at, (int) (b * h - t * h), v.getHeight());
		}
	}
}
