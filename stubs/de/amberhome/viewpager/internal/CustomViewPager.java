// Stand-in for AHViewPager's internal ViewPager (the B4A library cannot be had): one page shown at a time.
package de.amberhome.viewpager.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class CustomViewPager extends ViewGroup {
	public final ArrayList<String> titles = new ArrayList<String>();

	public CustomViewPager(Context context) {
		super(context);
	}
	public void setPages(List<View> pages, List<String> pageTitles) {
		removeAllViews();
		titles.clear();
		titles.addAll(pageTitles);
		for (View v : pages)
			addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setCurrentItem(0);
	}
	/**
	 * Pages switch by visibility alone, with no swipe or scroll, and an out-of-range index hides
	 * all of them; Android's ViewPager clamps it.
	 */
	public void setCurrentItem(int item) {
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).setVisibility(i == item ? VISIBLE : GONE);
	}
	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		super.onMeasure(widthSpec, heightSpec);
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
	}
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).layout(0, 0, r - l, b - t);
	}
}
