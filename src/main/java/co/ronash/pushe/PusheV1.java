/*
 * Exposes Pushe to B4A under the short name "Pushe". Each instance method passes the caller's BA
 * context to the matching static Pushe call, and the two send methods that take content log and
 * swallow any exception instead of throwing. The nested PusheB4AUtil turns a received Intent into
 * a JSON string. It converts a bundled "json" extra into a JSONObject, parsing string values as
 * nested objects or arrays when they look like them.
 */
package co.ronash.pushe;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import anywheresoftware.b4a.BA;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;

@BA.ShortName("Pushe")
@BA.Version(1.5f)
public class PusheV1 {

    public void initialize(BA ba) {
        Pushe.initialize(ba.context, false);
    }

    public void subscribe(BA ba, String topic) {

        Pushe.subscribe(ba.context, topic);
    }

    public void unSubscribe(BA ba, String topic) {

        Pushe.unsubscribe(ba.context, topic);
    }

    public void notificationOff(BA ba) {
        Pushe.setNotificationOff(ba.context);
    }

    public void notificationOn(BA ba) {
        Pushe.setNotificationOn(ba.context);
    }

    public boolean pusheInitialized(BA ba) {
        return Pushe.isPusheInitialized(ba.context);
    }

    public String getPusheId(BA ba) {
        return Pushe.getPusheId(ba.context);
    }

    public void sendSimpleNotifToUser(BA ba, String title, String message, String instanceId) {
        Pushe.sendSimpleNotifToUser(ba.context, title, message, instanceId);
    }

    /**
     * A failure here reaches the B4A caller only as a log entry; the method returns normally.
     */
    public void sendAdvancedNotifToUser(BA ba, String instanceId, String content) {
        try {
            Pushe.sendAdvancedNotifToUser(ba.context, instanceId, content);
        } catch (Exception e) {
            Log.e("Pushe", "Could not send notif", e);
            e.printStackTrace();
        }
    }

    public void sendCustomJsonToUser(BA ba, String instanceId, String content) {
        try {
            Pushe.sendCustomJsonToUser(ba.context, instanceId, content);
        } catch (Exception e) {
            Log.e("Pushe", "Could not send notif", e);
            e.printStackTrace();
        }
    }

    public void createNotificationChannel(BA ba, String channelId, String channelName, String channelDescription,
                                          int importance, boolean showBadge, boolean vibrate, boolean enableSound,
                                          int lockscreenVisibility, long[] pattern) {
        
        Pushe.createNotificationChannel(ba.context, channelId, channelName,channelDescription,importance,showBadge,vibrate,enableSound
        ,lockscreenVisibility,pattern);
    }

    public void removeNotificationChannel(BA ba, String channelId) {
        Pushe.removeNotificationChannel(ba.context, channelId);
    }

    @BA.ShortName("PusheB4AUtil")
    public static class PusheB4AUtil {

        /**
         * Extras are tried in order and only the first one present is used. A "json" extra whose
         * conversion fails yields "" without falling back to the other keys, and an Intent with
         * none of them also yields "".
         */
        public static String getPusheJsonMsg(Intent intent) {
            String jsonStr = "";
            if (intent.hasExtra("json")) {
                try {
                    Bundle jsonBundle = intent.getBundleExtra("json");
                    JSONObject jsonObject = bundleToJson(jsonBundle);
                    jsonStr=jsonObject.toString();
                    Log.d("Pushe-B4A", "New json message arrived: " + jsonStr);
                } catch (Exception ef) {
                    // ignored, an empty string is returned
                }

            } else if (intent.hasExtra(""))
            {
                jsonStr=intent.getStringExtra("");
                Log.d("Pushe-B4A", "New json message arrived: " + jsonStr);
            }
            else if (intent.hasExtra("custom_content"))
            {
                jsonStr=intent.getStringExtra("custom_content");
                Log.d("Pushe-B4A", "New json message arrived: " + jsonStr);
            }

            return jsonStr;
        }

        public static JSONObject bundleToJson(Bundle bundle) {
            JSONObject json = new JSONObject();

            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                // Every value, whatever its type, is turned into a string first, so numbers become
                // their text and a null value becomes "null".
                String val = String.valueOf(bundle.get(key));

                try {
                    // Only the first and last characters are checked: "{\"a\":1}" becomes a nested
                    // object and "[1,2]" an array, while "{bad}" throws and is stored below as a
                    // plain string.
                    if (val.trim().startsWith("{") && val.trim().endsWith("}")) {
                        // Got JSON object
                        json.put(key, new JSONObject(val));
                    } else if (val.trim().startsWith("[") && val.trim().endsWith("]")) {
                        // Got JSON array
                        json.put(key, new JSONArray(val));
                    } else {
                        // Got normal string
                        json.put(key, val);
                    }
                } catch (JSONException ignored) {
                    // The fallback keeps the key with its raw text when parsing as an object or
                    // array fails.
                    try {
                        json.put(key, val);
                    } catch (JSONException ignored2) {
                    }
                }

            }

            return json;

        }
    }
}
