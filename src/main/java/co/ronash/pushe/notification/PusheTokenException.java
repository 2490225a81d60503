/*
 * Checked exception with a message; Pushe.initialize catches it around token registration.
 */
package co.ronash.pushe.notification;

public final class PusheTokenException extends Exception {
    public PusheTokenException(String msg) {
        super(msg);
    }
}
