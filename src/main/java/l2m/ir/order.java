/*
 * An Android activity that shows five tabbed order categories. It fetches per-unit prices from a
 * server and fills each tab's scroll view with priced rows whose button tags carry the order
 * details to the submitorder activity. onCreate waits, through WaitForLayout, until the root
 * layout has a measured width. afterFirstLayout then runs the process and instance globals before
 * raising activity_create and activity_resume. Both HTTP jobs report to _jobdone, whose
 * ResumableSub_JobDone state machine parses the JSON and rebuilds the rows. The static fields
 * mostCurrent, processBA and the prices are shared by every instance, so the static subs only work
 * while an instance is current.
 */
package l2m.ir;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;

import com.zenbezo.hflib.hflib;
import com.maximussoft.msmaterialdrawer.MSMaterialDrawer;
import com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder;

import de.amberhome.objects.TabLayoutWrapper;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;

import ir.talnotia.basicmaterial;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds both the platform lifecycle callbacks and the static event subs; the subs reach every view
 * through mostCurrent rather than through an instance reference.
 */
public class order extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the static subs dereference it, so they
	 * expect to run between a resume and the next pause.
	 */
	public static order mostCurrent;
	/**
	 * Reset to false by each onCreate and set true by WaitForLayout once the root has a size, so
	 * afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process; it is passed as the firstTime
	 * argument and cleared right after.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by later instances; every event of
	 * this activity is raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance context built in afterFirstLayout; it stays null until layout completes, and
	 * onResume relies on that to skip the resume message during creation.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	/**
	 * With includeTitle false, onCreate requests FEATURE_NO_TITLE before any content is set.
	 */
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so only one instance stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide job created in _process_globals; its completion arrives in _jobdone under the
     * name "joborder".
     */
    public static httpjob _joborder = null;
public Common __c = null;
/**
 * The price fields stay 0 until a successful price response is parsed in ResumableSub_JobDone, and
 * each row multiplies one of them by its step number.
 */
public static int _pricefollower = 0;
public static int _pricelike = 0;
public static int _pricecommenten = 0;
public static int _pricecommentfa = 0;
public static int _priceview = 0;
public static int _ourgift = 0;
public static int _pricemember = 0;
/**
 * Assigned RGB(213,0,0) in _globals; _makemenu uses it for the drawer icons and _setstatusbarcolor
 * uses it for the system bars.
 */
public static int _themecolor = 0;
public smdraweritem _mdb = null;
public MSMaterialDrawer _md = null;
public MSMaterialDrawerBuilder _materialdrawer = null;
public httpjob _jobprice = null;
public AHViewPager _ahviewpager1 = null;
public TabLayoutWrapper _dstablayout1 = null;
public LabelWrapper _label1 = null;
public LabelWrapper _menu = null;
public PanelWrapper _panel1 = null;
public AHPageContainer _pc = null;
/**
 * Five panels and five scroll views, one per tab, in the same order as _listkhadamat;
 * _activity_create and JobDone index them from 0 to 4.
 */
public PanelWrapper[] _pnl = null;
public ScrollViewWrapper[] _scr = null;
/**
 * Tab titles and tab icon drawable names, kept in matching order so that entry i of each describes
 * tab i.
 */
public List _listkhadamat = null;
public List _listiconkhadamat = null;
public XmlLayoutBuilder _xml = null;
public TypefaceWrapper _font = null;
/**
 * Phone number read from n.txt in the internal folder and sent with every price request.
 */
public static String _number = "";
public LabelWrapper _label2 = null;
public LabelWrapper _label3 = null;
public Phone _phonesdk = null;
public basicmaterial _basicmaterial = null;
/**
 * Rebound each time the "scrs" layout is loaded, so they always point at the row most recently
 * added; JobDone sets their text right after each LoadLayout.
 */
