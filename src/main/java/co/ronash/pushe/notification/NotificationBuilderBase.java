/*
 * Abstract base with one build method that returns an Android Notification or throws
 * NotificationException.
 */
package co.ronash.pushe.notification;

import android.app.Notification;

import co.ronash.pushe.exception.notification.NotificationException;

public abstract class NotificationBuilderBase {
    public abstract Notification build() throws NotificationException;
}
