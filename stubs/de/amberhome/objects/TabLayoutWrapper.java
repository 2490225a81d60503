// Stand-in for the DesignSupport library's TabLayout (the B4A library cannot be had): one TextView tab per page.
package de.amberhome.objects;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;
import de.amberhome.viewpager.internal.CustomViewPager;

public class TabLayoutWrapper extends ViewWrapper<ViewGroup> {
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new LinearLayout(ba.context));
		super.innerInitialize(ba, eventName, keepOldObject);
	}
	/**
	 * Tabs here are plain TextViews with no selection indicator, and they do not follow page
	 * changes as Android's TabLayout does.
	 */
	public void SetViewPager(Object viewPager) {
		final CustomViewPager pager = (CustomViewPager) viewPager;
		ViewGroup g = getObject();
		g.removeAllViews();
		for (int i = 0; i < pager.titles.size(); i++) {
			final int page = i;
			TextView tab = new TextView(g.getContext());
			tab.setText(pager.titles.get(i));
			tab.setGravity(Gravity.CENTER);
			tab.setOnClickListener(v -> pager.setCurrentItem(page));
			g.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		}
	}
	public void SetTabIcon(int index, Drawable icon) {
		((TextView) getObject().getChildAt(index)).setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
	}
}
