/*
 * Static entry points that register this app instance for push messages, subscribe to topics,
 * switch a stored notification-off flag, send payloads to another instance, and manage Android
 * notification channels. initialize must succeed before subscribe, unsubscribe or the send methods
 * are useful, because those read the token that initialize stores in PusheConfig. When PusheCloud
 * reports failure, those methods log a warning and do not throw. Persistent values go through
 * PusheStorage under keys that start with a dollar sign, and both channel methods return early
 * below Android O.
 */
package co.ronash.pushe;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import co.ronash.pushe.cloud.PusheCloud;
import co.ronash.pushe.notification.Pack;
import co.ronash.pushe.notification.PackException;
import co.ronash.pushe.notification.PusheTokenException;
import co.ronash.pushe.util.storage.PusheStorage;

import java.util.UUID;

public final class Pushe {
    public static void initialize(Context context, boolean showDialog) {
        // Without Play services the method stops here and stores no token; showDialog is passed
        // through to the check.
        if (!PlayServicesUtil.checkPlayServices(context, showDialog)) {
            Log.w("Pushe", "Google Play services unavailable: Pushe not initialized");
            return;
        }
        PusheConfig config = PusheConfig.getInstance(context);
        // An already registered token makes later calls return here, so initialize can run on
        // every launch.
        if (config.isTokenRegistered()) return;
        String id = config.getInstanceId();
        // The instance id is created only when none exists: a random UUID with its dashes removed,
        // so 36 characters become 32 hex digits, stored under $instance_id.
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            PusheStorage.getInstance(context).put("$instance_id", id);
        }
        try {
            // register is called before setToken and setTokenState(2), so if it throws, neither
            // write happens and the earlier state stays.
            config.setToken(PusheCloud.register(config.getSenderId(), id));
            config.setTokenState(2);
        } catch (PusheTokenException e) {
            // A failed registration is only logged; the caller learns of it later through
            // isPusheInitialized.
            Log.e("Pushe", "Pushe not initialized", e);
        }
    }

    /**
     * Reads the token from PusheConfig on each call instead of caching it, so a token stored later
     * by initialize is picked up.
     */
    private static String token(Context context) {
        return PusheConfig.getInstance(context).getToken();
    }

    /**
     * Shared by subscribe and unsubscribe: on picks the direction, and a false result from
     * PusheCloud is logged, not thrown.
     */
    private static void topic(Context context, String topic, boolean on) {
        if (!PusheCloud.subscribe(token(context), topic, on)) Log.w("Pushe", "Pushe is not initialized");
    }

    public static void subscribe(Context context, String topic) {
        topic(context, topic, true);
    }

    public static void unsubscribe(Context context, String topic) {
        topic(context, topic, false);
    }

    public static void setNotificationOff(Context context) {
        // Writes the int 1; setNotificationOn writes 0 to the same $notification_off key.
        PusheStorage.getInstance(context).put("$notification_off", 1);
    }

    public static void setNotificationOn(Context context) {
        PusheStorage.getInstance(context).put("$notification_off", 0);
    }

    public static boolean isPusheInitialized(Context context) {
        return PusheConfig.getInstance(context).isTokenRegistered();
    }

    public static String getPusheId(Context context) {
        return PusheConfig.getInstance(context).getInstanceId();
    }

    /**
     * The Pack is turned into a JSON string before it is handed to PusheCloud with its kind tag;
     * failure is logged only.
     */
    private static void send(Context context, String instanceId, String kind, Pack body) {
        if (!PusheCloud.send(token(context), instanceId, kind, body.toJson().toString()))
            Log.w("Pushe", "Pushe is not initialized");
    }

    public static void sendSimpleNotifToUser(Context context, String title, String content, String instanceId) {
        // Builds a two-key payload, for example {"title":"Hi","content":"Text"}, and sends it as
        // kind notification.
        Pack body = new Pack();
        body.put("title", title);
        body.put("content", content);
        send(context, instanceId, "notification", body);
    }

    public static void sendAdvancedNotifToUser(Context context, String instanceId, String json) throws PackException {
        // Parsing happens first, so malformed json throws PackException before anything is sent.
        send(context, instanceId, "notification", Pack.fromJson(json));
    }

    public static void sendCustomJsonToUser(Context context, String instanceId, String json) throws PackException {
        // Same path as sendAdvancedNotifToUser, but tagged custom_content instead of notification.
        send(context, instanceId, "custom_content", Pack.fromJson(json));
    }

    public static void createNotificationChannel(Context context, String channelId, String channelName,
                                                 String channelDescription, int importance, boolean showBadge,
                                                 boolean vibrate, boolean enableSound, int lockscreenVisibility,
                                                 long[] pattern) {
        // NotificationChannel exists only from API 26 (O), so on earlier versions the call does
        // nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setDescription(channelDescription);
        channel.setShowBadge(showBadge);
        // The pattern is set only when vibrate is true and a pattern is given; enableVibration
        // then applies the vibrate flag either way.
        if (vibrate && pattern != null) channel.setVibrationPattern(pattern);
        channel.enableVibration(vibrate);
        // A null sound and null attributes remove the channel's sound; when enableSound is true
        // the default sound is kept.
        if (!enableSound) channel.setSound(null, null);
        channel.setLockscreenVisibility(lockscreenVisibility);
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }

    public static void removeNotificationChannel(Context context, String channelId) {
        // Same API 26 guard as createNotificationChannel.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        context.getSystemService(NotificationManager.class).deleteNotificationChannel(channelId);
    }
}
