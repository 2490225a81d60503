// Stand-in for the MaterialDrawer library's AccountHeader (the library cannot be had).
package com.mikepenz.materialdrawer.accountswitcher;

import android.view.View;

public class AccountHeader {
	public static class Result {
		private final View view;

		public Result(View view) {
			this.view = view;
		}
		public View getView() {
			return view;
		}
	}
}
