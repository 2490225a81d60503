/*
 * Tests CompatNotificationBuilder and NativeNotificationBuilder against the same NotificationData
 * inputs. A local HTTP server serves one PNG from the resources, so image URLs download without
 * network access. Most checks loop over both builders and inspect the built Notification's extras,
 * style template, icons, actions, priority, LED, sound, flags and channel.
 */
package co.ronash.pushe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.Settings;

import co.ronash.pushe.action.ActionInfo;
import co.ronash.pushe.exception.notification.NotificationException;
import co.ronash.pushe.message.notification.NotificationData;
import co.ronash.pushe.message.notification.NotificationData.NotificationAction;
import co.ronash.pushe.notification.CompatNotificationBuilder;
import co.ronash.pushe.notification.NativeNotificationBuilder;
import co.ronash.pushe.notification.NotificationBuilderBase;
import co.ronash.pushe.notification.Pack;
import co.ronash.pushe.task.tasks.NotificationTask;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationBuildersTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String base;

    @Before
    public void serveImages() throws Exception {
        // Any path under /img/ returns these same bytes, so the picture, big, large and bg URLs
        // all get one image.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_pushe.png"));
        // Port 0 picks a free port, and base records the port the server actually got.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/img/", ex -> {
            ex.sendResponseHeaders(200, png.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(png);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private Notification build(boolean compat, NotificationData d) throws NotificationException {
        // Both builders receive the same context, the same data and the int 5.
        NotificationBuilderBase b = compat ? new CompatNotificationBuilder(ctx, d, 5) : new NativeNotificationBuilder(ctx, d, 5);
        return b.build();
    }

    /**
     * Minimal data shared by every test (id, title and content); each test adds fields on top.
     */
    private static NotificationData data() {
        NotificationData d = new NotificationData();
        d.messageId = "m1";
        d.title = "Title";
        d.content = "Content";
        return d;
    }

    @Test
    public void bigTextMode() throws Exception {
        // Big content with no image selects BigTextStyle, and the title is expected both as the
        // normal and as the big title.
        for (boolean compat : new boolean[]{true, false}) {
            NotificationData d = data();
            d.bigContent = "Long content";
            d.summary = "Sum";
            d.ticker = "Tick";
            Notification n = build(compat, d);
            assertEquals("Title", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals("Title", n.extras.getCharSequence(Notification.EXTRA_TITLE_BIG).toString());
            assertEquals("Long content", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
            assertEquals("Sum", n.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
            assertEquals(Notification.BigTextStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
            assertEquals("Tick", n.tickerText.toString());
            // With no small icon given, R.drawable.icon is expected.
            assertEquals(R.drawable.icon, n.getSmallIcon().getResId());
        }
    }

    @Test
    public void bigPictureModeAndImages() throws Exception {
        for (boolean compat : new boolean[]{true, false}) {
            NotificationData d = data();
            d.imageUrl = base + "/img/picture.png";
            d.bigIconUrl = base + "/img/big.png";
            d.largeIconUrl = base + "/img/large.png";
            d.bigTitle = "Big";
            Notification n = build(compat, d);
            assertEquals(Notification.BigPictureStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
            assertEquals("Big", n.extras.getCharSequence(Notification.EXTRA_TITLE_BIG).toString());
            // Expects the downloaded picture to be decoded with a width of 24 pixels.
            assertEquals(24, ((Bitmap) n.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());
            assertNotNull(n.getLargeIcon());

            d = data();
            // A background image on its own switches the notification to the
            // pushe_custom_notification layout.
            d.backgroundImageUrl = base + "/img/bg.png";
            assertEquals(R.layout.pushe_custom_notification, build(compat, d).contentView.getLayoutId());

            // /missing.png lies outside the /img/ context, so no image is served and build must
            // throw NotificationException.
            d.imageUrl = base + "/missing.png";
            try {
                build(compat, d);
                fail("a picture that does not download");
            } catch (NotificationException expected) {
            }
        }
    }

    @Test
    public void actionsPriorityIconsAndChannel() throws Exception {
        for (boolean compat : new boolean[]{true, false}) {
            NotificationData d = data();
            // The first button names an existing drawable and gets it as its action icon; the
            // second names none, and its intent is expected to target NotificationTask.
            d.buttons = Arrays.asList(button(1, "ic_pushe", "Open"), button(2, "none", "Later"));
            d.usePusheIcon = true;
            d.priority = 1;
            d.ledColor = 0xff00ff00;
            d.ledOnTime = 300;
            d.sound = "default";
            d.ongoing = true;
            d.channelId = "orders";
            Notification n = build(compat, d);
            assertEquals(2, n.actions.length);
            assertEquals("Open", n.actions[0].title.toString());
            assertEquals(R.drawable.ic_pushe, n.actions[0].getIcon().getResId());
            assertEquals(NotificationTask.class.getName(),
                    shadowOf(n.actions[1].actionIntent).getSavedIntent().getComponent().getClassName());
            // The content intent must be a service PendingIntent, and a delete intent must also be
            // set.
            assertTrue(shadowOf(n.contentIntent).isService());
            assertNotNull(n.deleteIntent);
            // Priority 1 maps to PRIORITY_HIGH, and sound default maps to the default notification
            // URI.
            assertEquals(Notification.PRIORITY_HIGH, n.priority);
            assertEquals(R.drawable.ic_pushe, n.getSmallIcon().getResId());
            assertEquals(0xff00ff00, n.ledARGB);
            assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI, n.sound);
            assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
            assertEquals("orders", n.getChannelId());
        }
        // These priority cases use only the native builder: 2 gives MAX, -2 gives MIN and 9 also
        // gives MAX, so values above 2 are clamped. With no channelId the channel is the empty
        // string.
        NotificationData d = data();
        d.smallIcon = "ic-pushe";
        for (int[] p : new int[][]{{2, Notification.PRIORITY_MAX}, {-2, Notification.PRIORITY_MIN}, {9, Notification.PRIORITY_MAX}}) {
            d.priority = p[0];
            Notification n = build(false, d);
            assertEquals(p[1], n.priority);
            assertEquals(R.drawable.ic_pushe, n.getSmallIcon().getResId());
            assertEquals("", n.getChannelId());
        }
        for (boolean compat : new boolean[]{true, false}) {
            // The hyphenated name ic-pushe resolves to R.drawable.ic_pushe, and an unknown name
            // falls back to R.drawable.icon; d still carries priority 9 from the loop above.
            d.smallIcon = "ic-pushe";
            assertEquals(R.drawable.ic_pushe, build(compat, d).getSmallIcon().getResId());
            d.smallIcon = "no-such-icon";
            assertEquals(R.drawable.icon, build(compat, d).getSmallIcon().getResId());
        }
    }

    /**
     * Builds a button whose action is an ActionInfo over a Pack that holds only a url.
     */
    private static NotificationAction button(int id, String icon, String title) {
        NotificationAction a = new NotificationAction();
        a.id = id;
        a.icon = icon;
        a.title = title;
        Pack p = new Pack();
        p.put("url", "http://example.org");
        a.action = new ActionInfo(p);
        return a;
    }
}
