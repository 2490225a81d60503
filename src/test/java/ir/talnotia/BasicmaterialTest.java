/*
 * Builds a process BA and an activity BA around a plain Robolectric activity, as the runtime
 * would, and checks the action bar, status bar and navigation bar colours that basicmaterial sets.
 */
package ir.talnotia;

import static android.view.WindowManager.LayoutParams.*;
import static org.junit.Assert.*;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import java.lang.ref.WeakReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// basicmaterial's three subs on a running activity with an action bar, its BAs made as the runtime makes them.
@RunWith(RobolectricTestRunner.class)
public class BasicmaterialTest {
	@Test
	public void barColours() throws Exception {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		// The process BA holds only the application context; the activity BA, built with a
		// BALayout, is reachable from it only through the weak reference on sharedProcessBA.
		BA p = new BA(a.getApplicationContext(), null, null, "l2m.ir", "l2m.ir.bars");
		p.sharedProcessBA.activityBA = new WeakReference<BA>(new BA(a, new BALayout(a), p, "l2m.ir", "l2m.ir.bars"));
		Window w = a.getWindow();
		// Translucent status is set beforehand, so the final flag check proves the status-bar sub
		// clears it.
		w.addFlags(FLAG_TRANSLUCENT_STATUS);
		basicmaterial m = new basicmaterial();
		m._initialize(p);
		m._actionbarcolor(Color.RED);
		m._statusbarcolor(Color.GREEN);
		m._navigationbarcolor(Color.BLUE);
		// The action bar's internals are read by reflection: the container's background must be a
		// GradientDrawable of the action-bar colour.
		GradientDrawable bg = getField(getField(a.getActionBar(), "mContainerView"), "mBackground");
		assertEquals(Color.RED, bg.getColor().getDefaultColor());
		// The same drawable object must also be installed as the toolbar's icon.
		assertSame(bg, getField(getField(a.getActionBar(), "mDecorToolbar"), "mIcon"));
		assertEquals(Color.GREEN, w.getStatusBarColor());
		assertEquals(Color.BLUE, w.getNavigationBarColor());
		// The mask keeps both flags, so the result must have the draw flag set and the translucent
		// flag cleared.
		assertEquals(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, w.getAttributes().flags & (FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | FLAG_TRANSLUCENT_STATUS));
	}
}
