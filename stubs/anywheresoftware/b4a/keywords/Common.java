// Stand-in for the B4A runtime's Common keywords (the B4A runtime cannot be had).
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.widget.Toast;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static float Density = Resources.getSystem().getDisplayMetrics().density;
	public static final TypefaceWrapper Typeface = null;
	public static final DateTime DateTime = null;
	static final Random random = new Random();
	static ProgressDialog progress;

	public static class File {
		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}

		public static String getDirAssets() {
			return "AssetsDir";
		}

		public static InputStream OpenInput(String dir, String name) throws IOException {
			if (dir.equals(getDirAssets()))
				return BA.applicationContext.getAssets().open(name);
			return new FileInputStream(new java.io.File(dir, name));
		}

		public static boolean Exists(String dir, String name) {
			if (!dir.equals(getDirAssets()))
				return new java.io.File(dir, name).exists();
			try {
				OpenInput(dir, name).close();
				return true;
			} catch (IOException e) {
				return false;
			}
		}

		public static String ReadString(String dir, String name) throws IOException {
			InputStream in = OpenInput(dir, name);
			try {
				return new String(in.readAllBytes(), "UTF-8");
			} finally {
				in.close();
			}
		}

		public static void WriteString(String dir, String name, String text) throws IOException {
			FileOutputStream out = new FileOutputStream(new java.io.File(dir, name));
			try {
				out.write(text.getBytes("UTF-8"));
			} finally {
				out.close();
			}
		}

		public static boolean Delete(String dir, String name) {
			return new java.io.File(dir, name).delete();
		}
	}

	public static class Colors {
		public static final int Black = 0xFF000000;

		public static int RGB(int r, int g, int b) {
			return 0xFF000000 | (r << 16) | (g << 8) | b;
		}
	}

	public static class Gravity {
		public static final int TOP = android.view.Gravity.TOP, LEFT = android.view.Gravity.LEFT,
				RIGHT = android.view.Gravity.RIGHT;
	}

	public static class Regex {
		public static String[] Split(String pattern, String text) {
			return Pattern.compile(pattern).split(text);
		}
	}

	public static class Bit {
		public static int And(int a, int b) {
			return a & b;
		}

		public static int Or(int a, int b) {
			return a | b;
		}
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.getActivityBA().vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.getActivityBA().vg.getHeight() * percent / 100);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		progress = new ProgressDialog(ba.getActivityBA().activity);
		progress.setMessage(text);
		progress.setCancelable(cancelable);
		anywheresoftware.b4a.Msgbox.show(progress);
	}

	public static void ProgressDialogHide() {
		if (progress != null)
			progress.dismiss();
		progress = null;
	}

	/**
	 * Shows the dialog and returns at once, whereas B4A's Msgbox is modal and returns only after
	 * the user closes the dialog.
	 */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		anywheresoftware.b4a.Msgbox.show(new AlertDialog.Builder(ba.getActivityBA().activity).setTitle(title)
				.setMessage(message).setPositiveButton("OK", null).create());
	}

	private static Intent intentOf(BA mine, Object o) {
		if (o instanceof AbsObjectWrapper)
			o = ((AbsObjectWrapper<?>) o).getObject();
		return o instanceof Intent ? (Intent) o : new Intent(mine.context, (Class<?>) o);
	}

	public static void StartActivity(BA mine, Object activity) {
		Intent i = intentOf(mine, activity);
		BA a = mine.getActivityBA();
		if (a.activity != null) {
			a.activity.startActivity(i);
		} else {
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mine.context.startActivity(i);
		}
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rsub, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				if (ba.isActivityPaused()) {
					BA.hold(ba.className, this);
					return;
				}
				try {
					rsub.resume(ba, null);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, milliseconds);
	}

	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	/**
	 * logId and color are ignored and only the message reaches logcat; B4A uses color to tint the
	 * line in its IDE log.
	 */
	public static void LogImpl(String logId, String message, int color) {
		android.util.Log.i("B4A", message);
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static double Abs(double n) {
		return Math.abs(n);
	}

	public static double Floor(double n) {
		return Math.floor(n);
	}

	public static double Logarithm(double number, double base) {
		return Math.log(number) / Math.log(base);
	}

	public static double Power(double base, double exponent) {
		return Math.pow(base, exponent);
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance(Locale.US);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		return f.format(number);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	public static String GetType(Object o) {
		return o == null ? "null" : o.getClass().getName();
	}

	public static void DoEvents() {
		try {
			MessageQueue q = Looper.myQueue();
			Field first = MessageQueue.class.getDeclaredField("mMessages");
			Method next = MessageQueue.class.getDeclaredMethod("next");
			first.setAccessible(true);
			next.setAccessible(true);
			for (int i = 0; i < 100; i++) {
				Message m = (Message) first.get(q);
				if (m == null || m.getTarget() == null || m.getWhen() > SystemClock.uptimeMillis())
					break;
				m = (Message) next.invoke(q);
				m.getTarget().dispatchMessage(m);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static BA targetBA(Object component) {
		if (component instanceof B4AClass)
			return ((B4AClass) component).getBA();
		try {
			return (BA) ((Class<?>) component).getField("processBA").get(null);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * mine is ignored and the target is never started: the call is only held until the module
	 * resumes, whereas B4A's CallSubDelayed2 starts a stopped service or brings the activity to
	 * the front before calling the sub.
	 */
	public static void CallSubDelayed2(BA mine, Object component, String sub, Object argument) {
		callSubDelayed(component, sub, argument);
	}

	private static void callSubDelayed(final Object component, final String sub, final Object... args) {
		BA.handler.post(new Runnable() {
			public void run() {
				BA t = targetBA(component);
				if (component instanceof Class && (t == null || t.isActivityPaused()))
					BA.hold(((Class<?>) component).getName(), this);
				else if (t != null)
					t.raiseEvent2(null, true, sub, false, args);
			}
		});
	}
}
