/*
 * Checked exception for Pushe errors, with an optional message and cause passed to Exception.
 */
package co.ronash.pushe;

public final class PusheException extends Exception {
    public PusheException() {
    }

    public PusheException(String msg) {
        super(msg);
    }

    public PusheException(String msg, Throwable e) {
        super(msg, e);
    }
}