public LabelWrapper _scrslblname = null;
public LabelWrapper _scrslblprice = null;
public PanelWrapper _scrspnl = null;
public ButtonWrapper _scrsbtn = null;
public main _main = null;
public starter _starter = null;
public asli _asli = null;
public qavanin _qavanin = null;
public sefareshat _sefareshat = null;
public submitorder _submitorder = null;
public httputils2service _httputils2service = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
         // Only the first instance in the process builds processBA and loads its subs; a later
         // instance instead finishes a still-living paused predecessor.
         if (processBA == null) {
             processBA = new BA(this.getApplicationContext(), null, null, "l2m.ir", "l2m.ir.order");
             
            processBA.loadHtSubs(this.getClass());
            // The display density is stored globally so that layouts and dip values scale to this
            // screen.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
             
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (order).");
				p.finish();
			}
		}
        // The activity is marked paused until afterFirstLayout unpauses it, so no events reach
        // views that do not exist yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
		// Dropping the shared activity reference keeps anything from targeting the old instance's
		// views while this one is being built.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // WaitForLayout is posted with a 5 ms delay only when the starter helper returns true;
        // otherwise starting it is left to that helper.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width. It then fixes the layout params
	 * to the measured size and runs afterFirstLayout exactly once for the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// A pause or a newer instance may have cleared mostCurrent between posts, and in that
			// case the poll stops.
			if (mostCurrent == null)
				return;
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
        // An instance replaced while waiting for layout does nothing here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "l2m.ir", "l2m.ir.order");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The shared view id counter is reset before this instance creates its views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL event is raised only on the first creation, and CREATE hands the
        // contexts over before the wrapper is reinitialised.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "l2m.ir.order", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first, then the instance globals, because activity_create uses both
        // _joborder and the arrays and jobs that _globals allocates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (order) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may finish this activity or start another, so the current-instance check
		// is repeated before resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (order) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is invalidated by reflection, so menu items added
        // during create get shown.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
		try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists to receive it.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu completely; with no collected items the
        // method returns false and no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM and is applied only to
				        // items flagged addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul, so a click raises "<name>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	} 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The platform home id is routed to the activity_actionbarhomeclick event; every other item
    // falls back to default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when its sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" from the UI thread with the item title as sender and always
	 * consumes the click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return order.class;
	}
	/**
	 * Cached answers to whether the key subs exist; they are null until the first key event looks
	 * them up.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hooks run first. When activity_keypress exists, Back on API 18 and later is consumed at
        // once and handled in a posted runnable, while other keys are handled synchronously.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Raises activity_keypress and reads its result. A null or true result consumes the key; false
	 * with Back finishes the activity; false with any other key returns false so the default
	 * handling runs.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
			
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override
		public boolean onKeyUp(int keyCode, KeyEvent event) {
            if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
                return true;
			if (onKeyUpSubExist == null)
				onKeyUpSubExist = processBA.subExists("activity_keyup");
			if (onKeyUpSubExist) {
				Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
				if (res == null || res == true)
					return true;
			}
			return super.onKeyUp(keyCode, event);
		}

		
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// The new intent is stored so later getIntent calls see it instead of the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}

    @Override 
	public void onPause() {
		super.onPause();
        // Pauses that come before creation finished, or that come from a replaced instance, are
        // ignored.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause is raised with whether the
		// activity is finishing.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (order) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops further static subs and pending resume messages from touching
        // this instance.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing previousOne keeps the next onCreate from finishing an already destroyed
		// instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted from onResume so activity_resume runs after the current callbacks. It checks twice
     * that the instance it holds is still mostCurrent, so a quick pause in between drops the
     * event.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            order mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (order) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
         // Results go to processBA first, so any waiting handler gets them, and then to the hook
         // with only the two codes.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
		// Raises "globals", which runs _globals and rebuilds every instance field.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // A grant result of 0 is PERMISSION_GRANTED. Each permission raises its own
            // activity_permissionresult event, so a request for two permissions raises two events.
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

public static void initializeProcessGlobals() {
             
    try {
		// The package's main class is found by reflection and its process globals are initialised;
		// any failure is rethrown as a RuntimeException.
		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}
/**
 * Builds the tab UI, starts the price request and builds the drawer, but only after the rules file
 * exists; otherwise it finishes and opens qavanin.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
mostCurrent._activity.LoadLayout("1",mostCurrent.activityBA);
 if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"rulesaccept")) { 
_number = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"n.txt");
mostCurrent._pc.Initialize(mostCurrent.activityBA);
mostCurrent._listkhadamat.Initialize();
mostCurrent._listiconkhadamat.Initialize();
// Both lists hold five entries, which must not outgrow the five-element _pnl and _scr arrays that
// the loops below index up to size - 1.
mostCurrent._listiconkhadamat.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"follower","like","comment","eye","telegram"}));
mostCurrent._listkhadamat.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"فالور","لایک","کامنت","ویو","ممبر"}));
{
final int step17 = 1;
final int limit17 = (int) ((mostCurrent._listkhadamat.getSize()-1));
_i = (int) (0) ;
for (;_i <= limit17 ;_i = _i + step17 ) {
// Each page panel uses the "Panel" event prefix and is added to the page container under the
// matching tab title.
mostCurrent._pnl[_i].Initialize(mostCurrent.activityBA,"Panel");
mostCurrent._pc.AddPage((android.view.View)(mostCurrent._pnl[_i].getObject()),BA.ObjectToString(mostCurrent._listkhadamat.Get(_i)));
 }
};
// The tab layout is attached to the pager only after the pager has its pages, because the tabs
// come from those pages and SetTabIcon needs them to exist.
mostCurrent._ahviewpager1.setPageContainer(mostCurrent._pc);
mostCurrent._dstablayout1.SetViewPager(mostCurrent._ahviewpager1.getObject());
{
final int step25 = 1;
final int limit25 = (int) ((mostCurrent._listiconkhadamat.getSize()-1));
_i = (int) (0) ;
for (;_i <= limit25 ;_i = _i + step25 ) {
// Each icon is looked up by drawable name through XmlLayoutBuilder, for example tab 0 uses
// "follower".
mostCurrent._dstablayout1.SetTabIcon(_i,mostCurrent._xml.GetDrawable(BA.ObjectToString(mostCurrent._listiconkhadamat.Get(_i))));
 }
};
{
final int step29 = 1;
final int limit29 = (int) ((mostCurrent._listkhadamat.getSize()-1));
_i = (int) (0) ;
for (;_i <= limit29 ;_i = _i + step29 ) {
// Each scroll view starts with an inner height of 1000 dip; JobDone later sets it to the total
// height of the rows it adds.
mostCurrent._scr[_i].Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
 }
};
// Every scroll view sits at 1% from the left and top of its panel and covers 98% of the width and
// 78% of the height.
mostCurrent._pnl[(int) (0)].AddView((android.view.View)(mostCurrent._scr[(int) (0)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._pnl[(int) (1)].AddView((android.view.View)(mostCurrent._scr[(int) (1)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._pnl[(int) (2)].AddView((android.view.View)(mostCurrent._scr[(int) (2)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._pnl[(int) (3)].AddView((android.view.View)(mostCurrent._scr[(int) (3)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (78),mostCurrent.activityBA));
mostCurrent._pnl[(int) (4)].AddView((android.view.View)(mostCurrent._scr[(int) (4)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (78),mostCurrent.activityBA));
_setfonts();
// Both jobs name this module as their target, so their results reach _jobdone, and the job name
// selects the branch there.
mostCurrent._jobprice._initialize(processBA,"jobprice",(Object)(l2m.ir.order.getObject()));
_joborder._initialize(processBA,"joborder",(Object)(l2m.ir.order.getObject()));
// The request sends the number and device id, and a non-cancelable progress dialog covers the wait
// until JobDone hides it.
mostCurrent._jobprice._poststring("https://shop-api.example/verify/prices.php?","number="+_number+"&imei="+_getdeviceid());
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال بارگزاری ... "),anywheresoftware.b4a.keywords.Common.False);
_makemenu();
_setstatusbarcolor();
 }else {
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._qavanin.getObject()));
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Returns Build.SERIAL when it is usable and otherwise a random id persisted in the internal file
 * "__id", so the same value is returned on later calls.
 */
