// Stand-in for the MSMaterialDrawer library's MSProfile (the B4A library cannot be had).
package com.maximussoft.msmaterialdrawer;

import com.mikepenz.materialdrawer.model.interfaces.IProfile;

public class MSProfile implements IProfile {
	private String name = "", email = "";
	private Object icon;

	public MSProfile withName(String name) {
		this.name = name;
		return this;
	}
	public MSProfile withEmail(String email) {
		this.email = email;
		return this;
	}
	public MSProfile withIcon(Object icon) {
		this.icon = icon;
		return this;
	}
	public String getName() {
		return name;
	}
	public String getEmail() {
		return email;
	}
	public Object getIcon() {
		return icon;
	}
}
