/*
 * Rules screen. It loads layout 3, builds a label with five numbered rules in the iransans font,
 * and places it in scrollview1's panel at a fixed 600 dip height. acbutton1 writes an empty
 * rulesaccept file in internal storage, starts order and finishes; back only finishes. Creation is
 * deferred until the first layout pass, as on the other screens: WaitForLayout checks every 5 ms,
 * and afterFirstLayout then builds activityBA and raises the create and resume events.
 */
package l2m.ir;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

public class qavanin extends Activity{
	/**
	 * Current live instance; cleared in onPause so queued work for a paused screen is skipped.
	 */
	public static qavanin mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	/**
	 * The root view; its measured size is copied into its own layout params once it has a width.
	 */
	BALayout layout;
	/**
	 * Built by the first qavanin instance in the process and reused afterwards.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout, which is how onResume tells an incomplete create from a
	 * real resume.
	 */
	BA activityBA;
	ActivityWrapper _activity;
public Common __c = null;
public ScrollViewWrapper _scrollview1 = null;
/**
 * Wrapper for the back view; the click handler is _back_click below.
 */
public LabelWrapper _back = null;

	/**
	 * Sets up the window and root layout, then schedules the layout check that finishes creation.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Only the first instance creates processBA and sets the device scale.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "l2m.ir", "l2m.ir.qavanin");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        // Paused until afterFirstLayout or ResumeMessage clears it.
        processBA.setActivityPaused(true);
        // Has to run before setContentView just below.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Lets WaitForLayout run its setup again for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout check is posted here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Waits for a nonzero root width, fixes the layout params to the measured size, and calls
	 * afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops a second queued copy from repeating the setup.
			if (afterFirstLayout)
				return;
			// Stops polling if the screen paused before layout.
			if (mostCurrent == null)
				return;
			// Re-posts itself after 5 ms until the first layout pass has set a width.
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
	/**
	 * Builds the activity-level state once the size is known, then raises globals, activity_create
	 * and, if still current, activity_resume.
	 */
	private void afterFirstLayout() {
        // Ignores a call for an instance that is no longer current.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "l2m.ir", "l2m.ir.qavanin");
        // Published weakly, so the shared slot does not hold the activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals are run through main's single guarded method.
        main.initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (qavanin) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Later instances of this screen receive false as _firsttime.
		isFirst = false;
		// Skips resume if a newer instance became current during create.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
	}
    /**
     * Lets other modules start this screen by class.
     */
    public static Class<?> getObject() {
		return qavanin.class;
	}
    /**
     * Marks the process paused and clears mostCurrent, only for a created instance that is still
     * current.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing to pause before setup has finished.
        if (_activity == null)
            return;
        // A stale instance must not clear the newer one's mostCurrent.
        if (this != mostCurrent)
			return;
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
    /**
     * Sets this instance as current and, once setup is done, posts the unpause step.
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
     * Carries the resumed activity weakly and clears the paused flag only if it is still current
     * when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final java.lang.ref.WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new java.lang.ref.WeakReference<Activity>(activity);
    	}
		public void run() {
            qavanin mc = mostCurrent;
			// A stale or already paused instance gets no unpause.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (qavanin) Resume **");
		}
    }
    /**
     * Raises globals so _globals creates the view wrappers before activity_create uses them.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

/**
 * Loads layout 3, then adds a label with the rules text to the scroll view's inner panel.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
LabelWrapper _lbl = null;
mostCurrent._activity.LoadLayout("3",mostCurrent.activityBA);
_lbl = new LabelWrapper();
// Created in code with an empty event name rather than loaded from the layout.
_lbl.Initialize(mostCurrent.activityBA,"");
// One string in which \n separates five numbered rules.
_lbl.setText(BA.ObjectToCharSequence("۱. سفارش ها پس از پرداخت و ثبت، قابل لغو نیستند.\n۲. صفحه اینستاگرام یا کانال تلگرام شما باید تا پایان انجام سفارش عمومی بماند.\n۳. لینک نادرست به عهده سفارش دهنده است و هزینه آن بازگردانده نمی شود.\n۴. زمان انجام هر سفارش از چند ساعت تا سه روز است.\n۵. پیگیری سفارش ها با کد پیگیری از بخش پیگیری سفارشات انجام می شود."));
// The font comes from the iransans.ttf file in the app assets.
_lbl.setTypeface((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf")));
// Placed at the panel's top-left, as wide as the scroll view and 600 dip tall; DipToCurrent
// converts 600 dip to pixels for the device density.
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),mostCurrent._scrollview1.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (600)));
// The panel gets the same 600 dip height, so the scrollable area matches the label.
mostCurrent._scrollview1.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (600)));
return "";
}
public static String  _acbutton1_click() throws Exception{
// The rulesaccept file is written with empty content in internal storage.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"rulesaccept","");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(l2m.ir.order.getObject()));
// Finishing after starting order keeps the rules screen off the back stack.
mostCurrent._activity.Finish();
return "";
}
public static String  _back_click() throws Exception{
// Back closes this screen without writing the rulesaccept file.
mostCurrent._activity.Finish();
return "";
}
/**
 * Creates fresh wrappers for the scroll view and back label on each instance's setup.
 */
public static String  _globals() throws Exception{
mostCurrent._scrollview1 = new ScrollViewWrapper();
mostCurrent._back = new LabelWrapper();
return "";
}
/**
 * Has no process-level variables; main.initializeProcessGlobals calls it once per process.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