public static String  _getdeviceid() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _ii = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Below API 9 there is no Build.SERIAL, and on recent versions it reads "unknown", so a random id is kept in a file instead
if ((int) (BA.ObjectToNumber(_r.GetStaticField("android.os.Build$VERSION","SDK_INT"))) < 9 || BA.ObjectToString(_r.GetStaticField("android.os.Build","SERIAL")).equals("unknown")) {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"__id")) { 
if (true) return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"__id");
 }else {
// The fallback id is drawn from 0x10000000 up to 0x7fffffff and stored as decimal text.
_ii = anywheresoftware.b4a.keywords.Common.Rnd((int) (0x10000000),(int) (0x7fffffff));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"__id",BA.NumberToString(_ii));
if (true) return BA.NumberToString(_ii);
 };
 }else {
if (true) return BA.ObjectToString(_r.GetStaticField("android.os.Build","SERIAL"));
 };
return "";
}
/**
 * Resets every instance field on each creation, including the prices, arrays and views; _joborder
 * is left alone because it belongs to the process globals.
 */
public static String  _globals() throws Exception{
mostCurrent._mdb = new smdraweritem();
mostCurrent._md = new MSMaterialDrawer();
mostCurrent._materialdrawer = new MSMaterialDrawerBuilder();
_pricefollower = 0;
_pricelike = 0;
_pricecommenten = 0;
_pricecommentfa = 0;
_priceview = 0;
_ourgift = 0;
_pricemember = 0;
mostCurrent._jobprice = new httpjob();
mostCurrent._ahviewpager1 = new AHViewPager();
mostCurrent._dstablayout1 = new TabLayoutWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._menu = new LabelWrapper();
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._pc = new AHPageContainer();
// Arrays of five are allocated and then each slot is filled, so indexes 0 to 4 are never null when
// _activity_create uses them.
mostCurrent._pnl = new PanelWrapper[(int) (5)];
{
int d0 = mostCurrent._pnl.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pnl[i0] = new PanelWrapper();
}
}
;
mostCurrent._scr = new ScrollViewWrapper[(int) (5)];
{
int d0 = mostCurrent._scr.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._scr[i0] = new ScrollViewWrapper();
}
}
;
mostCurrent._listkhadamat = new List();
mostCurrent._listiconkhadamat = new List();
mostCurrent._xml = new XmlLayoutBuilder();
_themecolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (213),(int) (0),(int) (0));
mostCurrent._font = new TypefaceWrapper();
// The font is loaded from the asset "iransans.ttf" once per creation and shared by the labels, the
// tab layout and the drawer items.
mostCurrent._font.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
_number = "";
mostCurrent._label2 = new LabelWrapper();
mostCurrent._label3 = new LabelWrapper();
mostCurrent._phonesdk = new Phone();
mostCurrent._basicmaterial = new basicmaterial();
_themecolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (213),(int) (0),(int) (0));
mostCurrent._scrslblname = new LabelWrapper();
mostCurrent._scrslblprice = new LabelWrapper();
mostCurrent._scrspnl = new PanelWrapper();
mostCurrent._scrsbtn = new ButtonWrapper();
return "";
}
/**
 * Runs the completion handling as a resumable sub so it can sleep. The parent is null; the body
 * reaches only static members through it, which Java resolves by type without dereferencing.
 */
