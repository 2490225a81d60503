/*
 * Provides helper subs for a B4A application: device queries (battery, locale, tablet size,
 * system-app check), view helpers (screen position, centring, recursive font changes), window-flag
 * toggles on a named activity, and string and list helpers. Each public method works on its own
 * and shares no state beyond the ba field and the static sub table, reaching most Android APIs
 * through the Reflection or JavaObject wrappers. Methods that take their context from ba need
 * _initialize to have run first. callSub answers SubNotFound for every name.
 */
package com.zenbezo.hflib;

import android.content.Intent;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4j.object.JavaObject;

import valvivik.intent.AriaIntent;

public class hflib extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so all instances share one sub table; only the first instance to initialize scans
     * the class, and later ones reuse the cached map.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public Common __c = null;
    /**
     * ba is built only when it is still null, so a second call keeps the existing BA but still
     * runs class_globals again.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.zenbezo.hflib.hflib");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // Shell mode calls class_globals through reflection with a null argument; otherwise it is
        // raised as an event on ba.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", com.zenbezo.hflib.hflib.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _class_globals() throws Exception {
        return "";
    }

    /**
     * Needs ba to be initialized, because the context comes from ba. The result is the raw "level"
     * extra of the battery-changed intent. The "scale" extra is never read, so the value is a
     * percentage only on devices whose scale is 100.
     */
    public int  _getbatterylevel() throws Exception{
        JavaObject jo = new JavaObject();
        JavaObject jo1 = new JavaObject();
        AriaIntent batteryStatusIntent = new AriaIntent();
        jo1.InitializeNewInstance("android.content.IntentFilter", new Object[]{Intent.ACTION_BATTERY_CHANGED});
        // A null receiver returns the current sticky battery intent without registering anything.
        batteryStatusIntent.initialize2((Intent)(jo.InitializeContext(ba).RunMethod("registerReceiver", new Object[]{Common.Null, jo1.getObject()})));
        int level = (int) BA.ObjectToNumber(batteryStatusIntent.GetExtra("level"));
        return level;
    }

    /**
     * Gets the activity's BA through reflection and wraps its "vg" layout field as an
     * ActivityWrapper; _getscreenposition compares parents against this object to know when it has
     * reached the top.
     */
    public anywheresoftware.b4a.objects.ActivityWrapper  _getcurrentactivity() throws Exception{
        anywheresoftware.b4a.agraham.reflection.Reflection ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
        ref.Target = ref.GetActivityBA(ba);
        return (anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout) ref.GetField("vg"));
    }

    /**
     * Returns Locale.getDefault().getDisplayName(), the full display name of the default locale
     * (language plus country when one is set), not a bare language code.
     */
    public String  _getphonelanguage() throws Exception{
        anywheresoftware.b4a.agraham.reflection.Reflection r = new anywheresoftware.b4a.agraham.reflection.Reflection();
        r.Target = r.RunStaticMethod("java.util.Locale","getDefault",(Object[]) (Common.Null),(String[]) (Common.Null));
        String displayLanguage = BA.ObjectToString(r.RunMethod("getDisplayName"));
        return displayLanguage;
    }

    /**
     * Returns {left, top} relative to the activity layout by climbing the parent chain. For
     * example, a view at left 10 inside a panel at left 30 whose parent is the activity gives 30
     * from the recursive call plus 10, so 40.
     */
    public int [] _getscreenposition(anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
        anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
        de.amberhome.viewpager.AHViewPager _vp = null;
        int [] _arrpre = null;
        int [] _pos = new int[]{0,0};
        // A ScrollView parent ends the climb: the result is the scroll view's own left, and its
        // top minus the scroll offset. The child's own offset inside the scroll view is not added.
        if (((_v.getParent()) instanceof android.widget.ScrollView)) {
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_sv.setObject((android.widget.ScrollView)(_v.getParent()));
_pos[(int) (0)] = _sv.getLeft();
_pos[(int) (1)] = (int) (_sv.getTop()-_sv.getScrollPosition());
 }else if(((_v.getParent()) instanceof de.amberhome.viewpager.internal.CustomViewPager)) {
_vp = new de.amberhome.viewpager.AHViewPager();
_vp.setObject((de.amberhome.viewpager.internal.CustomViewPager)(_v.getParent()));
_pos[(int) (0)] = _vp.getLeft();
_pos[(int) (1)] = _vp.getTop();
 }else if((_v.getParent()).equals((_getcurrentactivity().getObject()))) {
_pos[(int) (0)] = _v.getLeft();
_pos[(int) (1)] = _v.getTop();
 }else {
 // Position of the parent, resolved recursively up to the activity.
_arrpre = _getscreenposition((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_v.getParent())));
// Adds this view's offset within its parent to the parent's resolved position.
_pos[(int) (0)] = (int) (_v.getLeft()+_arrpre[(int) (0)]);
_pos[(int) (1)] = (int) (_v.getTop()+_arrpre[(int) (1)]);
 };
