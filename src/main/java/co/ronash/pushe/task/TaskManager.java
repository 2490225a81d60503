/*
 * Builds Intents that target a given component class and carry a Pack, turned into Bundle extras
 * by PackConverter. Each getInstance call returns a new instance that holds the application
 * context, not the caller's context.
 */
package co.ronash.pushe.task;

import android.content.Context;
import android.content.Intent;

import co.ronash.pushe.notification.Pack;
import co.ronash.pushe.notification.PackConverter;

public final class TaskManager {
    private final Context context;

    private TaskManager(Context context) {
        this.context = context;
    }

    public static TaskManager getInstance(Context context) {
        return new TaskManager(context.getApplicationContext());
    }

    public Intent createIntent(Class<?> task, Pack pack) {
        return new Intent(context, task).putExtras(PackConverter.toBundle(pack));
    }
}
