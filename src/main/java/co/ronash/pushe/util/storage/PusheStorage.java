/*
 * Typed wrapper over the private SharedPreferences file named pushe, with string and int put and
 * get pairs. Each getInstance call builds a new wrapper over the application context. Writes use
 * apply, so readers see the value in memory at once while it reaches disk asynchronously.
 */
package co.ronash.pushe.util.storage;

import android.content.Context;
import android.content.SharedPreferences;

public final class PusheStorage {
    private final SharedPreferences prefs;

    private PusheStorage(Context context) {
        prefs = context.getSharedPreferences("pushe", Context.MODE_PRIVATE);
    }

    public static PusheStorage getInstance(Context context) {
        return new PusheStorage(context.getApplicationContext());
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public String get(String key, String def) {
        return prefs.getString(key, def);
    }

    public int get(String key, int def) {
        // Reading a key that was stored as a String with this int getter throws
        // ClassCastException.
        return prefs.getInt(key, def);
    }
}
