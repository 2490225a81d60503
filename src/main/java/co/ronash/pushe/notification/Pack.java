/*
 * A string-keyed HashMap of loosely typed values that converts to and from org.json. fromJson and
 * fromJsonObject turn nested JSONObjects into Packs and JSONArrays into ListPacks, and toJson
 * turns them back recursively. The typed getters accept either the stored type or its string form,
 * so values that went through JSON or string maps can still be read as numbers or booleans. The
 * notification builders fill Packs as the extras for NotificationTask intents.
 */
package co.ronash.pushe.notification;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Pack extends HashMap<String, Object> {

    public Pack() {
    }

    public Pack(Map<String, Object> map) {
        super(map);
    }

    /**
     * Parse errors and a NullPointerException are both wrapped in PackException, so callers handle
     * a single checked type.
     */
    public static Pack fromJson(String json) throws PackException {
        try {return fromJsonObject(new JSONObject(json));
        } catch (JSONException | NullPointerException e) { throw new PackException(e); }
    }

    /**
     * Visits every key. Nested objects and arrays are converted recursively, so the result holds
     * no JSONObject or JSONArray; strings, numbers and booleans are stored as org.json returned
     * them.
     */
    public static Pack fromJsonObject(JSONObject object) throws PackException {
        Pack result;
        try {
            result = new Pack();
            Iterator<String> keys = object.keys();
            Object value;
            while (keys.hasNext()) {
                String key = keys.next();
                value = object.get(key);
                if (value instanceof JSONObject)
                    result.put(key, Pack.fromJsonObject((JSONObject) value));
                else if (value instanceof JSONArray)
                    result.put(key, ListPack.fromJsonArray((JSONArray) value));
                else result.put(key, value);
            }
        } catch (JSONException | NullPointerException e) { throw new PackException(e); }
        return result;
    }

    /**
     * A string is parsed, e.g. "42" gives 42, and a non-numeric string throws
     * NumberFormatException. Any other non-null value must be an Integer, or the cast throws. def
     * is returned only for an absent or null entry.
     */
    public int getInt(String key, int def) {
        Object obj = this.get(key);
        if (obj != null) {
            if (obj instanceof String)
                return Integer.parseInt((String) obj);
            return (Integer) obj;
        } else return def;
    }

    /**
     * Any non-null value is rendered with String.valueOf, so a nested Pack gives its HashMap text
     * form, not JSON.
     */
    public String getString(String key, String defaultValue) {
        Object obj = this.get(key);
        if (obj != null) {
            return String.valueOf(obj);
        } else return defaultValue;
    }

    /**
     * Strings go through Boolean.parseBoolean, so anything other than "true" in any letter case
     * reads as false.
     */
    public boolean getBoolean(String key, boolean def) {
        Object obj = this.get(key);
        if (obj != null) {
            if (obj instanceof String)
                return Boolean.parseBoolean((String) obj);
            return (Boolean) obj;
        } else return def;
    }

    /**
     * There is no default parameter, so a missing key gives 0. Any Number is accepted: an Integer
     * 7 read from JSON returns 7L.
     */
    public long getLong(String key) {
        Object obj = this.get(key);
        if (obj != null) {
            if (obj instanceof String)
                return Long.parseLong((String) obj);
            return ((Number) obj).longValue();
        } else return 0;
    }

    public void putBoolean(String key, boolean value) {
        this.put(key, value);
    }

    public void putLong(String key, long value) {
        this.put(key, value);
    }

    public void putInt(String key, int value) {
        this.put(key, value);
    }

    /**
     * Returns null for a missing key, for an empty string, or for a value that is not a Pack,
     * because the ClassCastException is caught.
     */
    public Pack getPack(String key) {
        Object obj = this.get(key);
        if (obj == null) return null;
        else if (obj instanceof String && ((String) obj).length() == 0) return null;
        else try {
            return (Pack) obj;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null when the key is missing or the value is not a ListPack, since the failed cast
     * is caught.
     */
    public ListPack getListPack(String key) {
        Object obj = this.get(key);
        if (obj == null) return null;
        else try {
            return (ListPack) obj;
        } catch (Exception e) {
            return null;
        }
    }



    /**
     * Nested Packs and ListPacks become JSON again. When org.json rejects a value, put throws
     * JSONException, which is ignored, and that key is left out of the result.
     */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        String key;
        Object value;
        for (Iterator iterator = this.keySet().iterator(); iterator.hasNext(); ) {

            key = (String) iterator.next();
            value = this.get(key);
            try {
                if (value instanceof Pack) object.put(key, ((Pack) value).toJson());
                else if (value instanceof ListPack)
                    object.put(key, ((ListPack) value).toJson());
                else object.put(key, value);
            } catch (JSONException e) {
            }
        }
        return object;
    }
}
