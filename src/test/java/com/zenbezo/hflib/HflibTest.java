/*
 * Drives hflib's subs inside a Robolectric-built qavanin activity and checks each result against
 * the Android state the sub should change: window flags and bar colours, view bounds, text sizes
 * and typefaces, started intents, toasts and package flags. Before each test, qavanin.processBA is
 * cleared and the activity is built again, so the BA given to _initialize is the one this activity
 * stored. getActivityBA then supplies the BA that every added wrapper is initialised with. Views
 * go under root with absolute BALayout bounds, and idle lets queued layout and posted work run
 * before positions are read.
 */
package com.zenbezo.hflib;

import static android.view.WindowManager.LayoutParams.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.*;
import de.amberhome.objects.SnackbarWrapper;
import de.amberhome.viewpager.AHViewPager;
import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;
import l2m.ir.qavanin;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowPackageManager;

// Each public sub of hflib, called as the app calls it: _initialize with its running activity's BA, then the sub.
@RunWith(RobolectricTestRunner.class)
public class HflibTest {
	/**
	 * The activity is rebuilt before every test; its window, package manager and started intents
	 * are what most assertions inspect.
	 */
	qavanin a;
	hflib h;
	/**
	 * Activity BA taken from hflib after _initialize, so every view added through add belongs to
	 * the same activity that hflib works on.
	 */
	BA aba;
	/**
	 * First child of android.R.id.content; the current-activity test expects _getcurrentactivity
	 * to wrap exactly this view, and other tests add their views under it.
	 */
	ViewGroup root;

