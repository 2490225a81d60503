// Stand-in for the MSMaterialDrawer library's IconicDrawable (the B4A library cannot be had): a solid colour, no glyph.
package com.maximussoft.msmaterialdrawer;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import anywheresoftware.b4a.BA;

public class IconicDrawable {
	private ColorDrawable drawable;

	public void Initialize(BA ba, String iconName) {
		drawable = new ColorDrawable();
	}
	public void setColor(int color) {
		drawable.setColor(color);
	}
	public Drawable getDrawable() {
		return drawable;
	}
}