return _pos;
}
/**
 * Formats a byte count with a 1024-based unit, taking the magnitude so negative input prints as
 * positive.
 */
public String  _getsize(float _bytes) throws Exception{
float _bval = 0f;
int _exponent = 0;
double _number = 0;
String[] _arr = null;
_arr = new String[]{" Byte"," KB"," MB"," GB"," TB"," PB"," EB"," ZB"," YB"};
// Zero is handled first because the logarithm of zero is undefined.
if (_bytes==0) { 
return "0 Bytes";
 }else {
_bval = (float) (Common.Abs(_bytes));
// The exponent indexes _arr directly, so |bytes| must lie from 1 up to below 1024^9 to give an
// index of 0 to 8. For example, 1536 gives log1024 of about 1.058, so the exponent is 1.
_exponent = (int) (Common.Floor(Common.Logarithm(_bval,1024)));
_number = _bval/(double)Common.Power(1024,_exponent);
// Continuing the example, 1536 / 1024 is 1.5, formatted with at least one integer digit and up to
// three decimals, so the result is "1.5 KB".
return Common.NumberFormat(_number,1,3)+_arr[_exponent];
 }
}
/**
 * Must run before any method that reads ba, such as battery, RTL, system-bar or toast calls.
 */
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
return "";
}
/**
 * Returns an empty string without looking at ba.
 */
public String  _isinitialized() throws Exception{
return "";
}
/**
 * Scans every installed package and compares names case-insensitively. It returns true when a
 * matching package has the FLAG_SYSTEM bit set, and false for an unknown name. The loop does not
 * stop at a match, and once _issystem is true it stays true.
 */
public boolean  _issystemapp(String _packagename) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _pckmanager = null;
anywheresoftware.b4a.agraham.reflection.Reflection _packageinfo = null;
anywheresoftware.b4a.agraham.reflection.Reflection _appinfo = null;
int _flags = 0;
boolean _issystem = false;
int _l = 0;
_pckmanager = new anywheresoftware.b4a.agraham.reflection.Reflection();
_packageinfo = new anywheresoftware.b4a.agraham.reflection.Reflection();
_appinfo = new anywheresoftware.b4a.agraham.reflection.Reflection();
_pckmanager.Target = (Object)(_pckmanager.GetContext(ba));
_pckmanager.Target = _pckmanager.RunMethod("getPackageManager");
// Reflection's RunMethod2 passes the argument as text with a type name, which converts "0" to a
// primitive int flags argument.
_pckmanager.Target = _pckmanager.RunMethod2("getInstalledPackages",BA.NumberToString(0),"java.lang.int");
{
final int step6 = 1;
// An empty package list makes the limit -1, so the loop body never runs.
final int limit6 = (int) ((double)(BA.ObjectToNumber(_pckmanager.RunMethod("size")))-1);
_l = (int) (0) ;
for (;_l <= limit6 ;_l = _l + step6 ) {
_packageinfo.Target = _pckmanager.RunMethod2("get",BA.NumberToString(_l),"java.lang.int");
if (_packagename.toLowerCase().equals(BA.ObjectToString(_packageinfo.GetField("packageName")).toLowerCase())) { 
_appinfo.Target = _packageinfo.GetField("applicationInfo");
_flags = (int) (BA.ObjectToNumber(_appinfo.GetField("flags")));
if (Common.Bit.And(_flags,android.content.pm.ApplicationInfo.FLAG_SYSTEM)!=0) { 
_issystem = Common.True;};
 };
 }
};
return _issystem;
}
/**
 * Treats an approximate diagonal of 6 inches or more as a tablet; the layout values come from the
 * activity BA.
 */
