/*
 * Runs whole user flows of the app: splash to login, SMS-code login, accepting the rules, the
 * tabbed price list, placing orders and the orders list. It also covers the failures: an empty
 * number, a wrong code, an unverified number and no network. A Shop is created before each test
 * and stopped after it; its verified, prices and sms data steer the app's requests, and its log
 * and orders record them. Progress between screens is kept in files under the app's files dir, so
 * write seeds those files to start a test past the earlier screens.
 */
package l2m.ir;

import static l2m.ir.Start.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Build;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import shop.Shop;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * NOCONN is the toast text expected whenever the shop cannot be reached.
	 */
	static final String NUM = "09121234567", NOCONN = "لطفا اتصال اینترنت خود را بررسی کنید";
	Shop shop;

	@Before
	public void up() throws Exception {
		shop = shop();
	}

	@After
	public void down() throws Exception {
		shop.stop();
	}

	static File file(String name) {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
	}

	static void write(String... names) throws Exception {
		// n.txt receives the phone number and every other file is created empty, because the flows
		// only check whether it exists.
		for (String n : names) Files.writeString(file(n).toPath(), n.equals("n.txt") ? NUM : "");
	}

	static void type(ViewWrapper<?> w, String s) {
		((TextView) w.getObject()).setText(s);
	}

	static void click(ViewWrapper<?> w) {
		w.getObject().performClick();
	}

	static void toast(String text) throws Exception {
		// Succeeds once the most recent toast shows exactly this text; an earlier toast that was
		// replaced no longer matches.
		until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	static TextView find(View v, String text) {
		// Depth-first search returning the first TextView, buttons included, whose whole text
		// equals text, or null if none matches.
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			TextView t = find(((ViewGroup) v).getChildAt(i), text);
			if (t != null) return t;
		}
		return null;
	}

	static ViewGroup row(int tab, int i) {
		// Row i of the given tab's scroll panel in the current order activity; child 0 of a row
		// carries the tag and child 1 holds the name and price labels.
		return (ViewGroup) ((ViewGroup) order.mostCurrent._scr[tab].getPanel().getObject()).getChildAt(i);
	}

	static String rowText(int tab, int i, int label) {
		return ((TextView) ((ViewGroup) row(tab, i).getChildAt(1)).getChildAt(label)).getText().toString();
	}

	order prices() throws Exception {
		// The number is marked verified and all three files are written, so launching order goes
		// straight to fetching prices; it returns once label3 is no longer visible.
		shop.verified.add(NUM);
		write("ok", "n.txt", "rulesaccept");
		launch(order.class);
		until(() -> order.mostCurrent != null && order.mostCurrent._label3.getObject().getVisibility() != View.VISIBLE);
		return order.mostCurrent;
	}

	submitorder pick(int i) throws Exception {
		View r = row(0, i);
		long t = android.os.SystemClock.uptimeMillis();
		// A down and up pair at the row's centre goes through dispatchTouchEvent rather than
		// performClick, so the touch reaches whichever child is on top in the row.
		for (int a : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP})
			r.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, a, r.getWidth() / 2f, r.getHeight() / 2f, 0));
		until(() -> top() instanceof submitorder && shown(top()));
		return submitorder.mostCurrent;
	}

	static void submit() {
		// The submit button is found by its caption anywhere in the top activity's window.
		find(top().getWindow().getDecorView(), "ثبت سفارش").performClick();
	}

	asli sendCode() throws Exception {
		launch(asli.class);
		until(() -> asli.mostCurrent != null && shown(asli.mostCurrent));
		// Sending the code is done once the second button, used to confirm the code, becomes
		// visible.
		type(asli.mostCurrent._edittext1, NUM);
		click(asli.mostCurrent._button1);
		until(() -> asli.mostCurrent._button2.getObject().getVisibility() == View.VISIBLE);
		return asli.mostCurrent;
	}

	@Test
	public void startGoesToLoginThroughSplash() throws Exception {
		main m = launch(main.class);
		until(() -> main.mostCurrent != null && main.mostCurrent._imageview1.getObject().getWidth() == m.getWindow().getDecorView().getWidth());
		// The order job is captured while the splash shows, so the identity check after resuming
		// proves it was not created again.
		httpjob j = order._joborder;
		assertNotNull(j);
		stack.get(0).pause(); // home pressed during the splash: it goes on when the user comes back
		// Two seconds of looper time pass while paused, and no activity may be started during that
		// time.
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
		assertNull(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
		stack.get(0).resume();
		until(() -> top() instanceof asli && shown(top()));
		assertSame(j, order._joborder);
		// Moving on to login must also destroy the splash activity.
		assertTrue(m.isDestroyed());
	}

	@Test
	public void loginWithTheSmsCode() throws Exception {
		asli a = sendCode();
		assertEquals("shop got the number", "sendcode.php number=" + NUM, shop.log.get(0));
		stack.get(0).pause().resume(); // the user reads the SMS in another app and comes back
		step();
		// The code the shop recorded for NUM is typed back.
		type(a._edittext2, Shop.sms.get(NUM));
		click(a._button2);
		until(() -> top() instanceof qavanin);
		// A successful login stores the number in n.txt and creates ok.
		assertEquals(NUM, Files.readString(file("n.txt").toPath()));
		assertTrue(file("ok").exists());
	}

	@Test
	public void emptyNumber() throws Exception {
		launch(asli.class);
		until(() -> asli.mostCurrent != null && shown(asli.mostCurrent));
		click(asli.mostCurrent._button1);
		toast("شماره همراه خود را وارد کنید");
		// An empty number is rejected on the device: no request reaches the shop and no file is
		// written.
		assertTrue(shop.log.isEmpty());
		assertFalse(file("n.txt").exists());
	}

	@Test
	public void wrongCode() throws Exception {
		asli a = sendCode();
		type(a._edittext2, "1");
		click(a._button2);
		toast("کد وارد شده اشتباه است");
		// A wrong code leaves both login files absent and keeps the user on the login screen.
		assertFalse(file("ok").exists() || file("n.txt").exists());
		assertTrue(top() instanceof asli);
	}

	@Test
	public void verifiedStartGoesToRulesThenPrices() throws Exception {
		shop.verified.add(NUM);
		write("ok", "n.txt");
		launch(main.class);
		until(() -> top() instanceof qavanin && shown(top()));
		ViewGroup rules = (ViewGroup) qavanin.mostCurrent._scrollview1.getPanel().getObject();
		// The rules text comes from the first child of the scroll panel.
		assertTrue(((TextView) rules.getChildAt(0)).getText().toString().startsWith("۱. سفارش ها"));
		find(top().getWindow().getDecorView(), "قوانین را می پذیرم").performClick();
		until(() -> top() instanceof order && shop.log.stream().anyMatch(l -> l.startsWith("prices.php")));
		// The prices request carries the number and the same device id that order._getdeviceid
		// returns.
		assertTrue(shop.log.contains("prices.php number=" + NUM + "&imei=" + order._getdeviceid()));
		assertTrue(file("rulesaccept").exists());
	}

	@Test
	public void priceListInFiveTabs() throws Exception {
		order o = prices();
		// A progress dialog is shown while the prices load.
		assertTrue(ShadowDialog.getShownDialogs().get(0) instanceof android.app.ProgressDialog);
		ViewGroup tabs = o._dstablayout1.getObject();
		assertEquals(5, tabs.getChildCount());
		assertEquals("ممبر", ((TextView) tabs.getChildAt(4)).getText().toString());
		assertNotNull(((TextView) tabs.getChildAt(4)).getCompoundDrawables()[1]);
		// Expected row counts for the five tabs, in tab order.
		int[] rows = {3, 8, 2, 8, 1};
		for (int t = 0; t < 5; t++) assertEquals(rows[t], ((ViewGroup) o._scr[t].getPanel().getObject()).getChildCount());
		assertEquals("1000 + 100فالور اینستاگرام", rowText(0, 1, 0));
		assertEquals("2400 تومان", rowText(0, 1, 1));
		// The tag joins code, price, count and name with underscores; submitorder splits it into
		// _tag, _qeymat, _tedad and _nameord, as the order test shows.
		assertEquals("f1000_2400_1000_فالور اینستاگرام", row(0, 1).getChildAt(0).getTag());
		assertEquals("fc250_1800_250_ کامنت خارجی", row(2, 1).getChildAt(0).getTag());
		assertEquals("500ممبر تلگرام", rowText(4, 0, 0));
	}

	@Test
	public void refusedNumberGoesBackToLogin() throws Exception {
		write("ok", "n.txt", "rulesaccept");
		// NUM is not in shop.verified here, so the prices request is refused even though the files
		// say the user is logged in.
		order o = launch(order.class);
		until(() -> top() instanceof asli);
		assertEquals("شماره شما تایید نشده است", ShadowToast.getTextOfLatestToast());
		// The refusal deletes both login files and finishes order before returning to login.
		assertFalse(file("ok").exists() || file("n.txt").exists());
		assertTrue(o.isDestroyed());
	}

	@Test
	public void noNetworkEndsTheApp() throws Exception {
		shop.stop();
		write("ok", "n.txt", "rulesaccept");
		launch(order.class);
		toast(NOCONN);
		// The process must still be alive when the toast shows, and be killed only afterwards.
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		until(() -> ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void pickAndSubmitAnOrder() throws Exception {
		prices();
		ViewGroup r = row(0, 1); // the tapped button lies over the row: see-through, with the price apart from the name
		// The tap target's background has alpha 0, and the price label is left-aligned so it sits
		// apart from the right-hand name.
		assertEquals(0, r.getChildAt(0).getBackground().getAlpha());
		assertEquals(android.view.Gravity.LEFT, ((TextView) ((ViewGroup) r.getChildAt(1)).getChildAt(1)).getGravity() & android.view.Gravity.HORIZONTAL_GRAVITY_MASK);
		submitorder s = pick(1);
		assertEquals("f1000 2400 1000 فالور اینستاگرام", submitorder._tag + " " + submitorder._qeymat + " " + submitorder._tedad + " " + submitorder._nameord);
		assertEquals("2400 تومان", ((TextView) s._label3.getObject()).getText().toString());
		type(s._edittext1, "https://instagram.com/me");
		submit();
		toast("سفارش شما با موفقیت ثبت شد");
		// The shop received the typed link with the order.
		assertEquals("https://instagram.com/me", shop.orders.get(0).get("link"));
		assertTrue(top() instanceof order);
		// A successful order sends the user back to order and requests the prices a second time.
		until(() -> shop.log.stream().filter(l -> l.startsWith("prices.php")).count() == 2);
	}

	@Test
	public void submitErrors() throws Exception {
		prices();
		submitorder s = pick(0);
		submit();
		toast("لینک پیج یا پست را وارد کنید");
		// An empty link is refused before any order request is sent.
		assertFalse(shop.log.stream().anyMatch(l -> l.startsWith("order.php")));
		// Changing the shop's follower price after the row was loaded makes the next submit fail
		// with a different toast.
		shop.prices.setProperty("follower", "1");
		type(s._edittext1, "x");
		submit();
		toast("سفارش نامعتبر است");
		shop.stop();
		// With the shop stopped, a fresh pick and submit must show the no-connection toast; none
		// of the three attempts records an order.
		type(pick(0)._edittext1, "x");
		submit();
		toast(NOCONN);
		assertTrue(shop.orders.isEmpty());
	}

	@Test
	public void drawerAndOrdersList() throws Exception {
		order o = prices();
		type(pick(2)._edittext1, "https://instagram.com/p/1");
		submit();
		toast("سفارش شما با موفقیت ثبت شد");
		click(o._menu);
		find(o.getWindow().getDecorView(), "پیگیری سفارشات").performClick();
		until(() -> top() instanceof sefareshat && sefareshat.mostCurrent._paygirisef.IsInitialized());
		sefareshat s = sefareshat.mostCurrent;
		// The single order's fields are compared in the order the assertion joins them.
		assertEquals("فالور اینستاگرام 1500 در انتظار 1001", s._noesef.getText() + " " + s._amountsef.getText() + " " + s._infosef.getText() + " " + s._paygirisef.getText());
		assertEquals("https://instagram.com/p/1", s._urlsef.getText());
		click(s._back);
		// Back must return to the same order instance, and the wait also covers its BA being
		// resumed.
		until(() -> top() == o && !order.processBA.isActivityPaused());
		click(o._menu);
		find(o.getWindow().getDecorView(), "پشتیبانی").performClick();
		assertEquals("@support_example", org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		click(o._menu);
		find(o.getWindow().getDecorView(), "امتیاز دادن به برنامه").performClick();
		// The rating item's intent is collected in outside; it carries ACTION_EDIT and a store
		// details URI for the app's package.
		until(() -> !outside.isEmpty());
		assertEquals("bazaar://details?id=l2m.ir", outside.get(0).getDataString());
		assertEquals(android.content.Intent.ACTION_EDIT, outside.get(0).getAction());
		click(o._menu);
		find(o.getWindow().getDecorView(), "قوانین و مقررات").performClick();
		until(() -> top() instanceof qavanin && shown(top()));
		click(qavanin.mostCurrent._back);
		until(() -> top() == o && !order.processBA.isActivityPaused());
	}

	@Test
	public void ordersListEmpty() throws Exception {
		prices();
		launch(sefareshat.class);
		// With no orders placed, label2 becomes visible with the empty-list text.
		until(() -> sefareshat.mostCurrent != null && sefareshat.mostCurrent._label2.getObject().getVisibility() == View.VISIBLE);
		assertEquals("شما هنوز سفارشی ثبت نکرده اید", sefareshat.mostCurrent._label2.getText());
	}

	@Test
	public void fontsAndBarColours() throws Exception {
		order o = prices();
		// The first tab's text uses the font object that order holds, and both system bars get
		// order's theme colour.
		assertSame(o._font.getObject(), ((TextView) o._dstablayout1.getObject().getChildAt(0)).getTypeface());
		assertEquals(order._themecolor, o.getWindow().getStatusBarColor());
		assertEquals(order._themecolor, o.getWindow().getNavigationBarColor());
	}

	@Test
	public void deviceId() throws Exception {
		prices();
		String id = order._getdeviceid(); // no readable serial: a random id, kept in a file
		// Build.SERIAL reads as UNKNOWN here, so the id must come from somewhere else, and the
		// later reads and the file must all return the same value.
		assertNotEquals(Build.UNKNOWN, id);
		assertEquals(id, order._getdeviceid());
		assertEquals(id, Files.readString(file("__id").toPath()));
		// A readable SERIAL is returned as the id, but with SDK_INT set to 8 the stored id comes
		// back despite the serial.
		ReflectionHelpers.setStaticField(Build.class, "SERIAL", "R58M1234");
		try {
			assertEquals("R58M1234", order._getdeviceid());
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 8);
			assertEquals(id, order._getdeviceid());
		} finally {
			// Both static fields are restored in finally, SDK_INT to 35 and SERIAL to UNKNOWN, so
			// a failed assertion cannot leave them changed for later tests.
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
			ReflectionHelpers.setStaticField(Build.class, "SERIAL", Build.UNKNOWN);
		}
	}
}