	/**
	 * Runs main-looper work due within the next 100 ms, such as layout passes and posted
	 * runnables, so the bounds and scroll offsets read afterwards are settled.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Before
	public void up() throws Exception {
		// Cleared first, so the BA read after setup cannot be one left over from an earlier test's
		// activity.
		qavanin.processBA = null;
		a = Robolectric.buildActivity(qavanin.class).setup().get();
		idle();
		h = new hflib();
		h._initialize(qavanin.processBA);
		aba = h.getActivityBA();
		root = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
	}

	<W extends ViewWrapper<?>> W add(W w, ViewGroup p, int l, int t, int wd, int ht) {
		// The wrapper is initialised before it is attached, then placed at left, top, width and
		// height in pixels inside p; the same wrapper is returned so calls can nest.
		w.Initialize(aba, "");
		p.addView(w.getObject(), new BALayout.LayoutParams(l, t, wd, ht));
		return w;
	}

	static ConcreteViewWrapper cv(View v) {
		// hflib's view-taking subs accept a ConcreteViewWrapper, so plain views are wrapped this
		// way before being passed in.
		return AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v);
	}

	static float sp(float s) {
		// Turns sp into pixels with the emulated screen's scaledDensity, because getTextSize
		// reports pixels after setTextSize converted the sp value.
		return s * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().scaledDensity;
	}

	@Test
	public void batteryLevel() throws Exception {
		// A sticky battery broadcast with level 42 on a scale of 100, so 42 is expected whether
		// the sub reports the raw level or a percentage.
		a.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 42).putExtra("scale", 100));
		assertEquals(42, h._getbatterylevel());
	}

	@Test
	public void currentActivity() throws Exception {
		assertSame(root, h._getcurrentactivity().getObject());
	}

	@Test
	public void phoneLanguage() throws Exception {
		// With the default locale set to UK, the expected text is that locale's display name in
		// English.
		Locale.setDefault(Locale.UK);
		assertEquals("English (United Kingdom)", h._getphonelanguage());
	}

	@Test
	public void screenPosition() throws Exception {
		PanelWrapper p = add(new PanelWrapper(), root, 10, 20, 200, 200);
		// The panel sits at (10,20) and the label at (5,7) inside it, so the expected (15,27) is
		// the sum of the offsets along the parent chain.
		assertArrayEquals(new int[] {15, 27}, h._getscreenposition(cv(add(new LabelWrapper(), p.getObject(), 5, 7, 50, 20).getObject())));
		ScrollViewWrapper sv = add(new ScrollViewWrapper(), root, 30, 40, 100, 100);
		// The scroll panel is 300 px tall inside a 100 px scroll view, which leaves room to
		// scroll.
		sv.getPanel().setHeight(300);
		LabelWrapper in = add(new LabelWrapper(), sv.getPanel().getObject(), 0, 90, 50, 20);
		// Layout must run before scrollTo, because ScrollView clamps the scroll to its child's
		// measured height and would otherwise stay at zero.
		idle();
		sv.getObject().scrollTo(0, 60);
		// The label's top is 90 inside a scroll view at (30,40) that is scrolled by 60, so the
		// expected y is 40 + 90 - 60 = 70 and the scroll offset must be subtracted.
		assertArrayEquals(new int[] {30, 70}, h._getscreenposition(cv(in.getObject())));
		AHViewPager vp = add(new AHViewPager(), root, 50, 60, 100, 100);
		// Inside the view pager, the label's own (5,5) is not added: only the pager's (50,60) is
		// expected.
		assertArrayEquals(new int[] {50, 60}, h._getscreenposition(cv(add(new LabelWrapper(), vp.getObject(), 5, 5, 9, 9).getObject())));
	}

	@Test
	public void getSize() throws Exception {
		// Zero reads "0 Bytes", 500 stays under 1024 and reads "500 Byte", and 1536 / 1024 = 1.5
		// gives "1.5 KB".
		assertEquals("0 Bytes", h._getsize(0));
		assertEquals("500 Byte", h._getsize(500));
		assertEquals("1.5 KB", h._getsize(1536));
	}

	static void pkg(ShadowPackageManager pm, String name, int flags) {
		// Registers an installed package in Robolectric's package manager with the given
		// ApplicationInfo flags.
		PackageInfo p = new PackageInfo();
		p.packageName = name;
		p.applicationInfo = new ApplicationInfo();
		p.applicationInfo.packageName = name;
		p.applicationInfo.flags = flags;
		pm.installPackage(p);
	}

	@Test
	public void isSystemApp() throws Exception {
		ShadowPackageManager pm = shadowOf(a.getPackageManager());
		pkg(pm, "com.sys.app", ApplicationInfo.FLAG_SYSTEM);
		pkg(pm, "com.user.app", 0);
		assertTrue(h._issystemapp("com.sys.app"));
		assertFalse(h._issystemapp("com.user.app"));
		// A package that was never installed must give false rather than throw.
		assertFalse(h._issystemapp("com.no.app"));
	}

	@Test
	public void isTablet() throws Exception {
		// The default qualifiers give a phone-sized screen, and switching them to 1280 by 800 dp
		// must make the same call report a tablet.
		assertFalse(h._istablet());
		RuntimeEnvironment.setQualifiers("w1280dp-h800dp");
		assertTrue(h._istablet());
	}

	@Test
	public void openInstagram() throws Exception {
		h._openinstagramaccount("bob");
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("instagram://user?username=bob", i.getDataString());
	}

	@Test
	public void pressHome() throws Exception {
		h._presshome();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, i.getAction());
		assertTrue(i.hasCategory(Intent.CATEGORY_HOME));
		// assertEquals compares the whole flags value, so NEW_TASK must be the only flag set on
		// the home intent.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, i.getFlags());
	}

	@Test
	public void windowFlags() throws Exception {
		String[] subs = {"antiscreenshot", "fullscreen", "keepscreen", "nottouchable", "showinlockscreen", "translucentnavigation", "turnscreenon"};
		// The flags are paired with the sub names by index; the not-touchable sub controls two
		// flags, so the mask below needs both set when on and both clear when off.
		int[] flags = {FLAG_SECURE, FLAG_FULLSCREEN, FLAG_KEEP_SCREEN_ON, FLAG_NOT_TOUCHABLE | FLAG_NOT_TOUCH_MODAL, FLAG_SHOW_WHEN_LOCKED,
				FLAG_TRANSLUCENT_NAVIGATION, FLAG_TURN_SCREEN_ON};
		for (int i = 0; i < subs.length; i++)
			for (boolean on : new boolean[] {true, false}) {
				// Each sub is found by its name with a (boolean, String) signature and called with
				// true and then false, with the activity's class name as the String argument.
				hflib.class.getMethod("_set" + subs[i], boolean.class, String.class).invoke(h, on, "qavanin");
				// Each result is masked to the sub's own flags: they must equal the flags when on
				// and 0 when off, so clearing is checked as well as setting.
				assertEquals(subs[i], on ? flags[i] : 0, a.getWindow().getAttributes().flags & flags[i]);
			}
	}

	@Test
	public void centreView() throws Exception {
		PanelWrapper p = add(new PanelWrapper(), root, 0, 0, 200, 100);
		View v = add(new LabelWrapper(), p.getObject(), 0, 0, 50, 10).getObject(), w = add(new LabelWrapper(), root, 0, 0, 60, 10).getObject();
		// The panel is 200 px wide and the label 50 px, so the centred left is (200 - 50) / 2 =
		// 75.
		h._setcenterviewonpanel(p, cv(v));
		h._setcenterviewonactivity(h._getcurrentactivity(), cv(w));
		idle();
		assertEquals(75, v.getLeft());
		// The second label is centred on the activity, so its expected left depends on the root's
		// width after layout.
		assertEquals((root.getWidth() - 60) / 2, w.getLeft());
	}

	@Test
	public void fontWalks() throws Exception {
		PanelWrapper p = add(new PanelWrapper(), root, 0, 0, 100, 100), q = add(new PanelWrapper(), p.getObject(), 0, 0, 50, 50);
		// The label sits directly in p, the button one level deeper in q, and the edit text
		// outside p under root.
		TextView l = add(new LabelWrapper(), p.getObject(), 0, 0, 9, 9).getObject(), b = add(new ButtonWrapper(), q.getObject(), 0, 0, 9, 9).getObject(),
				e = add(new EditTextWrapper(), root, 0, 0, 9, 9).getObject();
		Typeface tf = TypefaceWrapper.LoadFromAssets("iransans.ttf");
		// The typeface set on p must reach both the direct child and the nested button.
		h._setfontaot(p, AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), tf));
		assertSame(tf, l.getTypeface());
		assertSame(tf, b.getTypeface());
		h._setfontsizeaot(p, 20);
		// Sizes are compared in pixels with a 0.01 tolerance because of the sp-to-pixel
		// conversion.
		assertEquals(sp(20), b.getTextSize(), 0.01);
		assertEquals(sp(20), l.getTextSize(), 0.01);
		// The activity-wide call is the only one that reaches the edit text outside p, and it must
		// override the earlier size of 20 on the others.
		h._setviewsfontsize(30, h._getcurrentactivity());
		for (TextView t : new TextView[] {l, b, e})
			assertEquals(sp(30), t.getTextSize(), 0.01);
	}

	@Test
	public void forceRtl() throws Exception {
		h._setforcertlsupport();
		// getRawLayoutDirection returns what was set on the decor view itself, not the resolved
		// direction, so RTL must have been set explicitly.
		assertEquals(View.LAYOUT_DIRECTION_RTL, a.getWindow().getDecorView().getRawLayoutDirection());
	}

	@Test
	public void listDivider() throws Exception {
		ListViewWrapper lv = new ListViewWrapper();
		lv.Initialize(aba, "");
		h._setlistdivider(lv, Color.RED, 3);
		// The divider must be a GradientDrawable filled with the colour, and its height stays at 3
		// px.
		assertEquals(Color.RED, ((GradientDrawable) lv.getObject().getDivider()).getColor().getDefaultColor());
		assertEquals(3, lv.getObject().getDividerHeight());
	}

	@Test
	public void removeDuplicates() throws Exception {
		// Input holds padded strings, an empty string and the integer 1. The expected [a, 1, b]
		// means items are trimmed and compared as text, empties are dropped, and the first-seen
		// order is kept: " a" gives "a", 1 gives "1", and "1 " is a duplicate of it.
		assertEquals(Arrays.asList("a", "1", "b"), h._setlistremoveduplicates(Common.ArrayToList(new Object[] {" a", "a", "", 1, "b", "1 "})).getObject());
	}

	@Test
	public void barColours() throws Exception {
		Window w = a.getWindow();
		// Translucent status is set first, so the flag check below proves the sub clears it and
		// adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, without which Android does not draw the bar
		// colours.
		w.addFlags(FLAG_TRANSLUCENT_STATUS);
		h._setstatusbarcolor(Color.RED);
		h._setnavigationbarcolor(Color.BLUE);
		assertEquals(Color.RED, w.getStatusBarColor());
		assertEquals(Color.BLUE, w.getNavigationBarColor());
		assertEquals(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, w.getAttributes().flags & (FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | FLAG_TRANSLUCENT_STATUS));
	}

	@Test
	public void digits() throws Exception {
		// Each ASCII digit maps to the matching Extended Arabic-Indic digit, U+06F0 to U+06F9,
		// while other characters pass through; the reverse sub restores the original text.
		assertEquals("a\u06F1\u06F2-\u06F0\u06F9", h._setnumberentofa("a12-09"));
		assertEquals("a12-09", h._setnumberfatoen("a\u06F1\u06F2-\u06F0\u06F9"));
	}

	@Test
	public void rotateView() throws Exception {
		View v = add(new LabelWrapper(), root, 0, 0, 9, 9).getObject();
		h._setrotateview(cv(v), 30.5f);
		assertEquals(30.5f, v.getRotation(), 0);
	}

	@Test
	public void snackbarColour() throws Exception {
		SnackbarWrapper s = new SnackbarWrapper();
		s.Initialize(aba, "hi");
		h._setsnackbarcolor(s, Color.GREEN);
		assertEquals(Color.GREEN, ((ColorDrawable) s.getView().getBackground()).getColor());
	}

	@Test
	public void selectableLabel() throws Exception {
		LabelWrapper l = add(new LabelWrapper(), root, 0, 0, 9, 9);
		h._settextselectablelabel(true, l);
		assertTrue(l.getObject().isTextSelectable());
	}

	@Test
	public void textShadow() throws Exception {
		TextView t = add(new LabelWrapper(), root, 0, 0, 9, 9).getObject();
		h._settextshadow(cv(t), 2, 3, 4, Color.BLACK);
		// The expected list shows the argument order: radius 2, dx 3, dy 4, then the colour.
		assertEquals(Arrays.asList(2f, 3f, 4f, Color.BLACK), Arrays.asList(t.getShadowRadius(), t.getShadowDx(), t.getShadowDy(), t.getShadowColor()));
	}

	@Test
	public void toastAt() throws Exception {
		h._settoastat(11, 22, "hi", true);
		Toast t = ShadowToast.getLatestToast();
		// The offsets are measured from the top-left corner, and true selects LENGTH_LONG.
		assertEquals(Arrays.asList(Gravity.TOP | Gravity.LEFT, 11, 22, Toast.LENGTH_LONG), Arrays.asList(t.getGravity(), t.getXOffset(), t.getYOffset(), t.getDuration()));
		assertEquals("hi", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void waitKeepsLooperRunning() throws Exception {
		boolean[] ran = {false};
		// The runnable is posted to the shared handler before waiting, so it can only have run if
		// _wait kept the main looper processing messages instead of just sleeping.
		BA.handler.post(() -> ran[0] = true);
		long t0 = System.currentTimeMillis();
		h._wait(50);
		assertTrue(ran[0]);
		// Even so, the wall time spent must be at least the 50 ms that was asked for.
		assertTrue(System.currentTimeMillis() - t0 >= 50);
	}
}
