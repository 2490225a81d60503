/*
 * Process-wide atomic counter whose next returns 1, then 2, 3 and so on, across threads.
 */
package co.ronash.pushe.notification;

import java.util.concurrent.atomic.AtomicInteger;

public final class RequestCodes {
    private static final AtomicInteger last = new AtomicInteger();

    public static int next() {
        return last.incrementAndGet();
    }
}
