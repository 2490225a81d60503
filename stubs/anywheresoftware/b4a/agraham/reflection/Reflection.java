// Stand-in for the B4A Reflection library by agraham (the B4A library cannot be had).
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class Reflection {
	public Object Target;

	public Object GetStaticField(String className, String field) throws Exception {
		return Class.forName(className).getField(field).get(null);
	}
	public Object GetField(String field) throws Exception {
		return Target.getClass().getField(field).get(Target);
	}
	public Object RunMethod(String name) throws Exception {
		return RunMethod4(name, new Object[0], new String[0]);
	}
	public Object RunMethod2(String name, String arg, String type) throws Exception {
		Class<?> t = type(type);
		Object o = t == int.class ? Integer.valueOf(arg) : t == float.class ? (Object) Float.valueOf(arg) : arg;
		return RunMethod4(name, new Object[] {o}, new String[] {type});
	}
	public Object RunMethod4(String name, Object[] args, String[] types) throws Exception {
		return run(Target.getClass(), Target, name, args, types);
	}
	public Object RunStaticMethod(String className, String name, Object[] args, String[] types) throws Exception {
		return run(Class.forName(className), null, name, args == null ? new Object[0] : args, types == null ? new String[0] : types);
	}
	private static Object run(Class<?> c, Object target, String name, Object[] args, String[] types) throws Exception {
		Class<?>[] t = new Class<?>[types.length];
		for (int i = 0; i < t.length; i++)
			t[i] = type(types[i]);
		Method m = pub(c, name, t);
		if (m == null)
			throw new NoSuchMethodException(name);
		return m.invoke(target, args);
	}
	private static Class<?> type(String name) throws ClassNotFoundException {
		// Only java.lang.int and java.lang.float become primitives here; the library also accepts
		// java.lang.long, java.lang.boolean and the like, for which Class.forName throws in this
		// stub.
		if (name.equals("java.lang.int"))
			return int.class;
		if (name.equals("java.lang.float"))
			return float.class;
		return Class.forName(name);
	}
	// The method as declared by a public class or interface, so that it can be invoked.
	public static Method pub(Class<?> c, String name, Class<?>[] types) {
		try {
			Method m = c.getMethod(name, types);
			if (Modifier.isPublic(m.getDeclaringClass().getModifiers()))
				return m;
		} catch (NoSuchMethodException e) {
			return null;
		}
		for (Class<?> i : c.getInterfaces()) {
			Method m = pub(i, name, types);
			if (m != null)
				return m;
		}
		return c.getSuperclass() == null ? null : pub(c.getSuperclass(), name, types);
	}
	public Object GetContext(BA ba) {
		return ba.context;
	}
	public BA GetActivityBA(BA ba) {
		BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		return a != null ? a : ba;
	}
	public Object GetActivity(BA ba) {
		return GetActivityBA(ba).activity;
	}
	public Object GetMostCurrent(String activityName) throws Exception {
		return Class.forName(BA.applicationContext.getPackageName() + "." + activityName.toLowerCase(BA.cul)).getField("mostCurrent").get(null);
	}
}
