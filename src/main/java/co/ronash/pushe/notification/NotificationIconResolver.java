package co.ronash.pushe.notification;

import android.content.Context;

import co.ronash.pushe.util.text.StringUtils2;

public final class NotificationIconResolver {
    public static int getIconId(Context context, String name) {
        if (StringUtils2.isEmpty(name)) return 0;
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
