/*
 * Holds the state of one HTTP POST. _initialize records a job name and a callback target.
 * _poststring stores the URL and body, clears the result fields and hands the job to
 * httputils2service. That service fills _response, _errormessage and _success on a worker thread,
 * then calls _complete through BA.handler. _complete calls CallSubDelayed2 so the target's JobDone
 * sub receives this job. htSubs is static, so the method table is loaded once and shared by all
 * instances.
 */
package l2m.ir;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is built only on the first _initialize of an instance; later calls reuse it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "l2m.ir.httpjob");
            // Only the first instance in the process loads the method table; later ones pass the
            // stored htSubs to the BA constructor.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Runs on every _initialize; the name matches _class_globals, which clears every field
        // except _target, and _initialize then sets the name and target.
        ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _url = "";
public String _data = "";
public String _response = "";
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_url = "";
_data = "";
_response = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _name,Object _target) throws Exception{
innerInitialize(_ba);
_jobname = _name;
this._target = _target;
return "";
}
public String  _poststring(String _link,String _text) throws Exception{
_url = _link;
_data = _text;
// The result fields are cleared before submission, so a reused job does not carry the previous
// outcome.
_success = false;
_response = "";
httputils2service._submitjob(this);
return "";
}
public String  _getstring() throws Exception{
return _response;
}
public String  _complete() throws Exception{
// JobDone matches _jobdone on the screen class passed as target, and this job is its single
// argument.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_target,"JobDone",this);
return "";
}
/**
 * No sub names are handled here: the sender is recorded and SubNotFound is returned for every
 * name.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
