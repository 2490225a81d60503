/*
 * Runs each submitted httpjob on a new thread as a form-encoded POST. On a 2xx status it stores
 * the UTF-8 reply in _response and sets _success; on any exception it stores the exception text in
 * _errormessage. In both cases it then posts the job's _complete through BA.handler. The service
 * itself keeps no state, and onBind returns null.
 */
package l2m.ir;

import anywheresoftware.b4a.BA;

public class httputils2service extends android.app.Service{
    public static Class<?> getObject() {
		return httputils2service.class;
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _submitjob(final httpjob _job) throws Exception{
// One new thread per job, so several jobs can be in flight at once; _submitjob returns at once.
new Thread(new Runnable() {
public void run() {
try {
java.net.HttpURLConnection _hc = (java.net.HttpURLConnection) new java.net.URL(_job._url).openConnection();
// Connecting may take up to 10 s and each read up to 30 s; a timeout ends in the catch as a failed
// job.
_hc.setConnectTimeout(10000);
_hc.setReadTimeout(30000);
_hc.setDoOutput(true);
_hc.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
// With output enabled, writing the body turns the request into a POST.
_hc.getOutputStream().write(_job._data.getBytes("UTF8"));
// Integer division keeps only the first digit: 200 and 204 give 2 and pass, while 404 gives 4 and
// fails.
if (_hc.getResponseCode() / 100 != 2)
throw new java.io.IOException("HTTP " + _hc.getResponseCode());
java.io.ByteArrayOutputStream _out = new java.io.ByteArrayOutputStream();
java.io.InputStream _in = _hc.getInputStream();
byte[] _b = new byte[8192];
// Copies the reply in 8 KB chunks until read returns -1.
for (int _n; (_n = _in.read(_b)) > 0;) _out.write(_b, 0, _n);
_in.close();
_job._response = _out.toString("UTF8");
// _success is set last, only after the whole reply is stored.
_job._success = true;
} catch (Exception e) {
_job._errormessage = e.toString();
_job._success = false;
}
// The callback is posted after failures too, so the target also hears about errors.
BA.handler.post(new Runnable() {
public void run() {
try {
_job._complete();
} catch (Exception e) {
// Exceptions from _complete are rethrown unchecked on the thread that runs the posted runnable.
throw new RuntimeException(e);
}
}
});
}
}).start();
return "";
}
}
