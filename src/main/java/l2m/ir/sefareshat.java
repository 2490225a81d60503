/*
 * Fetches the user's orders from a server and shows them as rows in a scroll view. The lifecycle
 * methods drive BA events. onCreate builds a shared processBA once and a root layout,
 * WaitForLayout polls until that layout has a size, and afterFirstLayout then raises globals,
 * activity_create and activity_resume in that order. _activity_create loads layout 2, posts an
 * httpjob carrying order._number and shows a progress dialog. _jobdone parses the JSON reply and
 * either shows a message in _label2 or adds one mp2 panel per order to _scrollview1. Every static
 * event method reaches its views through mostCurrent.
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

public class sefareshat extends Activity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so the runnables and static handlers
	 * check it before touching views.
	 */
	public static sefareshat mostCurrent;
	/**
	 * Static, so a WaitForLayout posted for an earlier instance stops once any instance has
	 * finished its first layout; onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the first-time flag, then set false after the first create in
	 * this process.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Created once per process on the first onCreate and reused by later instances; event names
	 * are resolved through the subs it loads from this class.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
public Common __c = null;
public ScrollViewWrapper _scrollview1 = null;
public LabelWrapper _label2 = null;
public LabelWrapper _back = null;
public LabelWrapper _noesef = null;
public LabelWrapper _urlsef = null;
public LabelWrapper _amountsef = null;
public LabelWrapper _infosef = null;
public LabelWrapper _datesef = null;
public LabelWrapper _paygirisef = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "l2m.ir", "l2m.ir.sefareshat");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        // Starts paused; afterFirstLayout or ResumeMessage unpauses it once the activity's BA
        // exists.
        processBA.setActivityPaused(true);
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		// Drops the previous instance's activity BA reference until afterFirstLayout publishes the
		// new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true the size poll begins 5 ms later; otherwise this
        // method does not post it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the layout is not measured yet, so the check reruns every 5 ms
			// until it has a size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size before any views are loaded into it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // An instance that was paused or replaced while waiting never builds its BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "l2m.ir", "l2m.ir.sefareshat");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets view id numbering before this activity's layouts are loaded.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        main.initializeProcessGlobals();
        // Globals must be raised before activity_create, because _globals creates the wrappers
        // that LoadLayout binds; in the other order the fields would still be null.
        initializeGlobals();
        BA.LogInfo("** Activity (sefareshat) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Handlers run during activity_create may lead to onPause, which clears mostCurrent; in
		// that case resume is not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
	}
    public static Class<?> getObject() {
		return sefareshat.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity stays null until afterFirstLayout runs, so a pause during creation returns
        // early, leaving processBA paused and mostCurrent set.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The message is posted rather than run inline, and it unpauses only if this same
        	// instance is still current when it runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	/**
    	 * Weak, so a queued message does not keep a finished activity alive.
    	 */
    	private final java.lang.ref.WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new java.lang.ref.WeakReference<Activity>(activity);
    	}
		public void run() {
            sefareshat mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (sefareshat) Resume **");
		}
    }
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

/**
 * Runs on every create: loads layout 2, hides _label2, starts a new job and shows a progress
 * dialog that the user cannot cancel.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
httpjob _j = null;
mostCurrent._activity.LoadLayout("2",mostCurrent.activityBA);
mostCurrent._label2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_j = new httpjob();
// Names the job orders and passes this activity class as its target; _jobdone below takes an
// httpjob and hides the dialog shown two lines down.
_j._initialize(processBA,"orders",(Object)(l2m.ir.sefareshat.getObject()));
// The only form field is number, taken from order._number.
_j._poststring("https://shop-api.example/verify/orders.php?","number="+order._number);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال بارگزاری ... "),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._scrollview1 = new ScrollViewWrapper();
mostCurrent._back = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._noesef = new LabelWrapper();
mostCurrent._urlsef = new LabelWrapper();
mostCurrent._amountsef = new LabelWrapper();
mostCurrent._infosef = new LabelWrapper();
mostCurrent._datesef = new LabelWrapper();
mostCurrent._paygirisef = new LabelWrapper();
return "";
}
/**
 * Stops at the first of three cases: a failed job shows a fixed connectivity toast, a reply whose
 * ok field is not Boolean true shows its reason field as a toast, and an empty orders list shows a
 * fixed text in _label2. Otherwise it builds one row per order.
 */
public static String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _js = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.objects.collections.List _orders = null;
anywheresoftware.b4a.objects.collections.Map _o = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _top = 0;
int _i = 0;
// Hidden first so that every exit path closes the dialog.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا اتصال اینترنت خود را بررسی کنید"),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
_js = new anywheresoftware.b4a.objects.collections.JSONParser();
_js.Initialize(_job._getstring());
_map = _js.NextObject();
if ((_map.Get((Object)("ok"))).equals((Object)(true)) == false) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_map.Get((Object)("reason"))),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
_orders = new anywheresoftware.b4a.objects.collections.List();
// Wraps the raw list stored under orders; each element is read as a map in the loop.
_orders = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_map.Get((Object)("orders"))));
if (_orders.getSize()==0) { 
mostCurrent._label2.setText(BA.ObjectToCharSequence("شما هنوز سفارشی ثبت نکرده اید"));
mostCurrent._label2.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
_top = (int) (0);
{
final int step18 = 1;
// Runs from 0 to size-1 inclusive; an empty list has already returned above.
final int limit18 = (int) (_orders.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit18 ;_i = _i + step18 ) {
_o = new anywheresoftware.b4a.objects.collections.Map();
_o = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_orders.Get(_i)));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
// LoadLayout rebinds _noesef through _paygirisef to the views of this new panel, so the setText
// calls below fill this row and not an earlier one.
_pnl.LoadLayout("mp2",mostCurrent.activityBA);
// Each row is 26% of the activity height and placed at _top. With an activity height of 1000 px,
// for example, three orders give 260 px rows at 0, 260 and 520.
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),_top,mostCurrent._scrollview1.getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (26),mostCurrent.activityBA));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (26),mostCurrent.activityBA));
mostCurrent._noesef.setText(BA.ObjectToCharSequence(_o.Get((Object)("type"))));
mostCurrent._urlsef.setText(BA.ObjectToCharSequence(_o.Get((Object)("link"))));
mostCurrent._amountsef.setText(BA.ObjectToCharSequence(_o.Get((Object)("amount"))));
mostCurrent._infosef.setText(BA.ObjectToCharSequence(_o.Get((Object)("status"))));
mostCurrent._datesef.setText(BA.ObjectToCharSequence(_o.Get((Object)("date"))));
mostCurrent._paygirisef.setText(BA.ObjectToCharSequence(_o.Get((Object)("code"))));
 }
};
// Sizes the inner panel to the sum of the row heights so the scroll view can reach the last row:
// 780 px in the example above.
mostCurrent._scrollview1.getPanel().setHeight(_top);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
