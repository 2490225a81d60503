// Stand-in for the MaterialDrawer library's IProfile (the library cannot be had).
package com.mikepenz.materialdrawer.model.interfaces;

public interface IProfile {
	String getName();
	String getEmail();
	Object getIcon();
}
