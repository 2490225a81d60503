/*
 * Shows one order's details, collects a link and submits the order. The static strings _tedad,
 * _nameord, _qeymat and _tag hold the order. _activity_create shows them in two labels, and
 * _button1_click posts them with the trimmed link through order._joborder and then closes. The
 * lifecycle code follows the same order as sefareshat: a process BA built once, a polled first
 * layout, then the globals, activity_create and activity_resume events.
 */
package l2m.ir;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

public class submitorder extends Activity{
	public static submitorder mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
public Common __c = null;
/**
 * Static, so these four values outlive any one instance; _process_globals sets them all to empty.
 */
public static String _tedad = "";
public static String _nameord = "";
public static String _qeymat = "";
public static String _tag = "";
public EditTextWrapper _edittext1 = null;
public LabelWrapper _label2 = null;
public LabelWrapper _label3 = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "l2m.ir", "l2m.ir.submitorder");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        // Stays paused until the activity BA exists and activity_create has run.
        processBA.setActivityPaused(true);
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// Polls every 5 ms until the root layout has been measured.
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
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "l2m.ir", "l2m.ir.submitorder");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        main.initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (submitorder) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If handlers run during create have paused this instance, resume is not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
	}
    public static Class<?> getObject() {
		return submitorder.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has run returns here without pausing processBA.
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
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final java.lang.ref.WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new java.lang.ref.WeakReference<Activity>(activity);
    	}
		public void run() {
            submitorder mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (submitorder) Resume **");
		}
    }
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("submit",mostCurrent.activityBA);
// Example: _tedad 100 and _nameord x show "100 x"; _label3 shows _qeymat followed by a fixed unit
// word.
mostCurrent._label2.setText(BA.ObjectToCharSequence(_tedad+" "+_nameord));
mostCurrent._label3.setText(BA.ObjectToCharSequence(_qeymat+" تومان"));
return "";
}
public static String  _button1_click() throws Exception{
String _link = "";
// Trimmed first, so a link made only of spaces counts as empty: the toast appears and the activity
// stays open.
_link = mostCurrent._edittext1.getText().trim();
if ((_link).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لینک پیج یا پست را وارد کنید"),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
// Only name and link are URL-encoded as UTF-8, so a link a/b c is sent as a%2Fb+c. _tag, _tedad
// and _qeymat are concatenated as they are, and the device id comes from order._getdeviceid().
order._joborder._poststring("https://shop-api.example/verify/order.php?","number="+order._number+"&imei="+order._getdeviceid()+"&service="+_tag+"&count="+_tedad+"&price="+_qeymat+"&name="+java.net.URLEncoder.encode(_nameord,"UTF8")+"&link="+java.net.URLEncoder.encode(_link,"UTF8"));
// Finishes right after starting the post, without waiting for its result.
mostCurrent._activity.Finish();
return "";
}
public static String  _back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._edittext1 = new EditTextWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._label3 = new LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
_tedad = "";
_nameord = "";
_qeymat = "";
_tag = "";
return "";
}
}