public static void  _jobdone(final httpjob _job) throws Exception{
ResumableSub_JobDone rsub = new ResumableSub_JobDone(null,_job);
rsub.resume(processBA, null);
}
/**
 * State machine: each case sets the next state and breaks back into the loop. State -1 returns,
 * and state 66 continues after the 3-second sleep.
 */
public static class ResumableSub_JobDone extends BA.ResumableSub {
public ResumableSub_JobDone(l2m.ir.order parent,httpjob _job) {
this.parent = parent;
this._job = _job;
}
l2m.ir.order parent;
httpjob _job;
int step1;
int limit1;
int step2;
int limit2;
int step3;
int limit3;
int step4;
int limit4;
int step5;
int limit5;
anywheresoftware.b4a.objects.collections.JSONParser _js = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
int _top = 0;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnlview = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlview2 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlview5 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlview3 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlview4 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The progress dialog is hidden whichever job finished.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

case 1:
this.state = 50;
// The job name maps to 0 for the price job and 1 for the order job; any other name leaves state
// 50, which ends the sub.
switch (BA.switchObjectToInt(_job._jobname,"jobprice","joborder")) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 37;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 35;
// A failed HTTP job goes to state 34; a successful one parses the body as a JSON object into _map.
if (_job._success) { 
this.state = 6;
}else {
this.state = 34;
}if (true) break;

case 6:
this.state = 7;
_js = new anywheresoftware.b4a.objects.collections.JSONParser();
_js.Initialize(_job._getstring());
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = _js.NextObject();
 if (true) break;

case 7:
this.state = 32;
// The "ok" key is compared with Boolean true; any other value leads to state 31.
if ((_map.Get((Object)("ok"))).equals((Object)(true))) { 
this.state = 9;
}else {
this.state = 31;
}if (true) break;

case 9:
this.state = 10;
// Each price is read from its own JSON key and truncated to an int.
parent._pricefollower = (int) (BA.ObjectToNumber(_map.Get((Object)("follower"))));
parent._pricelike = (int) (BA.ObjectToNumber(_map.Get((Object)("like"))));
parent.mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._pricecommentfa = (int) (BA.ObjectToNumber(_map.Get((Object)("comment"))));
parent._pricecommenten = (int) (BA.ObjectToNumber(_map.Get((Object)("foreign_cm"))));
parent._priceview = (int) (BA.ObjectToNumber(_map.Get((Object)("view"))));
parent._ourgift = (int) (BA.ObjectToNumber(_map.Get((Object)("gift"))));
parent._pricemember = (int) (BA.ObjectToNumber(_map.Get((Object)("member"))));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_top = (int) (0);
// All five scroll panels are emptied first, so a repeated price response does not stack a second
// set of rows.
for (int i0 = 0;i0 < parent.mostCurrent._scr.length;i0++) parent.mostCurrent._scr[i0].getPanel().RemoveAllViews();
if (true) break;

case 10:
this.state = 13;
// Tab 0 gets three rows, for i from 1 to 3.
step1 = 1;
limit1 = (int) (3);
_i = (int) (1) ;
this.state = 61;
if (true) break;

case 61:
this.state = 13;
// Loop test shared by every block: with a positive step it goes on while _i <= limit, and
// otherwise it moves on to the block that sets the height.
if ((step1>0 && _i<=limit1) || (step1<0 && _i>=limit1)) this.state = 12;
if (true) break;

case 12:
this.state = 61;
_pnlview = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlview.Initialize(parent.mostCurrent.activityBA,"");
_pnlview.LoadLayout("scrs",parent.mostCurrent.activityBA);
// Each row spans the full width and is 11% of the activity height tall. _top advances by the same
// amount, so rows stack; with a 1000-pixel height and three rows _top ends at 330.
parent.mostCurrent._scr[(int) (0)].getPanel().AddView((android.view.View)(_pnlview.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),parent.mostCurrent.activityBA));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),parent.mostCurrent.activityBA));
parent.mostCurrent._scrslblname.setText(BA.ObjectToCharSequence(BA.NumberToString(_i*500)+" + "+BA.NumberToString(_i*parent._ourgift)+"فالور اینستاگرام"));
// The tag format is code+count, price, count and label joined by "_". With a follower price of
// 2000 and i = 2 it starts "f1000_4000_1000_", and the label must not contain "_" or the split in
// _scrsbtn_click shifts.
parent.mostCurrent._scrsbtn.setTag((Object)("f"+BA.NumberToString((_i*500))+"_"+BA.NumberToString((_i*parent._pricefollower))+"_"+BA.NumberToString((_i*500))+"_فالور اینستاگرام"));
parent.mostCurrent._scrslblprice.setText(BA.ObjectToCharSequence(BA.NumberToString((_i*parent._pricefollower))+" تومان"));
parent.mostCurrent._scrslblname.setTypeface((android.graphics.Typeface)(parent.mostCurrent._font.getObject()));
parent.mostCurrent._scrslblprice.setTypeface((android.graphics.Typeface)(parent.mostCurrent._font.getObject()));
_i = _i + step1;
 if (true) break;

