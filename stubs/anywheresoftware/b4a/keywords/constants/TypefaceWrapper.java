// Stand-in for the B4A runtime's TypefaceWrapper (the B4A runtime cannot be had).
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.util.HashMap;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
	public static final Typeface DEFAULT = Typeface.DEFAULT;
	static final HashMap<String, Typeface> loaded = new HashMap<String, Typeface>();

	public static Typeface LoadFromAssets(String file) {
		Typeface t = loaded.get(file);
		if (t == null)
			loaded.put(file, t = Typeface.createFromAsset(BA.applicationContext.getAssets(), file));
		return t;
	}
}
