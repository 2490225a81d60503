// Stand-in for the B4A JavaObject library (the B4A library cannot be had).
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	public JavaObject InitializeContext(BA ba) {
		Object a = new Reflection().GetActivity(ba);
		setObject(a != null ? a : ba.context);
		return this;
	}
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}
	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		for (Constructor<?> c : Class.forName(className).getConstructors())
			if (fits(c.getParameterTypes(), args)) {
				setObject(c.newInstance(args));
				return this;
			}
		throw new NoSuchMethodException(className);
	}
	private Class<?> cls() {
		return getObject() instanceof Class ? (Class<?>) getObject() : getObject().getClass();
	}
	public Object RunMethod(String name, Object[] args) throws Exception {
		if (args == null)
			args = new Object[0];
		for (Method m : cls().getMethods())
			if (m.getName().equals(name) && fits(m.getParameterTypes(), args))
				return Reflection.pub(cls(), name, m.getParameterTypes()).invoke(getObject(), args);
		throw new NoSuchMethodException(name);
	}
	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		JavaObject j = new JavaObject();
		j.setObject(RunMethod(name, args));
		return j;
	}
	public Object GetField(String name) throws Exception {
		return cls().getField(name).get(getObject());
	}
	private static boolean fits(Class<?>[] p, Object[] a) {
		if (p.length != a.length)
			return false;
		for (int i = 0; i < p.length; i++) {
			if (a[i] == null ? p[i].isPrimitive() : !MethodType.methodType(p[i]).wrap().returnType().isInstance(a[i]))
				return false;
		}
		return true;
	}
}