case 13:
this.state = 14;
// The panel's height is set to the summed row heights so the scroll view scrolls exactly over its
// rows.
parent.mostCurrent._scr[(int) (0)].getPanel().setHeight(_top);
_top = (int) (0);
if (true) break;

case 14:
this.state = 17;
step2 = 1;
// Tab 1 gets eight rows, with quantities from 500 to 4000.
limit2 = (int) (8);
_i = (int) (1) ;
this.state = 62;
if (true) break;

case 62:
this.state = 17;
if ((step2>0 && _i<=limit2) || (step2<0 && _i>=limit2)) this.state = 16;
if (true) break;

case 16:
this.state = 62;
_pnlview = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlview.Initialize(parent.mostCurrent.activityBA,"");
_pnlview.LoadLayout("scrs",parent.mostCurrent.activityBA);
parent.mostCurrent._scr[(int) (1)].getPanel().AddView((android.view.View)(_pnlview.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),parent.mostCurrent.activityBA));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),parent.mostCurrent.activityBA));
parent.mostCurrent._scrslblname.setText(BA.ObjectToCharSequence(BA.NumberToString((_i*500))+"لایک اینستاگرام"));
parent.mostCurrent._scrsbtn.setTag((Object)("l"+BA.NumberToString((_i*500))+"_"+BA.NumberToString((_i*parent._pricelike))+"_"+BA.NumberToString((_i*500))+"_لایک اینستاگرام"));
parent.mostCurrent._scrslblprice.setText(BA.ObjectToCharSequence(BA.NumberToString((_i*parent._pricelike))+" تومان"));
parent.mostCurrent._scrslblname.setTypeface((android.graphics.Typeface)(parent.mostCurrent._font.getObject()));
parent.mostCurrent._scrslblprice.setTypeface((android.graphics.Typeface)(parent.mostCurrent._font.getObject()));
_i = _i + step2;
 if (true) break;

case 17:
this.state = 18;
parent.mostCurrent._scr[(int) (1)].getPanel().setHeight(_top);
_top = (int) (0);
if (true) break;

case 18:
this.state = 21;
step3 = 1;
// With a limit of 1 this loop runs once but adds two rows, each for 250 units, one priced from
// _pricecommentfa and one from _pricecommenten.
limit3 = (int) (1);
_i = (int) (1) ;
this.state = 63;
if (true) break;

case 63:
this.state = 21;
if ((step3>0 && _i<=limit3) || (step3<0 && _i>=limit3)) this.state = 20;
if (true) break;

case 20:
this.state = 63;
_pnlview2 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlview2.Initialize(parent.mostCurrent.activityBA,"");
_pnlview2.LoadLayout("scrs",parent.mostCurrent.activityBA);
parent.mostCurrent._scr[(int) (2)].getPanel().AddView((android.view.View)(_pnlview2.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),parent.mostCurrent.activityBA));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),parent.mostCurrent.activityBA));
parent.mostCurrent._scrslblname.setText(BA.ObjectToCharSequence(BA.NumberToString((_i*250))+" کامنت فارسی"));
parent.mostCurrent._scrsbtn.setTag((Object)("ic"+BA.NumberToString((_i*250))+"_"+BA.NumberToString((_i*parent._pricecommentfa))+"_"+BA.NumberToString((_i*250))+"_ کامنت فارسی"));
parent.mostCurrent._scrslblprice.setText(BA.ObjectToCharSequence(BA.NumberToString((_i*parent._pricecommentfa))+" تومان"));
parent.mostCurrent._scrslblname.setTypeface((android.graphics.Typeface)(parent.mostCurrent._font.getObject()));
parent.mostCurrent._scrslblprice.setTypeface((android.graphics.Typeface)(parent.mostCurrent._font.getObject()));
_pnlview5 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlview5.Initialize(parent.mostCurrent.activityBA,"");
_pnlview5.LoadLayout("scrs",parent.mostCurrent.activityBA);
parent.mostCurrent._scr[(int) (2)].getPanel().AddView((android.view.View)(_pnlview5.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),parent.mostCurrent.activityBA));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),parent.mostCurrent.activityBA));
parent.mostCurrent._scrslblname.setText(BA.ObjectToCharSequence(BA.NumberToString((_i*250))+" کامنت خارجی"));
parent.mostCurrent._scrsbtn.setTag((Object)("fc"+BA.NumberToString((_i*250))+"_"+BA.NumberToString((_i*parent._pricecommenten))+"_"+BA.NumberToString((_i*250))+"_ کامنت خارجی"));
parent.mostCurrent._scrslblprice.setText(BA.ObjectToCharSequence(BA.NumberToString((_i*parent._pricecommenten))+" تومان"));
parent.mostCurrent._scrslblname.setTypeface((android.graphics.Typeface)(parent.mostCurrent._font.getObject()));
parent.mostCurrent._scrslblprice.setTypeface((android.graphics.Typeface)(parent.mostCurrent._font.getObject()));
_i = _i + step3;
 if (true) break;

