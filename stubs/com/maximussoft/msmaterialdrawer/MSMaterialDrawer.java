// Stand-in for the MSMaterialDrawer library's MSMaterialDrawer (the B4A library cannot be had): a panel over the content.
package com.maximussoft.msmaterialdrawer;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import anywheresoftware.b4a.BA;

public class MSMaterialDrawer {
	BA ba;
	private String eventName;
	int gravity = Gravity.LEFT;
	LinearLayout list;
	private FrameLayout overlay;
	private int count;

	public MSMaterialDrawer() {
	}
	MSMaterialDrawer(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
		list = new LinearLayout(ba.context);
		list.setOrientation(LinearLayout.VERTICAL);
		list.setBackgroundColor(Color.WHITE);
		list.setClickable(true);
		overlay = new FrameLayout(ba.context);
		overlay.setBackgroundColor(0x80000000);
		overlay.setOnClickListener(v -> close());
		overlay.addView(list);
	}
	void addItem(String text, Drawable icon, boolean enabled, final int identifier, Typeface font, boolean secondary) {
		int s = (int) (24 * ba.context.getResources().getDisplayMetrics().density);
		TextView item = new TextView(ba.context);
		item.setText(text);
		item.setTypeface(font);
		item.setTextSize(secondary ? 14 : 16);
		item.setTextColor(secondary ? Color.GRAY : Color.BLACK);
		item.setEnabled(enabled);
		item.setPadding(s, s / 2, s, s / 2);
		item.setCompoundDrawablePadding(s);
		if (icon != null)
			icon.setBounds(0, 0, s, s);
		item.setCompoundDrawablesRelative(icon, null, null, null);
		final int position = count++;
		item.setOnClickListener(v -> {
			close();
			ba.raiseEvent(this, eventName + "_itemclick", position, identifier);
		});
		list.addView(item);
	}
	/**
	 * Opening adds the panel over the content at once, with no slide animation or edge swipe as in
	 * MaterialDrawer's drawer.
	 */
	public void OpenDrawer() {
		if (overlay.getParent() != null)
			return;
		list.setLayoutDirection(gravity == Gravity.RIGHT ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
		list.setLayoutParams(new FrameLayout.LayoutParams(ba.context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
				FrameLayout.LayoutParams.MATCH_PARENT, gravity));
		ba.activity.addContentView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
	private void close() {
		if (overlay.getParent() != null)
			((ViewGroup) overlay.getParent()).removeView(overlay);
	}
}