public boolean  _istablet() throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _lv = null;
_lv = new anywheresoftware.b4a.keywords.LayoutValues();
_lv = Common.GetDeviceLayoutValues(getActivityBA());
if (_lv.getApproximateScreenSize()>=6) { 
return Common.True;
 }else {
return Common.False;
 }
}
/**
 * Appends the user id to the app URI without encoding and starts a view intent from the activity
 * BA.
 */
public String  _openinstagramaccount(String _userid) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pscallintent = null;
String _inurl = "";
_pscallintent = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
_inurl = "instagram://user?username="+_userid;
Common.StartActivity(getActivityBA(),_pscallintent.OpenBrowser(_inurl));
return "";
}
/**
 * A MAIN intent with the HOME category shows the launcher. NEW_TASK is set so the start works from
 * any context, and the app moves to the background.
 */
public String  _presshome() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper in = null;
in = new anywheresoftware.b4a.objects.IntentWrapper();
in.Initialize("android.intent.action.MAIN","");
in.AddCategory("android.intent.category.HOME");
in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
Common.StartActivity(getActivityBA(),(Object)(in.getObject()));
return "";
}
/**
 * Finds the most recent instance of the named activity, takes its window and toggles FLAG_SECURE.
 * The flag is always cleared first and then added back only when status is true, so the result
 * depends only on status, not on the earlier state.
 */
public String  _setantiscreenshot(boolean _status,String _activity) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection r = null;
int _flag = 0;
r = new anywheresoftware.b4a.agraham.reflection.Reflection();
r.Target = r.GetMostCurrent(_activity);
r.Target = r.RunMethod("getWindow");
_flag = android.view.WindowManager.LayoutParams.FLAG_SECURE;
r.RunMethod2("clearFlags",BA.NumberToString(_flag),"java.lang.int");
if (_status) { 
r.RunMethod2("addFlags",BA.NumberToString(_flag),"java.lang.int");};
return "";
}
/**
 * Centres horizontally only; top is left unchanged. For example, an activity width of 1080 and a
 * view width of 201 gives 879 / 2.0 = 439.5, which the int cast truncates to 439.
 */
public String  _setcenterviewonactivity(anywheresoftware.b4a.objects.ActivityWrapper _activity,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
_v.setLeft((int) ((_activity.getWidth()-_v.getWidth())/(double)2));
return "";
}
/**
 * Same horizontal-only centring, using the panel's width instead of the activity's.
 */
public String  _setcenterviewonpanel(anywheresoftware.b4a.objects.PanelWrapper _pan,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
_v.setLeft((int) ((_pan.getWidth()-_v.getWidth())/(double)2));
return "";
}
/**
 * Walks the panel's direct children. TextView and its subclasses get the typeface, and any
 * ViewGroup is wrapped as a panel and handled recursively, so the whole subtree is covered.
 */
public String  _setfontaot(anywheresoftware.b4a.objects.PanelWrapper _pan,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tp) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _vw = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
int _i = 0;
_vw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int step2 = 1;
final int limit2 = (int) (_pan.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_vw.setObject((android.view.View)(_pan.Get(_i)));
// The TextView test comes before the ViewGroup test, so a child is handled by at most one branch.
if (_vw.getObjectOrNull() instanceof android.widget.TextView) { 
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(_vw.getObject()));
_lb.setTypeface((android.graphics.Typeface)(_tp.getObject()));
 }else if(_vw.getObjectOrNull() instanceof android.view.ViewGroup) { 
_setfontaot((anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_vw.getObject()))),_tp);
 };
 }
};
return "";
}
/**
 * Same recursive walk as _setfontaot, setting every TextView's text size to fs instead of its
 * typeface.
 */
