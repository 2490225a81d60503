// Stand-in for the B4A runtime's Msgbox (the B4A runtime cannot be had): keeps the shown dialogs so a pause closes them.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.content.DialogInterface;
import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	static final ArrayList<Dialog> dialogs = new ArrayList<Dialog>();

	public static void show(Dialog d) {
		dialogs.add(d);
		d.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface di) {
				dialogs.remove(di);
			}
		});
		d.show();
	}

	public static void dismiss(boolean all) {
		isDismissing = true;
		for (Dialog d : new ArrayList<Dialog>(dialogs))
			d.dismiss();
		dialogs.clear();
	}
}
