/*
 * Runs only when the start property is set: it starts a Shop from a properties file, launches main
 * under Robolectric, and then acts as the host by hand until some other screen shows content. The
 * fields stack, outside and shop are static and shared by all helpers, and shop() clears them, so
 * it runs first. launch() pushes a screen onto stack, step() drives one turn of the host, and
 * until() repeats step() until a condition holds or 20 seconds pass.
 */
package l2m.ir;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import shop.Shop;

// The start command (-Dstart): the shop stand-in, then l2m.ir.main launched as Android would; the host's part is here.
@RunWith(RobolectricTestRunner.class)
public class Start {
	/**
	 * Set by shop() and stopped at the end of start().
	 */
	static Shop shop;
	/**
	 * Controllers in launch order, with the last one in the foreground; launch() and step() keep
	 * only that one resumed.
	 */
	static final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/**
	 * Intents without a component are kept here rather than launched.
	 */
	static final ArrayList<Intent> outside = new ArrayList<>();

	// a new process: the shop stand-in up, no screens, no module state
	static Shop shop() throws Exception {
		shop = new Shop("stubs/shop/prices.properties");
		// Integer.getInteger gives 0 when shopPort is unset or not a number.
		shop.start(Integer.getInteger("shopPort", 0));
		stack.clear();
		outside.clear();
		// Each listed class must have a public processBA field, or getField throws; nulling it
		// makes the module act as on a fresh start.
		for (Class<?> c : new Class<?>[] {main.class, order.class, asli.class, qavanin.class, sefareshat.class, submitorder.class})
			c.getField("processBA").set(null, null);
		org.robolectric.util.ReflectionHelpers.setStaticField(main.class, "processGlobalsRun", false);
		order._joborder = null;
		return shop;
	}

	static Activity top() {
		// Null when no screen is open.
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	static <T extends Activity> T launch(Class<T> c) {
		return launch(c, new Intent(RuntimeEnvironment.getApplication(), c));
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T launch(Class<T> c, Intent in) {
		// Pausing the old top before setup() resumes the new one leaves exactly one resumed
		// screen.
		if (top() != null) stack.get(stack.size() - 1).pause();
		ActivityController<T> ac = Robolectric.buildActivity(c, in).setup();
		stack.add(ac);
		return ac.get();
	}

	// one turn of the host: the main looper runs, finished screens close, started ones open
	static void step() throws Exception {
		// Advances the paused main looper by 20 ms, running every task due by then, including
		// delayed posts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		// Walks down from the top, so removing entry i does not shift the entries still to be
		// visited.
		for (int i = stack.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> ac = stack.get(i);
			if (!ac.get().isFinishing()) continue;
			// Only the top was resumed, so only it needs a pause, and the screen below it becomes
			// top and is resumed; for example, with [main, order] and order finishing, order is
			// paused and removed, main is resumed, then order is stopped and destroyed.
			boolean wasTop = i == stack.size() - 1;
			if (wasTop) ac.pause();
			stack.remove(i);
			if (wasTop && top() != null) stack.get(stack.size() - 1).resume();
			ac.stop().destroy();
		}
		// Takes one started intent per step; any others wait for later steps.
		Intent in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (in == null) return;
		if (in.getComponent() == null) outside.add(in);
		else launch(Class.forName(in.getComponent().getClassName()).asSubclass(Activity.class), in);
	}

	static void until(BooleanSupplier ok) throws Exception {
		// The condition is checked before each step, so one already true runs no step; the loop
		// sleeps 2 ms between steps and fails after 20000 ms of wall time.
		for (long end = System.currentTimeMillis() + 20000; !ok.getAsBoolean(); Thread.sleep(2)) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out; screen: " + top());
			step();
		}
	}

	static boolean shown(Activity a) {
		android.view.ViewGroup c = a.findViewById(android.R.id.content);
		// True only when the view set as content has children of its own; a first child that is
		// not a ViewGroup throws ClassCastException.
		return c.getChildCount() > 0 && ((android.view.ViewGroup) c.getChildAt(0)).getChildCount() > 0;
	}

	@Test
	public void start() throws Exception {
		Assume.assumeTrue(System.getProperty("start") != null);
		shop();
		System.out.println("shop stand-in at 127.0.0.1:" + System.getProperty("https.proxyPort"));
		launch(main.class);
		// Waits for main to hand over to another screen that has drawn its layout.
		until(() -> !(top() instanceof main) && shown(top()));
		System.out.println("l2m.ir.main came up at: " + top().getClass().getName());
		shop.stop();
	}
}