public String  _setfontsizeaot(anywheresoftware.b4a.objects.PanelWrapper _pan,int _fs) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _vw = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
int _i = 0;
_vw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int step2 = 1;
final int limit2 = (int) (_pan.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_vw.setObject((android.view.View)(_pan.Get(_i)));
if (_vw.getObjectOrNull() instanceof android.widget.TextView) { 
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.setObject((android.widget.TextView)(_vw.getObject()));
_lb.setTextSize((float) (_fs));
 }else if(_vw.getObjectOrNull() instanceof android.view.ViewGroup) { 
_setfontsizeaot((anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_vw.getObject()))),_fs);
 };
 }
};
return "";
}
/**
 * Forces right-to-left layout on the decor view of the window behind ba's context, so that context
 * must be an activity. Nothing in this class sets it back to left-to-right.
 */
public String  _setforcertlsupport() throws Exception{
JavaObject jSystem = null;
JavaObject View = null;
JavaObject jo = null;
jSystem = new JavaObject();
View = new JavaObject();
jo = new JavaObject();
View.InitializeStatic("android.view.View");
jSystem.InitializeStatic("android.os.Build$VERSION");
// setLayoutDirection exists from API 17, so the test "> 16" lets only API 17 and above through.
if (BA.ObjectToNumber(jSystem.GetField("SDK_INT"))>16) { 
jo.InitializeContext(ba).RunMethodJO("getWindow",(Object[])(Common.Null)).RunMethodJO("getDecorView",(Object[])(Common.Null)).RunMethod("setLayoutDirection",new Object[]{View.GetField("LAYOUT_DIRECTION_RTL")});
 };
return "";
}
/**
 * Same clear-then-add toggle as _setanTiscreenshot, applied to FLAG_FULLSCREEN.
 */
public String  _setfullscreen(boolean _status,String _activity) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection r = null;
int _flag = 0;
r = new anywheresoftware.b4a.agraham.reflection.Reflection();
r.Target = r.GetMostCurrent(_activity);
r.Target = r.RunMethod("getWindow");
_flag = android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
r.RunMethod2("clearFlags",BA.NumberToString(_flag),"java.lang.int");
if (_status) { 
r.RunMethod2("addFlags",BA.NumberToString(_flag),"java.lang.int");};
return "";
}
/**
 * Same clear-then-add toggle, applied to FLAG_KEEP_SCREEN_ON.
 */
public String  _setkeepscreen(boolean _status,String _activity) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection r = null;
int _flag = 0;
r = new anywheresoftware.b4a.agraham.reflection.Reflection();
r.Target = r.GetMostCurrent(_activity);
r.Target = r.RunMethod("getWindow");
_flag = android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
r.RunMethod2("clearFlags",BA.NumberToString(_flag),"java.lang.int");
if (_status) { 
r.RunMethod2("addFlags",BA.NumberToString(_flag),"java.lang.int");};
return "";
}
/**
 * Replaces the list's divider with a solid colour drawable that has a corner radius of 0, then
 * sets its height in pixels.
 */
public String  _setlistdivider(anywheresoftware.b4a.objects.ListViewWrapper _list,int _color,int _height) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection jListView = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable d = null;
jListView = new anywheresoftware.b4a.agraham.reflection.Reflection();
jListView.Target = _list.getObject();
d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
d.Initialize(_color,(int) (0));
// The Drawable parameter type is named explicitly because the argument's runtime class is
// ColorDrawable, and the method lookup needs the declared parameter type.
jListView.RunMethod4("setDivider",new Object[]{(Object)(d.getObject())},new String[]{"android.graphics.drawable.Drawable"});
// Height is set after the divider because setDivider replaces the height with the drawable's
// intrinsic height.
jListView.RunMethod2("setDividerHeight",BA.NumberToString(_height),"java.lang.int");
return "";
}
/**
 * Builds a new list and leaves the input untouched. Each item is converted to a trimmed string,
 * empty strings are dropped and first occurrences are kept in order. For example, [" a", "a", "",
 * "b "] gives ["a", "b"]. The comparison is case-sensitive, and IndexOf scans linearly, so the
 * cost grows with the square of the size.
 */
