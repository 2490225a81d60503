/*
 * Checked exception with only a message; NotificationBuilderBase.build declares it.
 */
package co.ronash.pushe.exception.notification;

public final class NotificationException extends Exception {
    public NotificationException(String msg) {
        super(msg);
    }
}
