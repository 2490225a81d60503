/*
 * Both lookups return their argument exactly as given, so callers get the same string back.
 */
package co.ronash.pushe;

public final class Constants {
    public static String get(String s) {
        return s;
    }

    public static String getKey(String s) {
        return s;
    }
}