public anywheresoftware.b4a.objects.collections.List  _setlistremoveduplicates(anywheresoftware.b4a.objects.collections.List _list) throws Exception{
anywheresoftware.b4a.objects.collections.List _nl = null;
int limit7;
int step7;
int _i = 0;
String _value = "";
_nl = new anywheresoftware.b4a.objects.collections.List();
_nl.Initialize();
limit7 = (int) (_list.getSize()-1);
step7 = 1;
_i = (int) (0) ;
// The loop condition also allows a negative step, but the step here is fixed at 1.
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))  ) {
_value = BA.ObjectToString(_list.Get(_i)).trim();
if (_value.length()>0 && _nl.IndexOf((Object)(_value))==-1) { 
_nl.Add((Object)(_value));
 };
 }
return _nl;
}
public String  _setnavigationbarcolor(int _navigationbarcolor) throws Exception{
anywheresoftware.b4a.phone.Phone _pho = null;
JavaObject jo = null;
JavaObject window = null;
_pho = new anywheresoftware.b4a.phone.Phone();
// setStatusBarColor and setNavigationBarColor exist from API 21. The system-bar-background flag
// must be on for the colour to show, and translucent navigation is cleared so it does not override the
// colour.
if (_pho.getSdkVersion()>=21) { 
jo = new JavaObject();
window = new JavaObject();
// getWindow is called on ba's context, so that context must be an activity.
jo.InitializeContext(ba);
window = jo.RunMethodJO("getWindow",(Object[])(Common.Null));
window.RunMethod("addFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
window.RunMethod("clearFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)});
window.RunMethod("setNavigationBarColor",new Object[]{(Object)(_navigationbarcolor)});
 };
return "";
}
/**
 * Clears FLAG_NOT_TOUCHABLE and FLAG_NOT_TOUCH_MODAL together, then adds both when status is true.
 * The window then stops taking touches, and they go to whatever lies behind it.
 */
public String  _setnottouchable(boolean _status,String _activity) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection r = null;
int _flag = 0;
r = new anywheresoftware.b4a.agraham.reflection.Reflection();
r.Target = r.GetMostCurrent(_activity);
r.Target = r.RunMethod("getWindow");
_flag = android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
r.RunMethod2("clearFlags",BA.NumberToString(_flag),"java.lang.int");
r.RunMethod2("clearFlags",BA.NumberToString(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL),"java.lang.int");
if (_status) { 
r.RunMethod2("addFlags",BA.NumberToString(_flag),"java.lang.int");
r.RunMethod2("addFlags",BA.NumberToString(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL),"java.lang.int");
 };
return "";
}
/**
 * Makes ten passes, one per digit. Pass i replaces every ASCII digit i with the character at index
 * i of the ten-character string. The replacement characters are not ASCII digits, so a later pass
 * never rewrites an earlier pass's output, and the order of passes does not matter.
 */
public String  _setnumberentofa(String _txt) throws Exception{
int _index = 0;
{
final int step2 = 1;
final int limit2 = (int) (9);
_index = (int) (0) ;
for (;_index <= limit2 ;_index = _index + step2 ) {
_txt = _txt.replace(BA.NumberToString(_index),"۰۱۲۳۴۵۶۷۸۹".substring(_index,(int) (_index+1)));
 }
};
return _txt;
}
/**
 * Inverse of _setnumberentofa: each character of the ten-character string becomes the ASCII digit
 * equal to its index.
 */
public String  _setnumberfatoen(String _txt) throws Exception{
int _index = 0;
{
final int step2 = 1;
final int limit2 = (int) (9);
_index = (int) (0) ;
for (;_index <= limit2 ;_index = _index + step2 ) {
_txt = _txt.replace("۰۱۲۳۴۵۶۷۸۹".substring(_index,(int) (_index+1)),BA.NumberToString(_index));
 }
};
return _txt;
}
/**
 * setRotation takes degrees and turns the view about its pivot; Reflection converts the float,
 * passed as text, back to a primitive float.
 */
public String  _setrotateview(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,float _degree) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection r = null;
r = new anywheresoftware.b4a.agraham.reflection.Reflection();
r.Target = _view.getObject();
r.RunMethod2("setRotation",BA.NumberToString(_degree),"java.lang.float");
return "";
}
/**
 * Same clear-then-add toggle, applied to FLAG_SHOW_WHEN_LOCKED.
 */