case 21:
this.state = 22;
parent.mostCurrent._scr[(int) (2)].getPanel().setHeight(_top);
_top = (int) (0);
if (true) break;

case 22:
this.state = 25;
step4 = 1;
// Tab 3 gets eight rows priced from _priceview.
limit4 = (int) (8);
_i = (int) (1) ;
this.state = 64;
if (true) break;

case 64:
this.state = 25;
if ((step4>0 && _i<=limit4) || (step4<0 && _i>=limit4)) this.state = 24;
if (true) break;

case 24:
this.state = 64;
_pnlview3 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlview3.Initialize(parent.mostCurrent.activityBA,"");
_pnlview3.LoadLayout("scrs",parent.mostCurrent.activityBA);
parent.mostCurrent._scr[(int) (3)].getPanel().AddView((android.view.View)(_pnlview3.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),parent.mostCurrent.activityBA));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),parent.mostCurrent.activityBA));
parent.mostCurrent._scrslblname.setText(BA.ObjectToCharSequence(BA.NumberToString((_i*500))+"ویو اینستاگرام"));
parent.mostCurrent._scrsbtn.setTag((Object)("v"+BA.NumberToString((_i*500))+"_"+BA.NumberToString((_i*parent._priceview))+"_"+BA.NumberToString((_i*500))+"_ویو اینستاگرام"));
parent.mostCurrent._scrslblprice.setText(BA.ObjectToCharSequence(BA.NumberToString((_i*parent._priceview))+" تومان"));
parent.mostCurrent._scrslblname.setTypeface((android.graphics.Typeface)(parent.mostCurrent._font.getObject()));
parent.mostCurrent._scrslblprice.setTypeface((android.graphics.Typeface)(parent.mostCurrent._font.getObject()));
_i = _i + step4;
 if (true) break;

case 25:
this.state = 26;
parent.mostCurrent._scr[(int) (3)].getPanel().setHeight(_top);
_top = (int) (0);
if (true) break;

case 26:
this.state = 29;
step5 = 1;
// Tab 4 gets a single 500-unit row priced from _pricemember.
limit5 = (int) (1);
_i = (int) (1) ;
this.state = 65;
if (true) break;

case 65:
this.state = 29;
if ((step5>0 && _i<=limit5) || (step5<0 && _i>=limit5)) this.state = 28;
if (true) break;

case 28:
this.state = 65;
_pnlview4 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlview4.Initialize(parent.mostCurrent.activityBA,"");
_pnlview4.LoadLayout("scrs",parent.mostCurrent.activityBA);
parent.mostCurrent._scr[(int) (4)].getPanel().AddView((android.view.View)(_pnlview4.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),parent.mostCurrent.activityBA));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),parent.mostCurrent.activityBA));
parent.mostCurrent._scrslblname.setText(BA.ObjectToCharSequence(BA.NumberToString((_i*500))+"ممبر تلگرام"));
parent.mostCurrent._scrsbtn.setTag((Object)("m"+BA.NumberToString((_i*500))+"_"+BA.NumberToString((_i*parent._pricemember))+"_"+BA.NumberToString((_i*500))+"_ممبر تلگرام"));
parent.mostCurrent._scrslblprice.setText(BA.ObjectToCharSequence(BA.NumberToString((_i*parent._pricemember))+" تومان"));
parent.mostCurrent._scrslblname.setTypeface((android.graphics.Typeface)(parent.mostCurrent._font.getObject()));
parent.mostCurrent._scrslblprice.setTypeface((android.graphics.Typeface)(parent.mostCurrent._font.getObject()));
_i = _i + step5;
 if (true) break;

case 29:
this.state = 32;
parent.mostCurrent._scr[(int) (4)].getPanel().setHeight(_top);
_top = (int) (0);
 if (true) break;

case 31:
this.state = 32;
// Rejected price request: the server's reason is shown, n.txt and the "ok" file are deleted, and
// the asli activity replaces this one.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_map.Get((Object)("reason"))),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"n.txt");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ok");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._asli.getObject()));
parent.mostCurrent._activity.Finish();
 if (true) break;

case 32:
this.state = 35;
;
 if (true) break;

case 34:
this.state = 35;
// A failed price request shows a connection message and, after a 3000 ms sleep, exits the
// application.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا اتصال اینترنت خود را بررسی کنید"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (3000));
this.state = 66;
return;
case 66:
this.state = 35;
;
anywheresoftware.b4a.keywords.Common.ExitApplication();
 if (true) break;

case 35:
this.state = 50;
;
 if (true) break;

// Order job branch: success with "ok" true shows a confirmation and re-posts the price request,
// whose reply comes back through the price branch and rebuilds the rows.
case 37:
this.state = 38;
 if (true) break;

case 38:
this.state = 49;
if (_job._success) { 
this.state = 40;
}else {
this.state = 48;
}if (true) break;

