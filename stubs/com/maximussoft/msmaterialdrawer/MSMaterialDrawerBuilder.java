// Stand-in for the MSMaterialDrawer library's MSMaterialDrawerBuilder (the B4A library cannot be had).
package com.maximussoft.msmaterialdrawer;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.WindowManager;
import anywheresoftware.b4a.BA;
import com.mikepenz.materialdrawer.accountswitcher.AccountHeader;

public class MSMaterialDrawerBuilder {
	private MSMaterialDrawer drawer;

	public void Initialize(BA ba, String eventName) {
		drawer = new MSMaterialDrawer(ba, eventName.toLowerCase(BA.cul));
	}
	public void withAccountHeader(AccountHeader.Result header) {
		drawer.list.addView(header.getView(), 0);
	}
	public void withDrawerGravity(int gravity) {
		drawer.gravity = gravity;
	}
	public void withTransluscentStatusbar(boolean translucent) {
		if (translucent)
			drawer.ba.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	}
	public void AddDrawerItem(String text, Drawable icon, boolean enabled, int identifier, Typeface font, boolean secondary) {
		drawer.addItem(text, icon, enabled, identifier, font, secondary);
	}
	public MSMaterialDrawer Build() {
		return drawer;
	}
}
