/*
 * Tests PusheV1 and its helpers under Robolectric. Registration, topics and messages are checked
 * through PusheCloud's static tokens, topics and messages collections. The tests also cover
 * behaviour when the com.google.android.gms package is missing or disabled, the PlayServicesUtil
 * checks and dialog, sender-id parsing from the co.ronash.pushe.token metadata, the log level,
 * notification channels, and how PusheB4AUtil builds a JSON message from intent extras. installGms
 * and meta edit the shadow package manager so each case can be set up without a device.
 */
package co.ronash.pushe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import anywheresoftware.b4a.BA;

import co.ronash.pushe.cloud.PusheCloud;
import co.ronash.pushe.notification.PusheTokenException;
import co.ronash.pushe.util.log.LogLevel;
import co.ronash.pushe.util.storage.PusheStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PusheV1Test {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * One BA for the main class, passed to every PusheV1 call.
     */
    private final BA ba = new BA(ctx, null, null, "l2m.ir", "l2m.ir.main");
    private final PusheV1 pushe = new PusheV1();

    /**
     * Installs the gms package with version code 2301 and name 23.01; enabled decides whether it
     * counts as usable.
     */
    private void installGms(boolean enabled) {
        PackageInfo p = new PackageInfo();
        p.packageName = "com.google.android.gms";
        p.versionCode = 2301;
        p.versionName = "23.01";
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = p.packageName;
        p.applicationInfo.enabled = enabled;
        shadowOf(ctx.getPackageManager()).installPackage(p);
    }

    private Bundle meta() {
        // Returns the app's live metadata bundle, so putString changes what PusheConfig reads
        // next.
        return shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).applicationInfo.metaData;
    }

    private static List<PusheCloud.Message> sentBy(String id) {
        List<PusheCloud.Message> r = new ArrayList<>();
        // PusheCloud.messages is static and shared across tests, so callers filter by sender id or
        // compare counts.
        for (PusheCloud.Message m : PusheCloud.messages) if (m.from.equals(id)) r.add(m);
        return r;
    }

    @Test
    public void initializeRegistersThenTopicsAndMessagesReachTheCloud() throws Exception {
        installGms(true);
        assertFalse(pushe.pusheInitialized(ba));
        pushe.initialize(ba);
        assertTrue(pushe.pusheInitialized(ba));
        // After initialize, PusheCloud.tokens must map the stored token to this client's id.
        String id = pushe.getPusheId(ba), token = PusheConfig.getInstance(ctx).getToken();
        assertEquals(id, PusheCloud.tokens.get(token));
        assertTrue(token.startsWith("123456789012:"));
        // A second initialize keeps the same token.
        pushe.initialize(ba);
        assertEquals(token, PusheConfig.getInstance(ctx).getToken());

        pushe.subscribe(ba, "news");
        pushe.subscribe(ba, "sport");
        // Subscribing news and sport and then unsubscribing news leaves only sport.
        pushe.unSubscribe(ba, "news");
        assertEquals(Collections.singleton("sport"), PusheCloud.topics.get(id));

        pushe.sendSimpleNotifToUser(ba, "Hi", "Text", "peer1");
        pushe.sendAdvancedNotifToUser(ba, "peer2", "{\"title\":\"T\",\"buttons\":[{\"id\":1}]}");
        pushe.sendCustomJsonToUser(ba, "peer1", "{\"order\":7}");
        // This call passes text that is not JSON; only three of the four sends reach PusheCloud,
        // in call order.
        pushe.sendCustomJsonToUser(ba, "peer1", "not json");
        List<PusheCloud.Message> sent = sentBy(id);
        assertEquals(3, sent.size());
        assertEquals("peer1", sent.get(0).to);
        assertEquals("notification", sent.get(0).kind);
        assertEquals("Text", new JSONObject(sent.get(0).body).getString("content"));
        assertEquals("peer2", sent.get(1).to);
        assertEquals(1, new JSONObject(sent.get(1).body).getJSONArray("buttons").getJSONObject(0).getInt("id"));
        assertEquals("custom_content", sent.get(2).kind);
        assertEquals(7, new JSONObject(sent.get(2).body).getInt("order"));

        pushe.notificationOff(ba);
        // The fallbacks 0 and 1 differ from the expected values, so each assertion sees the stored
        // value and not the default.
        assertEquals(1, PusheStorage.getInstance(ctx).get("$notification_off", 0));
        pushe.notificationOn(ba);
        assertEquals(0, PusheStorage.getInstance(ctx).get("$notification_off", 1));
    }

    @Test
    public void withoutPlayServicesNothingRegistersOrSends() {
        int before = PusheCloud.messages.size();
        // Initialize runs first with no gms package and then with it disabled; neither run
        // registers, and the subscribe and send calls add no messages.
        pushe.initialize(ba);
        installGms(false);
        pushe.initialize(ba);
        assertFalse(pushe.pusheInitialized(ba));
        assertNull(pushe.getPusheId(ba));
        pushe.subscribe(ba, "news");
        pushe.sendSimpleNotifToUser(ba, "Hi", "Text", "peer1");
        assertEquals(before, PusheCloud.messages.size());
        // Initialize shows no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void playServicesVersionAndDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With no gms package, checkPlayServices returns false without a dialog; with the package
        // disabled it shows one.
        assertFalse(PlayServicesUtil.checkPlayServices(activity, true));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        installGms(false);
        assertFalse(PlayServicesUtil.checkPlayServices(activity, true));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(ctx.getString(R.string.pushe_missing_google_play_services_title), shadowOf(dialog).getTitle());
        // The positive button opens the store page for the gms package; idling the main looper
        // lets the click's posted work run before the started activity is read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.google.android.gms", market.getDataString());

        installGms(true);
        assertTrue(PlayServicesUtil.checkPlayServices(activity, true));
        assertEquals(2301, PlayServicesUtil.getPlayServicesVersionCode(ctx));
        assertEquals("23.01", PlayServicesUtil.getPlayServicesVersionName(ctx));
    }

    @Test
    public void senderIdChecksAndLogLevel() throws Exception {
        installGms(true);
        // Each row pairs a token value with text its PusheTokenException message must contain;
        // every bad token also leaves initialize unregistered.
        String[][] cases = {{null, "token is null"}, {"", "token is empty"}, {"PUSHE123", "senderId is null"},
                {"PUSHE_", "bad token"}, {"PUSHE_12ab", "not a valid integer"}};
        for (String[] c : cases) {
            meta().putString("co.ronash.pushe.token", c[0]);
            try {
                PusheConfig.getInstance(ctx).getSenderId();
                fail(c[1]);
            } catch (PusheTokenException e) {
                assertTrue(e.getMessage(), e.getMessage().contains(c[1]));
            }
            pushe.initialize(ba);
            assertFalse(pushe.pusheInitialized(ba));
        }
        meta().putString("co.ronash.pushe.token", "PUSHE_42");
        // PUSHE_42 yields the sender id 42.
        assertEquals("42", PusheConfig.getInstance(ctx).getSenderId());
        meta().putString("co.ronash.pushe.token", "PUSHE_43");
        // The sender id is cached: after the metadata changes to PUSHE_43 it still returns 42
        // until refreshSenderId is called.
        assertEquals("42", PusheConfig.getInstance(ctx).getSenderId());
        PusheConfig.refreshSenderId();
        assertEquals("43", PusheConfig.getInstance(ctx).getSenderId());

        // Log level names match regardless of case: both Warning and error resolve.
        meta().putString("pushe_log_level", "Warning");
        assertEquals(LogLevel.WARNING, PusheConfig.getInstance(ctx).getLogLevel());
        meta().putString("pushe_log_level", "error");
        assertEquals(LogLevel.ERROR, PusheConfig.getInstance(ctx).getLogLevel());
    }

    @Test
    public void notificationChannels() {
        NotificationManager nm = ctx.getSystemService(NotificationManager.class);
        // Arguments are id, name, description, importance, three booleans, an int and a vibration
        // pattern; the assertions below expect no badge, vibration with the pattern {0, 100} and
        // no sound.
        pushe.createNotificationChannel(ba, "orders", "Orders", "Order news", NotificationManager.IMPORTANCE_HIGH,
                false, true, false, 0, new long[]{0, 100});
        NotificationChannel ch = nm.getNotificationChannel("orders");
        assertEquals("Orders", ch.getName());
        assertEquals("Order news", ch.getDescription());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, ch.getImportance());
        assertFalse(ch.canShowBadge());
        assertTrue(ch.shouldVibrate());
        assertEquals(100, ch.getVibrationPattern()[1]);
        assertNull(ch.getSound());
        pushe.removeNotificationChannel(ba, "orders");
        assertNull(nm.getNotificationChannel("orders"));
    }

    @Test
    public void pusheJsonMsgFromTheThreeExtras() throws Exception {
        Bundle json = new Bundle();
        json.putString("obj", "{\"a\":1}");
        json.putString("arr", "[1,2]");
        json.putString("text", "plain");
        // Inside the json bundle each string becomes a JSON object, an array or plain text,
        // depending on what it parses as.
        JSONObject o = new JSONObject(PusheV1.PusheB4AUtil.getPusheJsonMsg(new Intent().putExtra("json", json)));
        assertEquals(1, o.getJSONObject("obj").getInt("a"));
        assertEquals(2, o.getJSONArray("arr").getInt(1));
        assertEquals("plain", o.getString("text"));
        // Without a json bundle the message comes from the "" extra, otherwise from the
        // custom_content extra, otherwise it is the empty string.
        assertEquals("{\"k\":2}", PusheV1.PusheB4AUtil.getPusheJsonMsg(new Intent().putExtra("", "{\"k\":2}")));
        assertEquals("{\"c\":3}", PusheV1.PusheB4AUtil.getPusheJsonMsg(new Intent().putExtra("custom_content", "{\"c\":3}")));
        assertEquals("", PusheV1.PusheB4AUtil.getPusheJsonMsg(new Intent()));
    }
}
