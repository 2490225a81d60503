// Stand-in for the B4A runtime's EditTextWrapper (the B4A runtime cannot be had): a plain android.widget.EditText.
package anywheresoftware.b4a.objects;

import android.widget.EditText;
import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new EditText(ba.context));
		super.innerInitialize(ba, eventName, keepOldObject);
	}
}
