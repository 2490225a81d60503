// Stand-in for the B4A runtime's ListViewWrapper (the B4A runtime cannot be had).
package anywheresoftware.b4a.objects;

import android.widget.ListView;
import anywheresoftware.b4a.BA;

public class ListViewWrapper extends ViewWrapper<ListView> {
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new ListView(ba.context));
		super.innerInitialize(ba, eventName, keepOldObject);
	}
}
