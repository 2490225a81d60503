/*
 * Builds an Android Notification from a NotificationData message with the framework
 * Notification.Builder. It follows the same steps and choices as the compat builder, with three
 * differences. From Android O the channel is given to the builder's constructor. The big-picture
 * style comes from createBigPictureStyle. A SecurityException while downloading the big icon, the
 * big picture or the large icon is logged, and the build goes on without that image. Tap, button
 * and dismiss PendingIntents all start NotificationTask through TaskManager with the notification
 * and message ids. A message priority from -2 to 2 is mapped to the framework priority constants.
 */
package co.ronash.pushe.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import co.ronash.pushe.Constants;
import co.ronash.pushe.R;
import co.ronash.pushe.action.ActionInfo;
import co.ronash.pushe.exception.notification.NotificationException;
import co.ronash.pushe.message.notification.NotificationData;
import co.ronash.pushe.image.ImageDownloader;
import co.ronash.pushe.task.TaskManager;
import co.ronash.pushe.task.tasks.NotificationTask;

public final class NativeNotificationBuilder extends NotificationBuilderBase {
    private Context context;
    private NotificationData message;
    /**
     * Written as a string into every tap, button and dismiss intent so NotificationTask can match
     * the event to this notification.
     */
    private int notificationId;

    public NativeNotificationBuilder(Context context, NotificationData message, int notificationId) {
        this.context = context;
        this.message = message;
        this.notificationId = notificationId;
    }

