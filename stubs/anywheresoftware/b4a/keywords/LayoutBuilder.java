// Stand-in for the B4A runtime's LayoutBuilder (the B4A runtime cannot be had): loads the stand-in's .bal text layouts.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	static double scaleRate;
	static int width, height;

	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double rate = 1 + scaleRate * ((width + height) / (Common.Density * (320 + 430)) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> w = v.vw;
			w.setLeft((int) (w.getLeft() * rate));
			w.setTop((int) (w.getTop() * rate));
			if (w.getWidth() > 0)
				w.setWidth((int) (w.getWidth() * rate));
			if (w.getHeight() > 0)
				w.setHeight((int) (w.getHeight() * rate));
		}
	}

	public static void loadLayout(String file, BA ba, ViewGroup root) throws Exception {
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		Object module = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
		// Reads each non-blank line as name|type|parent|text|gravity|colour text, whereas B4A's
		// designer saves .bal files in a binary form; every view starts at zero position and size,
		// so only the designer script places it.
		BufferedReader r = new BufferedReader(new InputStreamReader(ba.context.getAssets().open(file + ".bal"), "UTF-8"));
		try {
			for (String line; (line = r.readLine()) != null;) {
				if (line.trim().length() == 0)
					continue;
				String[] p = line.split("\\|");
				String name = p[0].trim().toLowerCase(BA.cul), type = p[1].trim(), parentName = p[2].trim().toLowerCase(BA.cul);
				Class<?> c = Class.forName(type.indexOf('.') < 0 ? "anywheresoftware.b4a.objects." + type : type);
				ViewWrapper<?> vw = (ViewWrapper<?>) c.getConstructor().newInstance();
				c.getMethod("Initialize", BA.class, String.class).invoke(vw, ba, name);
				View v = vw.getObject();
				ViewGroup parent = parentName.equals("root") ? root : (ViewGroup) views.get(parentName).vw.getObject();
				if (parent instanceof ScrollView)
					parent = (ViewGroup) parent.getChildAt(0);
				parent.addView(v, new BALayout.LayoutParams(0, 0, 0, 0));
				String text = p.length > 3 ? p[3] : "";
				if (text.length() > 0 && v instanceof TextView)
					((TextView) v).setText(text);
				else if (text.length() > 0 && v instanceof ImageView)
					((ImageView) v).setImageBitmap(Common.LoadBitmap(Common.File.getDirAssets(), text).getObject());
				if (p.length > 4 && p[4].length() > 0)
					((TextView) v).setGravity(Gravity.class.getField(p[4]).getInt(null));
				if (p.length > 5)
					v.setBackgroundColor(Color.parseColor(p[5]));
				views.put(name, new ViewWrapperAndAnchor(vw));
				if (module != null) {
					try {
						Field f = module.getClass().getField("_" + name);
						if (f.getType().isInstance(vw))
							f.set(module, vw);
					} catch (NoSuchFieldException e) {
					}
				}
			}
		} finally {
			r.close();
		}
		ViewGroup.LayoutParams lp = root.getLayoutParams();
		if (lp != null && lp.width > 0 && lp.height > 0) {
			width = lp.width;
			height = lp.height;
		} else {
			View a = ba.getActivityBA().vg;
			width = a.getWidth();
			height = a.getHeight();
		}
		// Always runs LS_general only, whereas B4A also runs the script of the layout variant that
		// best fits the screen.
		Class.forName(BA.packageName + ".designerscripts.LS_" + file)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, width, height, Common.Density);
	}
}
