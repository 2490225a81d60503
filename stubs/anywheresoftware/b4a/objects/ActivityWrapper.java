// Stand-in for the B4A runtime's ActivityWrapper (the B4A runtime cannot be had): wraps the activity's BALayout.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.collections.List;
import java.util.ArrayList;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper() {
	}

	public ActivityWrapper(BA ba, String name) {
		reinitializeForShell(ba, name);
	}

	public void reinitializeForShell(BA ba, String name) {
		setObject(ba.vg);
		innerInitialize(ba, name, true);
	}

	/**
	 * Returns nothing in this stub, while B4A's LoadLayout returns the LayoutValues of the variant
	 * it chose.
	 */
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layoutFile, ba, getObject());
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void Finish() {
		((Activity) getObject().getContext()).finish();
	}

	public BA.IterableList GetAllViewsRecursive() {
		ArrayList<Object> all = new ArrayList<Object>();
		addAll(getObject(), all);
		List l = new List();
		l.setObject(all);
		return l;
	}

	private static void addAll(ViewGroup g, ArrayList<Object> all) {
		for (int i = 0; i < g.getChildCount(); i++) {
			View v = g.getChildAt(i);
			all.add(v);
			if (v instanceof ViewGroup)
				addAll((ViewGroup) v, all);
		}
	}
}