    /**
     * Builds the NotificationTask intent with the notification id, the message id, a fixed
     * Constants value and the button id, which is null for the body tap. Action data is added only
     * when actionInfo is present.
     */
    private Intent createActionIntent(ActionInfo actionInfo, String actionId) {
        Pack intentPack = new Pack();

        if (actionInfo != null)
            intentPack.put(Constants.get(""), actionInfo.getData());

        intentPack.put(Constants.get(""), String.valueOf(notificationId));
        intentPack.put(Constants.get(""), message.messageId);
        intentPack.put(Constants.get(""), Constants.get(""));
        intentPack.put(Constants.get(""), actionId);

        return TaskManager.getInstance(context).createIntent(NotificationTask.class, intentPack);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void addActions(Notification.Builder builder) {
        // Without buttons no actions are added. Each button gets its own request code from
        // RequestCodes.next() and flags 0, so an existing matching PendingIntent keeps its old
        // extras.
        if (message.buttons != null) {
            for (NotificationData.NotificationAction action : message.buttons) {

                int actionIconRes = NotificationIconResolver.getIconId(context, action.icon);
                // When the icon name resolves to 0, the app's ic_empty drawable is tried; if it is
                // also absent, the id stays 0.
                if (actionIconRes == 0) actionIconRes = context.getResources().getIdentifier("ic_empty", "drawable", context.getPackageName());
                PendingIntent actionIntent = PendingIntent.getService(context, RequestCodes.next(),
                        createActionIntent(action.action, String.valueOf(action.id)), 0);
                builder.addAction(actionIconRes, action.title, actionIntent);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private Notification.Style createBigPictureStyle() throws NotificationException {
        Notification.BigPictureStyle style = new Notification.BigPictureStyle();

        if (this.message.bigTitle != null && !this.message.bigTitle.isEmpty()) {
            style.setBigContentTitle(this.message.bigTitle);
        }

        if (this.message.summary != null && !this.message.summary.isEmpty()) {
            style.setSummaryText(this.message.summary);
        }

        if (this.message.bigIconUrl != null && !this.message.bigIconUrl.isEmpty()) {
            try {
                Bitmap pushkBigIconBitmap = ImageDownloader.download(message.bigIconUrl);
                if (pushkBigIconBitmap == null) throw new NotificationException("Downloading pushe_custom_notification big icon failed");
                style.bigLargeIcon(pushkBigIconBitmap);
            } catch (SecurityException e) {
                Log.w("Pushe", "Could not download icon, probably due to missing INTERNET permission", e);
            }
        }

        // build() calls this method only with a non-empty imageUrl, so this check always passes in
        // that call.
        if (this.message.imageUrl != null && !this.message.imageUrl.isEmpty()) {
            try {
                Bitmap pushkBigImageBitmap = ImageDownloader.download(message.imageUrl);
                if (pushkBigImageBitmap == null) throw new NotificationException("Downloading pushe_custom_notification image failed");
                style.bigPicture(pushkBigImageBitmap);
            } catch (SecurityException e) {
                Log.w("Pushe", "Could not download image, probably due to missing INTERNET permission", e);
            }
        }

        return style;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final Notification build() throws NotificationException {
        android.app.Notification.Builder builder;

        // From Android O the builder takes a channel id in its constructor, and an empty or null
        // channelId uses a fixed Constants channel; older versions use the context-only
        // constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (this.message.channelId == null || this.message.channelId.isEmpty()) // no channel set
                builder = (new android.app.Notification.Builder(this.context, Constants.get("")));
            else builder = (new android.app.Notification.Builder(this.context, this.message.channelId));
        } else builder = new android.app.Notification.Builder(this.context);

        // Body tap intent: message-level action with no button id. FLAG_UPDATE_CURRENT refreshes
        // the extras of an existing matching PendingIntent.
        PendingIntent contentIntent = PendingIntent.getService(this.context, RequestCodes.next(),
                this.createActionIntent(this.message.action, null),
                PendingIntent.FLAG_UPDATE_CURRENT);

        // The dismiss intent carries only the notification id, the message id and its own
        // Constants value, with no action data or button id.
        Pack dismissPack = new Pack();
        dismissPack.put(Constants.get(""), String.valueOf(notificationId));
        dismissPack.put(Constants.get(""), message.messageId);
        dismissPack.put(Constants.get(""), Constants.get(""));

        PendingIntent dismissIntent = PendingIntent.getService(
                this.context,
                RequestCodes.next(),
                TaskManager.getInstance(this.context).createIntent(NotificationTask.class, dismissPack),
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        builder
                .setContentIntent(contentIntent)
                .setDeleteIntent(dismissIntent);

        // A background URL selects the custom layout and skips title and content. This download
        // has no SecurityException handler, so such an exception leaves build(), and a null bitmap
        // throws NotificationException.
        if (message.backgroundImageUrl != null && !message.backgroundImageUrl.isEmpty()) { //  custom layout
            RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.pushe_custom_notification);

            Bitmap bkBitmap = ImageDownloader.download(message.backgroundImageUrl);
            if (bkBitmap == null) throw new NotificationException("Downloading pushe_custom_notification big icon failed");
            remoteViews.setImageViewBitmap(R.id.pushe_notif_bkgrnd_image, bkBitmap);
            builder.setContent(remoteViews);
        } else { // default layout
            builder.setContentTitle(this.message.title);
            builder.setContentText(this.message.content);
        }

        if (this.message.ticker != null && !this.message.ticker.isEmpty()) {
            builder.setTicker(this.message.ticker);
        }

        android.app.Notification.Style style = null;
        // Same precedence as the compat builder: an image URL gives big picture, otherwise a big
        // title or big content gives big text, otherwise no style. Example: only bigContent set
        // gives big text with the normal title and that content.
        if (this.message.imageUrl != null && !this.message.imageUrl.isEmpty()) { // big picture mode
            style = createBigPictureStyle();
        } else if (
                (this.message.bigTitle != null && !this.message.bigTitle.isEmpty()) ||
                        (this.message.bigContent != null && !this.message.bigContent.isEmpty())) { // big text mode
            android.app.Notification.BigTextStyle bigTextStyle = new android.app.Notification.BigTextStyle();

            if (this.message.bigTitle != null && !this.message.bigTitle.isEmpty())
                bigTextStyle.setBigContentTitle(this.message.bigTitle);
            else
                bigTextStyle.setBigContentTitle(this.message.title); //  use normal title if big title is not available ?

            if (this.message.bigContent != null && !this.message.bigContent.isEmpty())
                bigTextStyle.bigText(this.message.bigContent);
            else
                bigTextStyle.bigText(this.message.content); // use normal content if big content is not available ?

            if (this.message.summary != null && !this.message.summary.isEmpty())
                bigTextStyle.setSummaryText(this.message.summary);

            style = bigTextStyle;
        }
        if (style != null) {
            builder.setStyle(style);
        }

        boolean hasLargeImageIcon = this.message.largeIconUrl != null && !this.message.largeIconUrl.isEmpty();

        // Small icon order: the Pushe icon when usePusheIcon is set, else the named drawable, else
        // ic_silhouette on Lollipop and later, else the app's launcher icon.
        if (this.message.usePusheIcon) {
            builder.setSmallIcon(R.drawable.ic_pushe);
        } else if (this.message.smallIcon != null && !this.message.smallIcon.isEmpty()){
            // Dashes and spaces become underscores, e.g. "my-icon 2" becomes "my_icon_2". A name
            // with no matching drawable gives 0 and falls back to the app icon.
            String iconTitle = "" + this.message.smallIcon.replaceAll("[- ]", "_");

            int iconId = context.getResources()
                    .getIdentifier(iconTitle, "drawable", context.getPackageName());
            if (iconId > 0) builder.setSmallIcon(iconId);
            else builder.setSmallIcon(context.getApplicationInfo().icon);
        } else {
            boolean is21 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

            int iconResId = context.getResources().getIdentifier("ic_silhouette", "drawable", context.getPackageName());

            if (is21 && iconResId > 0)
                builder.setSmallIcon(iconResId);
            else builder.setSmallIcon(context.getApplicationInfo().icon);
        }

        // A SecurityException is logged and the notification is built without a large icon. A null
        // bitmap still throws NotificationException, because it is not a SecurityException.
        if (hasLargeImageIcon) {
            try {
                Bitmap largeImageBitmap = ImageDownloader.download(message.largeIconUrl);
                if (largeImageBitmap == null) {
                    throw new NotificationException("Downloading pushe_custom_notification large image icon failed");
                }
                builder.setLargeIcon(largeImageBitmap);
            } catch (SecurityException e) {
                Log.w("Pushe", "Could not retrieve icon, probably due to missing INTERNET permission", e);
            }
        }

        // A ledColor of 0 means no lights; otherwise the given on and off times are used.
        if (this.message.ledColor != 0) {
            builder.setLights(this.message.ledColor, this.message.ledOnTime, this.message.ledOffTime);
        }

        this.addActions(builder);


        // Any non-empty sound value plays the system default notification sound, never a sound
        // named by the value.
        if (!TextUtils.isEmpty(this.message.sound)) {
            builder.setSound(android.provider.Settings.System.DEFAULT_NOTIFICATION_URI);
        }

        builder.setOngoing(this.message.ongoing);

        // Sets the channel again, with the same rule used for the constructor above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (this.message.channelId == null || this.message.channelId.isEmpty()) // no channel set
                builder.setChannelId(Constants.get(""));
            else builder.setChannelId(this.message.channelId);
        }

        // Maps the message's -2 to 2 scale onto the framework constants: 1 gives PRIORITY_HIGH, -2
        // gives PRIORITY_MIN. Any other value, such as 5 or -3, falls through to PRIORITY_MAX.
        switch (this.message.priority) {
            case 2:
                builder.setPriority(Notification.PRIORITY_MAX);
                break;
            case 1:
                builder.setPriority(Notification.PRIORITY_HIGH);
                break;
            case 0:
                builder.setPriority(Notification.PRIORITY_DEFAULT);
                break;
            case -1:
                builder.setPriority(Notification.PRIORITY_LOW);
                break;
            case -2:
                builder.setPriority(Notification.PRIORITY_MIN);
                break;
            default:
                builder.setPriority(Notification.PRIORITY_MAX);
                break;
        }

        // Unlike the compat builder, build() is used here to produce the Notification.
        return builder.build();
    }

}
