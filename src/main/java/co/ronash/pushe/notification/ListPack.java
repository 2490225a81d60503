/*
 * An ArrayList that converts to and from a JSON array. Both directions recurse, so nested JSON
 * objects become Pack and nested arrays become ListPack, and on output those turn back into
 * JSONObject and JSONArray. Other values, such as numbers, strings, booleans and JSONObject.NULL,
 * pass through unchanged.
 */
package co.ronash.pushe.notification;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ListPack extends ArrayList<Object> {
    public ListPack() {
    }

    public ListPack(List<?> list) {
        super(list);
    }

    public static ListPack fromJson(String json) throws PackException {
        try {
            return fromJsonArray(new JSONArray(json));
        } catch (JSONException | NullPointerException e) {
            throw new PackException(e);
        }
    }

    public static ListPack fromJsonArray(JSONArray array) throws PackException {
        ListPack result = new ListPack();
        try {
            for (int i = 0; i < array.length(); i++) {
                Object value = array.get(i);
                // Nested values are converted recursively; for example [1,{"a":2},[3]] gives 1, a
                // Pack and a ListPack.
                if (value instanceof JSONObject) result.add(Pack.fromJsonObject((JSONObject) value));
                else if (value instanceof JSONArray) result.add(fromJsonArray((JSONArray) value));
                else result.add(value);
            }
        } catch (JSONException e) {
            throw new PackException(e);
        }
        return result;
    }

    public JSONArray toJson() {
        JSONArray array = new JSONArray();
        for (Object value : this) {
            // The reverse of fromJsonArray: Pack and ListPack elements are serialised through
            // their own toJson, and every other element is put in as it is.
            if (value instanceof Pack) array.put(((Pack) value).toJson());
            else if (value instanceof ListPack) array.put(((ListPack) value).toJson());
            else array.put(value);
        }
        return array;
    }

    public String toJsonString() {
        return toJson().toString();
    }
}
