/*
 * Phone-number verification screen. The user enters a number, and button1 posts it to a sendcode
 * endpoint. On success the screen hides the number step and shows a code step, whose button2 posts
 * the number and code to a verify endpoint. Both requests are httpjob instances that name this
 * class as their target; httpjob._complete calls CallSubDelayed2 with JobDone, which matches
 * _jobdone here. After successful verification, _jobdone writes the number to n.txt and an empty
 * ok file in internal storage, starts order and finishes this screen. The lifecycle code waits for
 * the first layout pass before it builds activity state and raises the create and resume events.
 */
package l2m.ir;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class asli extends Activity{
	/**
	 * The instance the lifecycle code treats as live: set in onCreate and onResume, cleared in
	 * onPause, and checked by both runnables so that work queued for a replaced instance is
	 * dropped.
	 */
	public static asli mostCurrent;
	/**
	 * Static, so all instances share it; each onCreate resets it, and WaitForLayout sets it once
	 * the root has a width.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout in the process finishes; it is passed to
	 * activity_create so first creation can be told apart from recreation.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Built once per process by the first onCreate and reused by every later instance.
	 */
	public static BA processBA;
	/**
	 * Per instance and null until afterFirstLayout; onResume relies on this to tell a create still
	 * waiting for layout from a real resume.
	 */
	BA activityBA;
	ActivityWrapper _activity;
public Common __c = null;
/**
 * The view wrappers start null and are replaced with new empty wrappers in _globals, before
 * activity_create loads the layout.
 */
public PanelWrapper _panel1 = null;
public PanelWrapper _panel3 = null;
public EditTextWrapper _edittext1 = null;
public EditTextWrapper _edittext2 = null;
public ButtonWrapper _button1 = null;
public ButtonWrapper _button2 = null;
public LabelWrapper _label3 = null;
public LabelWrapper _label6 = null;

	/**
	 * Starts creation, but the activity-level setup is deferred until the root layout has been
	 * measured.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Only the first instance in the process creates processBA and records the display
        // density; later instances reuse both.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "l2m.ir", "l2m.ir.asli");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        // Stays paused until afterFirstLayout or ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        // requestFeature has to come before setContentView, or Android throws.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		// Drops the shared activity-level reference so nothing reaches the previous instance's
		// state until afterFirstLayout installs a new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout runs its body again for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is also passed to startFromActivity; the direct 5 ms post happens only when that call
        // returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Checks every 5 ms until the root layout has a nonzero width, then fixes the layout params to
	 * the measured size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// The static flag stops an extra queued runnable from repeating the setup.
			if (afterFirstLayout)
				return;
			// If the activity paused before layout, mostCurrent is null and the polling stops here
			// without posting again.
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured height and width into the layout params keeps the root at its
			// first measured size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once the layout is measured. It builds activityBA and publishes it weakly, resets
	 * ViewWrapper.lastId, runs process globals and then instance globals, raises activity_create,
	 * and raises activity_resume if this instance is still current.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while it waited for layout; in that case
        // nothing is set up.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "l2m.ir", "l2m.ir.asli");
        // A WeakReference, so the shared field does not keep this activity reachable after it is
        // gone.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Runs each module's _process_globals once per process through a flag kept in main,
        // whichever screen opens first.
        main.initializeProcessGlobals();
        // Raises globals, which matches _globals; the view wrappers must exist before
        // activity_create uses them.
        initializeGlobals();
        BA.LogInfo("** Activity (asli) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later instances receive false.
		isFirst = false;
		// mostCurrent may have changed during activity_create; if so, the resume steps are
		// skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
	}
    /**
     * Returns the class so other modules can name this screen in StartActivity, and httpjob can
     * name it as its callback target.
     */
    public static Class<?> getObject() {
		return asli.class;
	}
    /**
     * Marks the process paused only if this instance is live and fully created.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // Before afterFirstLayout there is nothing to pause.
        if (_activity == null)
            return;
        // An older instance that pauses after a newer one became current must not clear
        // mostCurrent.
        if (this != mostCurrent)
			return;
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes WaitForLayout and ResumeMessage ignore this instance from now
        // on.
        mostCurrent = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Unpausing is posted instead of run inline; the message holds the activity weakly, so
        	// a queued message does not keep a finished activity alive.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Posted by onResume to clear the paused flag later, but only if its activity is still the
     * live instance.
     */
    private static class ResumeMessage implements Runnable {
    	private final java.lang.ref.WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new java.lang.ref.WeakReference<Activity>(activity);
    	}
		public void run() {
            asli mc = mostCurrent;
			// Skips the work if another instance became current or this one paused before the
			// message ran.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (asli) Resume **");
		}
    }
    private static void initializeGlobals() {
		// The event name matches _globals below, which the null argument array leaves without
		// parameters.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

/**
 * Loads the asli layout, then hides the code panel, button2 and label6 so only the number step
 * shows at first.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("asli",mostCurrent.activityBA);
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label6.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _button1_click() throws Exception{
httpjob _j = null;
// A blank or whitespace-only number shows a toast and returns without sending a request.
if ((mostCurrent._edittext1.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("شماره همراه خود را وارد کنید"),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
_j = new httpjob();
// The job name sendcode is what _jobdone branches on, and the target is this class, so the result
// comes back here.
_j._initialize(processBA,"sendcode",(Object)(l2m.ir.asli.getObject()));
// The body is number= followed by the trimmed input; for example " 12345 " is sent as
// number=12345.
_j._poststring("https://shop-api.example/verify/sendcode.php?","number="+mostCurrent._edittext1.getText().trim());
// The progress dialog stays up until _jobdone hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال ارسال کد ..."),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _button2_click() throws Exception{
httpjob _j = null;
// A code is required; the number is read again from edittext1, which keeps its text while it is
// hidden.
if ((mostCurrent._edittext2.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("کد تایید را وارد کنید"),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
_j = new httpjob();
_j._initialize(processBA,"verify",(Object)(l2m.ir.asli.getObject()));
// The body carries both fields; for example number 12345 and code 678 give number=12345&code=678.
_j._poststring("https://shop-api.example/verify/verify.php?","number="+mostCurrent._edittext1.getText().trim()+"&code="+mostCurrent._edittext2.getText().trim());
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال بررسی کد ..."),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Creates new empty wrappers for every view field, so a recreated activity does not keep the
 * previous instance's views.
 */
public static String  _globals() throws Exception{
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._panel3 = new PanelWrapper();
mostCurrent._edittext1 = new EditTextWrapper();
mostCurrent._edittext2 = new EditTextWrapper();
mostCurrent._button1 = new ButtonWrapper();
mostCurrent._button2 = new ButtonWrapper();
mostCurrent._label3 = new LabelWrapper();
mostCurrent._label6 = new LabelWrapper();
return "";
}
/**
 * One completion handler for both jobs. It hides the progress dialog, treats a transport failure
 * or a reply without ok true as an error, and otherwise branches on the job name.
 */
public static String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _js = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
// Hidden first, so every exit path below leaves no dialog on screen.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// _success is false after any exception or non-2xx status in httputils2service.
if (_job._success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا اتصال اینترنت خود را بررسی کنید"),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
_js = new anywheresoftware.b4a.objects.collections.JSONParser();
// The reply must be a JSON object; for example {"ok":false,"reason":"Invalid code"} shows that
// reason in a toast.
_js.Initialize(_job._getstring());
_map = _js.NextObject();
// Only Boolean true passes; an ok of false, or the string "true", shows the reason instead.
if ((_map.Get((Object)("ok"))).equals((Object)(true)) == false) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_map.Get((Object)("reason"))),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
// sendcode selects case 0 and verify selects case 1; any other name matches no case and the method
// simply returns.
switch (BA.switchObjectToInt(_job._jobname,"sendcode","verify")) {
case 0: {
// After the code has been sent, hide the number step, show the code step and move focus to the
// code field.
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label6.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext2.RequestFocus();
 break; }
case 1: {
// Stores the trimmed number in n.txt and creates the empty ok file that main checks at launch to
// go straight to order.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"n.txt",mostCurrent._edittext1.getText().trim());
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ok","");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(l2m.ir.order.getObject()));
// Finishing takes this screen off the back stack, so back from order does not return to
// verification.
mostCurrent._activity.Finish();
 break; }
}
;
return "";
}
/**
 * No process-level variables; main.initializeProcessGlobals calls it once per process.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
