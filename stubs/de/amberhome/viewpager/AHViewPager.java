// Stand-in for the AHViewPager library's AHViewPager (the B4A library cannot be had).
package de.amberhome.viewpager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;
import de.amberhome.viewpager.internal.CustomViewPager;

public class AHViewPager extends ViewWrapper<CustomViewPager> {
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new CustomViewPager(ba.context));
		super.innerInitialize(ba, eventName, keepOldObject);
	}
	public void setPageContainer(AHPageContainer container) {
		getObject().setPages(container.pages, container.titles);
	}
}
