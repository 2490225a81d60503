// Stand-in for the B4A runtime's ServiceHelper (the B4A runtime cannot be had): only the starter-service start.
package anywheresoftware.b4a.objects;

import android.app.Application;
import android.content.Intent;
import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		static Application startedIn;

		public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean unused) {
			if (startedIn != BA.applicationContext) {
				startedIn = BA.applicationContext;
				processBA.context.startService(new Intent().setClassName(processBA.context, BA.packageName + ".starter"));
			}
			return true;
		}
	}
}
