/*
 * Colors an Android activity's action bar, status bar and navigation bar by calling platform
 * methods by reflection through a JavaObject wrapper. _initialize must run first: it builds the BA
 * context, runs _class_globals to create _jo, then binds _jo to the caller's context. Each color
 * method then reaches getActionBar or getWindow through _jo.
 */
package ir.talnotia;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class basicmaterial extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.talnotia.basicmaterial");
            // htSubs is static, so the reflected sub table is loaded once and shared by every
            // later instance.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, so _jo exists before _initialize binds it to the
        // context.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", basicmaterial.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.object.JavaObject _jo = null;
public String  _actionbarcolor(int _color) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _c = null;
_c = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The second argument is the corner radius, so the drawable is a plain square-cornered fill.
_c.Initialize(_color,(int) (0));
_jo.RunMethodJO("getActionBar",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("setBackgroundDrawable",new Object[]{_c.getObject()});
// The same drawable is set as the icon, so the icon area shows the bar color.
_jo.RunMethodJO("getActionBar",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("setIcon",new Object[]{_c.getObject()});
return "";
}
public String  _class_globals() throws Exception{
_jo = new anywheresoftware.b4j.object.JavaObject();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_jo.InitializeContext(ba);
return "";
}
public String  _isinitialized() throws Exception{
return "";
}
public String  _navigationbarcolor(int _color) throws Exception{
anywheresoftware.b4j.object.JavaObject _win = null;
_win = new anywheresoftware.b4j.object.JavaObject();
_win = _jo.RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// Android applies a system bar color only while this flag is set and the translucent flag is
// cleared, hence both calls come before setting the color.
_win.RunMethod("addFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
_win.RunMethod("clearFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)});
_win.RunMethod("setNavigationBarColor",new Object[]{(Object)(_color)});
return "";
}
public String  _statusbarcolor(int _color) throws Exception{
anywheresoftware.b4j.object.JavaObject _win = null;
_win = new anywheresoftware.b4j.object.JavaObject();
_win = _jo.RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_win.RunMethod("addFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
_win.RunMethod("clearFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)});
_win.RunMethod("setStatusBarColor",new Object[]{(Object)(_color)});
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored even though no sub is ever found here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
