/*
 * Looks up a drawable resource id by name in the app's own package and returns 0 for a null or
 * empty name; getIdentifier also returns 0 when no drawable matches.
 */
package co.ronash.pushe.notification;

import android.content.Context;
import android.text.TextUtils;

public final class NotificationIconResolver {
    public static int getIconId(Context context, String name) {
        if (TextUtils.isEmpty(name)) return 0;
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
