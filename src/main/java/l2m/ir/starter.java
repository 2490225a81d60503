/*
 * An Android Service that returns no binder, with a class accessor and an empty process-globals
 * routine.
 */
package l2m.ir;

public class starter extends android.app.Service{
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _process_globals() throws Exception{
return "";
}
}