case 40:
this.state = 41;
_js = new anywheresoftware.b4a.objects.collections.JSONParser();
_js.Initialize(_job._getstring());
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = _js.NextObject();
 if (true) break;

case 41:
this.state = 46;
if ((_map.Get((Object)("ok"))).equals((Object)(true))) { 
this.state = 43;
}else {
this.state = 45;
}if (true) break;

case 43:
this.state = 46;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما با موفقیت ثبت شد"),anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._jobprice._poststring("https://shop-api.example/verify/prices.php?","number="+parent._number+"&imei="+parent._getdeviceid());
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("در حال بارگزاری ... "),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 45:
this.state = 46;
// Rejected order: only the server's reason is shown.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_map.Get((Object)("reason"))),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 46:
this.state = 49;
;
 if (true) break;

case 48:
this.state = 49;
// A failed order request shows a connection message but, unlike the price job, keeps the app
// running.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا اتصال اینترنت خود را بررسی کنید"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 49:
this.state = 50;
;
 if (true) break;

case 50:
this.state = -1;
;
 if (true) break;
}
}
}
}
/**
 * Builds the right-side navigation drawer: an account header with one profile from "titleicon.png"
 * on a "header.jpg" background, then items whose ids _md_itemclick switches on. It needs _mdb and
 * _materialdrawer from _globals and a live activityBA.
 */
public static String  _makemenu() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _header = null;
com.maximussoft.msmaterialdrawer.MSProfile _profile1 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b = null;
com.maximussoft.msmaterialdrawer.MSProfile[] _profile = null;
int _i = 0;
com.maximussoft.msmaterialdrawer.MSAccountHeaderBuilder _header1 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _h = null;
com.mikepenz.materialdrawer.accountswitcher.AccountHeader.Result _results = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _ic = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _ic2 = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _ic3 = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _ic4 = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _ic5 = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _ic6 = null;
com.maximussoft.msmaterialdrawer.IconicDrawable _ic7 = null;
mostCurrent._mdb._initialize(mostCurrent.activityBA,mostCurrent._materialdrawer);
_header = new anywheresoftware.b4a.objects.PanelWrapper();
_header.Initialize(mostCurrent.activityBA,"");
_header.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_header.setTag((Object)("Header"));
_profile1 = new com.maximussoft.msmaterialdrawer.MSProfile();
_b = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"titleicon.png").getObject()));
_profile1.withName("").withEmail("").withIcon((Object)(_b.getObject()));
// The array slot is filled with a fresh profile and then overwritten with _profile1, so the header
// shows that single profile.
_profile = new com.maximussoft.msmaterialdrawer.MSProfile[(int) (1)];
{
int d0 = _profile.length;
for (int i0 = 0;i0 < d0;i0++) {
_profile[i0] = new com.maximussoft.msmaterialdrawer.MSProfile();
}
}
;
{
final int step5 = 1;
final int limit5 = (int) ((_profile.length-1));
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_profile[_i] = _profile1;
 }
};
_header1 = new com.maximussoft.msmaterialdrawer.MSAccountHeaderBuilder();
_h = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_h.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"header.jpg").getObject()));
// The header raises events under "MSA", and the drawer built below raises them under "MD", which
// is what reaches _md_itemclick.
_header1.Initialize(mostCurrent.activityBA,"MSA");
_header1.addProfiles((com.mikepenz.materialdrawer.model.interfaces.IProfile[]) _profile);
_header1.withHeaderBackground((Object)(_h.getObject()));
_results = _header1.build();
_ic = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_ic.Initialize(processBA,"gmd_home");
_ic.setColor(_themecolor);
_ic2 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_ic2.Initialize(processBA,"gmd_info");
_ic2.setColor(_themecolor);
_ic3 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_ic3.Initialize(processBA,"faw_book");
_ic3.setColor(_themecolor);
_ic4 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_ic4.Initialize(processBA,"faw_money");
_ic4.setColor(_themecolor);
_ic5 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_ic5.Initialize(processBA,"faw_star");
_ic5.setColor(_themecolor);
_ic6 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_ic6.Initialize(processBA,"gmd_shopping_basket");
_ic6.setColor(_themecolor);
_ic7 = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_ic7.Initialize(processBA,"faw_support");
_ic7.setColor(_themecolor);
mostCurrent._materialdrawer.Initialize(mostCurrent.activityBA,"MD");
mostCurrent._materialdrawer.withAccountHeader((com.mikepenz.materialdrawer.accountswitcher.AccountHeader.Result)(_results));
// Primary items carry ids 0 to 3, and the two secondary items carry 35 and 5; these ids are what
// _md_itemclick receives.
mostCurrent._mdb._addprimarydraweritem("خانه",_ic.getDrawable(),anywheresoftware.b4a.keywords.Common.Null,"",anywheresoftware.b4a.keywords.Common.True,(int) (0),"",mostCurrent._font);
mostCurrent._mdb._addprimarydraweritem("قوانین و مقررات",_ic3.getDrawable(),anywheresoftware.b4a.keywords.Common.Null,"",anywheresoftware.b4a.keywords.Common.True,(int) (1),"",mostCurrent._font);
mostCurrent._mdb._addprimarydraweritem("پیگیری سفارشات",_ic6.getDrawable(),anywheresoftware.b4a.keywords.Common.Null,"",anywheresoftware.b4a.keywords.Common.True,(int) (2),"",mostCurrent._font);
mostCurrent._mdb._addprimarydraweritem("پشتیبانی",_ic7.getDrawable(),anywheresoftware.b4a.keywords.Common.Null,"",anywheresoftware.b4a.keywords.Common.True,(int) (3),"",mostCurrent._font);
mostCurrent._mdb._addsecondarydraweritem("توسعه دهنده",anywheresoftware.b4a.keywords.Common.Null,anywheresoftware.b4a.keywords.Common.Null,"",anywheresoftware.b4a.keywords.Common.True,(int) (35),mostCurrent._font);
mostCurrent._mdb._addsecondarydraweritem("امتیاز دادن به برنامه",_ic5.getDrawable(),anywheresoftware.b4a.keywords.Common.Null,"",anywheresoftware.b4a.keywords.Common.True,(int) (5),mostCurrent._font);
mostCurrent._materialdrawer.withDrawerGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._materialdrawer.withTransluscentStatusbar(anywheresoftware.b4a.keywords.Common.False);
// _md holds the built drawer, which _menu_click opens.
mostCurrent._md = mostCurrent._materialdrawer.Build();
return "";
}
/**
 * Dispatches by item id: 3 shows the support message, 1 opens qavanin, 2 opens sefareshat and 5
 * starts an ACTION_EDIT intent; ids 0 and 35 do nothing.
 */
