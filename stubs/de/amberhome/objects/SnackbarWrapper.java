// Stand-in for the DesignSupport library's Snackbar (the B4A library cannot be had): its view shows the message.
package de.amberhome.objects;

import android.view.View;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class SnackbarWrapper extends AbsObjectWrapper<TextView> {
	public void Initialize(BA ba, String message) {
		TextView t = new TextView(ba.context);
		t.setText(message);
		setObject(t);
	}
	public View getView() {
		return getObject();
	}
}
