/*
 * Adds drawer items to an MSMaterialDrawerBuilder, building each item's label from a name, an
 * optional description and an optional badge. innerInitialize must run first, through _initialize,
 * which then replaces the builder made by _class_globals with the one passed in.
 */
package l2m.ir;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class smdraweritem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: filled from the first instance's BA and handed to later ones.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // A repeated initialize keeps the existing BA, but class_globals still runs again below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "l2m.ir.smdraweritem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an
        // event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", l2m.ir.smdraweritem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder _builder = null;
public String  _addprimarydraweritem(String _name,android.graphics.drawable.Drawable _icon,Object _selectedicon,String _badge,boolean _enabled,int _identifier,String _description,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font) throws Exception{
String _text = "";
_text = _name;
// Example: name Inbox, description All and badge 3 give "Inbox\nAll  (3)"; an empty description or
// badge leaves its part out.
if ((_description).equals("") == false) { 
_text = _text+"\n"+_description;};
if ((_badge).equals("") == false) { 
_text = _text+"  ("+_badge+")";};
_builder.AddDrawerItem(_text,_icon,_enabled,_identifier,(android.graphics.Typeface)(_font.getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _addsecondarydraweritem(String _name,Object _icon,Object _selectedicon,String _badge,boolean _enabled,int _identifier,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font) throws Exception{
String _text = "";
_text = _name;
if ((_badge).equals("") == false) { 
_text = _text+"  ("+_badge+")";};
// Unlike the primary version it takes no description and passes True as the last argument; _icon
// must be a Drawable for the cast to succeed.
_builder.AddDrawerItem(_text,(android.graphics.drawable.Drawable)(_icon),_enabled,_identifier,(android.graphics.Typeface)(_font.getObject()),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _class_globals() throws Exception{
_builder = new com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder _b) throws Exception{
innerInitialize(_ba);
// Overwrites the builder that class_globals has just created.
_builder = _b;
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender, then reports every sub name as not found.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
