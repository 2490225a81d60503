// Stand-in for the support library's NotificationCompat (not served as a jar): hands on to android.app.Notification.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.RemoteViews;

public class NotificationCompat {
    public static class Builder {
        private final Notification.Builder b;

        public Builder(Context context) {
            b = new Notification.Builder(context);
        }

        public Builder setContentIntent(PendingIntent i) {
            b.setContentIntent(i);
            return this;
        }

        public Builder setDeleteIntent(PendingIntent i) {
            b.setDeleteIntent(i);
            return this;
        }

        public Builder setContent(RemoteViews v) {
            b.setContent(v);
            return this;
        }

        public Builder setContentTitle(CharSequence s) {
            b.setContentTitle(s);
            return this;
        }

        public Builder setContentText(CharSequence s) {
            b.setContentText(s);
            return this;
        }

        public Builder setTicker(CharSequence s) {
            b.setTicker(s);
            return this;
        }

        /**
         * A null style throws NullPointerException here at s.style, whereas the support library's
         * Builder accepts null and simply clears its style.
         */
        public Builder setStyle(Style s) {
            b.setStyle(s.style);
            return this;
        }

        public Builder setSmallIcon(int icon) {
            b.setSmallIcon(icon);
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            b.setLargeIcon(icon);
            return this;
        }

        public Builder setLights(int argb, int onMs, int offMs) {
            b.setLights(argb, onMs, offMs);
            return this;
        }

        public Builder addAction(int icon, CharSequence title, PendingIntent intent) {
            b.addAction(icon, title, intent);
            return this;
        }

        public Builder setSound(Uri sound) {
            b.setSound(sound);
            return this;
        }

        /**
         * The id goes straight to the platform builder, whose setChannelId exists only from API
         * 26; the support library stores the id and applies it only on those levels.
         */
        public Builder setChannelId(String id) {
            b.setChannelId(id);
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            b.setOngoing(ongoing);
            return this;
        }

        public Builder setPriority(int priority) {
            b.setPriority(priority);
            return this;
        }

        public Notification getNotification() {
            return b.build();
        }
    }

    public abstract static class Style {
        Notification.Style style;
    }

    public static class BigPictureStyle extends Style {
        private final Notification.BigPictureStyle s = new Notification.BigPictureStyle();

        public BigPictureStyle() {
            style = s;
        }

        public BigPictureStyle setBigContentTitle(CharSequence t) {
            s.setBigContentTitle(t);
            return this;
        }

        public BigPictureStyle setSummaryText(CharSequence t) {
            s.setSummaryText(t);
            return this;
        }

        public BigPictureStyle bigLargeIcon(Bitmap b) {
            s.bigLargeIcon(b);
            return this;
        }

        public BigPictureStyle bigPicture(Bitmap b) {
            s.bigPicture(b);
            return this;
        }
    }

    public static class BigTextStyle extends Style {
        private final Notification.BigTextStyle s = new Notification.BigTextStyle();

        public BigTextStyle() {
            style = s;
        }

        public BigTextStyle setBigContentTitle(CharSequence t) {
            s.setBigContentTitle(t);
            return this;
        }

        public BigTextStyle bigText(CharSequence t) {
            s.bigText(t);
            return this;
        }

        public BigTextStyle setSummaryText(CharSequence t) {
            s.setSummaryText(t);
            return this;
        }
    }
}
