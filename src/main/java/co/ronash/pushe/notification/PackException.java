/*
 * Checked wrapper that keeps the underlying JSON or parsing failure as its cause.
 */
package co.ronash.pushe.notification;

public final class PackException extends Exception {
    public PackException(Throwable cause) {
        super(cause);
    }
}