public String  _setshowinlockscreen(boolean _status,String _activity) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection r = null;
int _flag = 0;
r = new anywheresoftware.b4a.agraham.reflection.Reflection();
r.Target = r.GetMostCurrent(_activity);
r.Target = r.RunMethod("getWindow");
_flag = android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
r.RunMethod2("clearFlags",BA.NumberToString(_flag),"java.lang.int");
if (_status) { 
r.RunMethod2("addFlags",BA.NumberToString(_flag),"java.lang.int");};
return "";
}
/**
 * Colours the snackbar's own view by wrapping it in a plain view wrapper.
 */
public String  _setsnackbarcolor(de.amberhome.objects.SnackbarWrapper _snack,int _color) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v.setObject(_snack.getView());
_v.setColor(_color);
return "";
}
/**
 * Mirrors _setnavigationbarcolor for the status bar: it needs API 21, turns on the system-bar
 * background flag, clears translucent status and then sets the colour.
 */
public String  _setstatusbarcolor(int _statusbarcolor) throws Exception{
anywheresoftware.b4a.phone.Phone _pho = null;
JavaObject jo = null;
JavaObject window = null;
_pho = new anywheresoftware.b4a.phone.Phone();
if (_pho.getSdkVersion()>=21) { 
jo = new JavaObject();
window = new JavaObject();
jo.InitializeContext(ba);
window = jo.RunMethodJO("getWindow",(Object[])(Common.Null));
window.RunMethod("addFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
window.RunMethod("clearFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)});
window.RunMethod("setStatusBarColor",new Object[]{(Object)(_statusbarcolor)});
 };
return "";
}
/**
 * Calls TextView.setTextIsSelectable on the label's underlying view.
 */
public String  _settextselectablelabel(boolean _status,anywheresoftware.b4a.objects.LabelWrapper _lab) throws Exception{
JavaObject jLabel = null;
jLabel = new JavaObject();
jLabel.setObject((Object)(_lab.getObject()));
jLabel.RunMethod("setTextIsSelectable",new Object[]{(Object)(_status)});
return "";
}
/**
 * The primitive type names make Reflection pick setShadowLayer(float, float, float, int) instead
 * of looking for boxed parameters. A radius of 0 removes the shadow.
 */
public String  _settextshadow(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,float _radius,float _dx,float _dy,int _shadowcolor) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection r = null;
r = new anywheresoftware.b4a.agraham.reflection.Reflection();
r.Target = _view.getObject();
r.RunMethod4("setShadowLayer",new Object[]{(Object)(_radius),(Object)(_dx),(Object)(_dy),(Object)(_shadowcolor)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
/**
 * Shows a toast whose x and y are offsets from the top-left corner, because the gravity is
 * TOP|LEFT. longduration selects LENGTH_LONG, otherwise LENGTH_SHORT. The context comes from ba.
 */
public String  _settoastat(int _x,int _y,String _message,boolean _longduration) throws Exception{
int _d = 0;
anywheresoftware.b4a.agraham.reflection.Reflection r = null;
JavaObject TOAST = null;
JavaObject jToast = null;
_d = _longduration ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT;
r = new anywheresoftware.b4a.agraham.reflection.Reflection();
r.Target = r.GetActivity(ba);
TOAST = new JavaObject();
TOAST.InitializeStatic("android.widget.Toast");
jToast = new JavaObject();
jToast.setObject(TOAST.RunMethod("makeText",new Object[]{r.GetContext(ba),(Object)(_message),(Object)(_d)}));
jToast.RunMethod("setGravity",new Object[]{(Object)(Common.Bit.Or(Common.Gravity.TOP,Common.Gravity.LEFT)),(Object)(_x),(Object)(_y)});
jToast.RunMethod("show",(Object[])(Common.Null));
return "";
}
/**
 * Same clear-then-add toggle, applied to FLAG_TRANSLUCENT_NAVIGATION. _setnavigationbarcolor
 * clears this flag again.
 */
public String  _settranslucentnavigation(boolean _status,String _activity) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection r = null;
int _flag = 0;
r = new anywheresoftware.b4a.agraham.reflection.Reflection();
r.Target = r.GetMostCurrent(_activity);
r.Target = r.RunMethod("getWindow");
_flag = android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
r.RunMethod2("clearFlags",BA.NumberToString(_flag),"java.lang.int");
if (_status) { 
r.RunMethod2("addFlags",BA.NumberToString(_flag),"java.lang.int");};
return "";
}
/**
 * Same clear-then-add toggle, applied to FLAG_TURN_SCREEN_ON.
 */
public String  _setturnscreenon(boolean _status,String _activity) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection r = null;
int _flag = 0;
r = new anywheresoftware.b4a.agraham.reflection.Reflection();
r.Target = r.GetMostCurrent(_activity);
r.Target = r.RunMethod("getWindow");
_flag = (int) (android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
r.RunMethod2("clearFlags",BA.NumberToString(_flag),"java.lang.int");
if (_status) { 
r.RunMethod2("addFlags",BA.NumberToString(_flag),"java.lang.int");};
return "";
}
/**
 * Walks every view under the activity and resizes text only where the exact class name is
 * TextView, Button or EditText. Subclasses with other class names are skipped. The three names
 * differ, so each view matches at most one test.
 */
public String  _setviewsfontsize(int _fontsize,anywheresoftware.b4a.objects.ActivityWrapper _actvt) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _a = null;
BA.IterableList _views = null;
int limit2;
int step2;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _b = null;
anywheresoftware.b4a.objects.ButtonWrapper _bt2 = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _c = null;
anywheresoftware.b4a.objects.EditTextWrapper _t = null;
_a = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_b = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_c = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_views = _actvt.GetAllViewsRecursive();
limit2 = (int) (_views.getSize()-1);
step2 = 1;
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
_a.setObject((android.view.View)(_views.Get(_i)));
if (Common.GetType(_a.getObject()).equals("android.widget.TextView")) { 
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(_a.getObject()));
_l.setTextSize((float) (_fontsize));
 };
_b.setObject((android.view.View)(_views.Get(_i)));
if (Common.GetType(_b.getObject()).equals("android.widget.Button")) { 
_bt2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_bt2.setObject((android.widget.Button)(_b.getObject()));
_bt2.setTextSize((float) (_fontsize));
 };
_c.setObject((android.view.View)(_views.Get(_i)));
if (Common.GetType(_c.getObject()).equals("android.widget.EditText")) { 
_t = new anywheresoftware.b4a.objects.EditTextWrapper();
_t.setObject((android.widget.EditText)(_c.getObject()));
_t.setTextSize((float) (_fontsize));
 };
 }
return "";
}
/**
 * Blocks the caller until l milliseconds have passed; zero or a negative value returns at once.
 */
public String  _wait(int _l) throws Exception{
long _d = 0;
_d = DateTime.getNow()+_l;
// Busy-waits while keeping the message loop running.
while (DateTime.getNow()<_d) {
Common.DoEvents();
 }
;
return "";
}
/**
 * Stores the sender in BA.senderHolder and reports every sub name as not found here.
 */
@Override
 public Object callSub(String sub, Object sender, Object[] args)
			throws Exception {
			BA.senderHolder.set(sender);
			return BA.SubDelegator.SubNotFound;
		
}
}