public static String  _md_itemclick(int _position,int _id) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
if (_id==3) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("@support_example"),BA.ObjectToCharSequence("پشتیبانی ما در پیام رسان تلگرام"),mostCurrent.activityBA);
 };
if (_id==1) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._qavanin.getObject()));
 };
if (_id==2) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._sefareshat.getObject()));
 };
if (_id==5) { 
try {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_EDIT,"bazaar://details?id=l2m.ir");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
 } 
       catch (Exception e12) {
			// When no activity handles the intent, the exception is stored and logged instead of
			// reaching the user.
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("82555937",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),(int) (0));
 };
 };
return "";
}
public static String  _menu_click() throws Exception{
// This relies on _makemenu having built _md during activity_create.
mostCurrent._md.OpenDrawer();
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process, so the order job outlives activity instances.
_joborder = new httpjob();
return "";
}
public static String  _scrsbtn_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
String[] _parts = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sender returns the clicked button. Each row keeps its own tag even though the _scrsbtn field
// points only at the last row loaded.
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Tag layout: code_price_count_name
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("_",BA.ObjectToString(_btn.getTag()));
// With the tag "l1500_4500_1500_<label>", index 2 gives the count "1500", index 3 the label, index
// 1 the price "4500" and index 0 "l1500". These fields are set before StartActivity so the new
// activity can read them.
mostCurrent._submitorder._tedad /*String*/  = _parts[(int) (2)];
mostCurrent._submitorder._nameord /*String*/  = _parts[(int) (3)];
mostCurrent._submitorder._qeymat /*String*/  = _parts[(int) (1)];
mostCurrent._submitorder._tag /*String*/  = _parts[(int) (0)];
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._submitorder.getObject()));
return "";
}
/**
 * Walks only the direct children of the panel and gives any TextView still on the default typeface
 * the asset font; nested views are not visited.
 */
public static String  _setfontpnl(anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
{
final int step2 = 1;
final int limit2 = _pnl.getNumberOfViews() - 1;
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if (BA.ObjectToBoolean(_pnl.GetView(_i).getObjectOrNull() instanceof android.widget.TextView)) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_pnl.GetView(_i).getObject()));
if ((_lbl.getTypeface()).equals(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT)) { 
_lbl.setTypeface((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf")));
 };
 };
 }
};
return "";
}
public static String  _setfonts() throws Exception{
hflib _hflibrery = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlhf = null;
mostCurrent._label1.setTypeface((android.graphics.Typeface)(mostCurrent._font.getObject()));
mostCurrent._label3.setTypeface((android.graphics.Typeface)(mostCurrent._font.getObject()));
_hflibrery = new hflib();
_hflibrery._initialize(processBA);
// The tab layout is wrapped as a panel so the hflib helper can apply the font to its views.
_pnlhf = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._dstablayout1.getObject()));
_hflibrery._setfontaot(_pnlhf,mostCurrent._font);
return "";
}
public static String  _setstatusbarcolor() throws Exception{
// The status and navigation bar colours are set only on API 21 and later, both to the theme
// colour.
if (mostCurrent._phonesdk.getSdkVersion()>=21) { 
mostCurrent._basicmaterial._initialize(processBA);
mostCurrent._basicmaterial._statusbarcolor(_themecolor);
mostCurrent._basicmaterial._navigationbarcolor(_themecolor);
 };
return "";
}
}
