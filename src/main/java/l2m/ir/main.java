/*
 * Launch screen. It shows the splash layout for 1500 ms, then starts order if an ok file exists in
 * internal storage and asli otherwise, and finishes itself. It also holds
 * initializeProcessGlobals, which every screen's afterFirstLayout calls, so each module's
 * _process_globals runs once per process. The lifecycle plumbing waits for the first layout,
 * builds activity state, and raises the create and then resume events. Activity_create runs as a
 * resumable state machine, so the pause hands control back instead of blocking the main thread.
 */
package l2m.ir;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;

public class main extends Activity{
	/**
	 * The live instance: set in onCreate and onResume, cleared in onPause, and compared by the
	 * queued runnables before they act.
	 */
	public static main mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create and set to false after the first create in the process.
	 */
	static boolean isFirst = true;
    /**
     * Guard for initializeProcessGlobals; it is static, so it resets only when the process starts
     * again.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first main instance and kept for the rest of the process.
	 */
	public static BA processBA;
	/**
	 * Null until afterFirstLayout; onResume posts its resume message only once this is set.
	 */
	BA activityBA;
	ActivityWrapper _activity;
public Common __c = null;
public ImageViewWrapper _imageview1 = null;

	/**
	 * Defers the real setup until the root view has been measured.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Process-level setup, including the density scale, happens only when no processBA exists
        // yet.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "l2m.ir", "l2m.ir.main");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        processBA.setActivityPaused(true);
        // Must come before setContentView, which Android requires for window features.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		// Clears the previous instance's activity state from the shared slot until
		// afterFirstLayout fills it again.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout check is posted directly only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Re-posts itself every 5 ms while the root width is still 0, then locks in the measured size
	 * and hands off to afterFirstLayout.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the first layout pass has not happened yet.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Skips setup when another instance took over while this one waited for layout.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "l2m.ir", "l2m.ir.main");
        // Held weakly so the shared slot does not keep a destroyed activity in memory.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Called directly here; the other screens reach this same method through main.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // The event name matches _activity_create, which receives isFirst as _firsttime.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume is raised only if this instance is still the live one after create.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
	}
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Pauses the process state only for a created instance that is still the live one, then clears
     * mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has nothing to undo.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
    /**
     * Makes this instance current again; unpausing waits for the posted ResumeMessage.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Clears the paused flag on the handler, but only if the weakly held activity is still
     * current.
     */
    private static class ResumeMessage implements Runnable {
    	private final java.lang.ref.WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new java.lang.ref.WeakReference<Activity>(activity);
    	}
		public void run() {
            main mc = mostCurrent;
			// Drops a message left over from an instance that paused or was replaced before it
			// ran.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		}
    }
    private static void initializeGlobals() {
		// The null argument array raises globals with no parameters; the name matches _globals.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

/**
 * Calls the _process_globals of every listed module in order. The flag is set before the calls, so
 * once this method has run, later calls skip them even if one of them threw.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
starter._process_globals();
order._process_globals();
asli._process_globals();
qavanin._process_globals();
sefareshat._process_globals();
submitorder._process_globals();
httputils2service._process_globals();
        } catch (Exception e) {
			// Checked exceptions are rethrown unchecked because this method declares none.
			throw new RuntimeException(e);
		}
    }
}
/**
 * Starts the resumable sub at state 0. parent is null, which still works because
 * parent.mostCurrent and processBA are static fields and Java reads them without the reference.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * State machine: state 0 loads splash and sleeps, state 1 runs when it is resumed, and -1 marks it
 * finished.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(l2m.ir.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
l2m.ir.main parent;
boolean _firsttime;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._activity.LoadLayout("splash",parent.mostCurrent.activityBA);
// state is already 1 when Sleep receives this object, so the next resume continues at case 1 after
// 1500 ms.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (1500));
// Returning here leaves the main thread free during the pause.
return;
case 1:
this.state = -1;
// asli writes the ok file after a successful verification, so a verified user goes straight to
// order.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ok")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(l2m.ir.order.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(l2m.ir.asli.getObject()));
 };
// Finishing takes the splash off the back stack, so back from the next screen does not return
// here.
parent.mostCurrent._activity.Finish();
 // break leaves the switch, and on the next loop pass state -1 returns.
 if (true) break;
}
}
}
}
/**
 * Creates the image view wrapper before activity_create loads the splash layout.
 */
public static String  _globals() throws Exception{
mostCurrent._imageview1 = new ImageViewWrapper();
return "";
}
/**
 * main has no process variables of its own; this runs first inside initializeProcessGlobals.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
