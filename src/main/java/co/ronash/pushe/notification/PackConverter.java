/*
 * Converts Packs to and from two flat string forms: an Android Bundle and a Map of strings. Going
 * out, nested Packs and ListPacks become JSON text and every other value becomes String.valueOf
 * text. A ListPack of the keys whose text after the first character is an integer is then added
 * under a Constants key. Coming in, each value is turned into text and parsed into a Pack or
 * ListPack where the checks allow, and the plain string is kept when parsing fails.
 */
package co.ronash.pushe.notification;

import android.os.Bundle;

import co.ronash.pushe.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PackConverter {

    /**
     * Every value is stored as a String, so an int 3 becomes "3" and a null value becomes the text
     * "null"; Bundle value types are not kept.
     */
    public static Bundle toBundle(Pack pack) {
        Bundle result = new Bundle();

        List<String> listPack = new ArrayList<>();

        Object val;
        for (String key : pack.keySet()) {
            val = pack.get(key);

            if (val instanceof Pack) result.putString(key, ((Pack) val).toJson().toString());
            else if (val instanceof ListPack) result.putString(key, ((ListPack) val).toJsonString());
            else result.putString(key, String.valueOf(val));

            // collect keys whose part after the first character is a number
            try {
                // Example: "n12" is collected because "12" parses. "ab" and any one-letter key are
                // skipped, because parseInt throws on "b" and on an empty string.
                if (key != null && !key.isEmpty()) {
                    Integer.parseInt(key.substring(1));
                    listPack.add(key);
                }
            } catch (NumberFormatException e) {
            }
        }

        ListPack lp = new ListPack(listPack);
        // The key list is written after the loop, so if pack already holds a key equal to this
        // Constants key, its value is overwritten.
        result.putString(Constants.get(""), lp.toJsonString());

        return result;
    }

    /**
     * Each value is first rendered with String.valueOf, so Bundle entries that are not strings
     * become text before any parsing is tried.
     */
    public static Pack fromBundle(Bundle bundle) {
        Pack pack = new Pack();

        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            String value_s = String.valueOf(value);

            try {
                if (value_s.trim().startsWith("") && value_s.trim().endsWith(""))
                    pack.put(key, Pack.fromJson(value_s));
                else if (value_s.trim().startsWith("") && value_s.trim().endsWith(""))
                    pack.put(key, ListPack.fromJson(value_s));
                else pack.put(key, value_s);

            } catch (PackException e) {
                // A value that fails to parse is kept as its plain string, so one bad entry never
                // stops the conversion.
                pack.put(key, value_s);
            }
        }

        return pack;
    }

    /**
     * Follows the same steps as fromBundle for a plain string map; a null value becomes the text
     * "null".
     */
    public static Pack fromStringMap(Map<String, String> map) {
        Pack pack = new Pack();

        for (String key : map.keySet()) {
            Object value = map.get(key);
            String value_s = String.valueOf(value);

            try {
                if (value_s.trim().startsWith("") && value_s.trim().endsWith(""))
                    pack.put(key, Pack.fromJson(value_s));
                else if (value_s.trim().startsWith("") && value_s.trim().endsWith(""))
                    pack.put(key, ListPack.fromJson(value_s));
                else pack.put(key, value_s);

            } catch (PackException e) {
                pack.put(key, value_s);
            }
        }

        return pack;
    }

    /**
     * Follows the same steps as toBundle, but writes into a HashMap, so every value becomes String
     * text.
     */
    public static Map<String, String> toStringMap(Pack pack) {
        Map<String, String> map = new HashMap<>();

        List<String> listPack = new ArrayList<>();

        Object val;
        for (String key : pack.keySet()) {
            val = pack.get(key);

            if (val instanceof Pack) map.put(key, ((Pack) val).toJson().toString());
            else if (val instanceof ListPack) map.put(key, ((ListPack) val).toJsonString());
            else map.put(key, String.valueOf(val));

            // collect keys whose part after the first character is a number
            try {
                if (key != null && !key.isEmpty()) {
                    Integer.parseInt(key.substring(1));
                    listPack.add(key);
                }
            } catch (NumberFormatException e) {
            }
        }

        ListPack lp = new ListPack(listPack);
        // Added last, so this Constants key replaces any entry of the same name copied from the
        // pack.
        map.put(Constants.get(""), lp.toJsonString());

        return map;
    }
}
