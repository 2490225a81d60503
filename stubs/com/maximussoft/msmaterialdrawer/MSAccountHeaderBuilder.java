// Stand-in for the MSMaterialDrawer library's MSAccountHeaderBuilder (the B4A library cannot be had).
package com.maximussoft.msmaterialdrawer;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import com.mikepenz.materialdrawer.accountswitcher.AccountHeader;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import java.util.ArrayList;
import java.util.Arrays;

public class MSAccountHeaderBuilder {
	private BA ba;
	private final ArrayList<IProfile> profiles = new ArrayList<IProfile>();
	private Object background;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		profiles.clear();
	}
	public void addProfiles(IProfile[] p) {
		profiles.addAll(Arrays.asList(p));
	}
	public void withHeaderBackground(Object drawable) {
		background = drawable;
	}
	/**
	 * Every profile is stacked here as a plain icon and text with no switching, whereas
	 * MaterialDrawer's AccountHeader shows one active profile.
	 */
	public AccountHeader.Result build() {
		LinearLayout header = new LinearLayout(ba.context);
		header.setOrientation(LinearLayout.VERTICAL);
		header.setBackground((Drawable) background);
		for (IProfile p : profiles) {
			ImageView icon = new ImageView(ba.context);
			icon.setImageDrawable((Drawable) p.getIcon());
			header.addView(icon);
			TextView text = new TextView(ba.context);
			text.setText((p.getName() + "\n" + p.getEmail()).trim());
			header.addView(text);
		}
		return new AccountHeader.Result(header);
	}
}
