/*
 * Integer severity constants from DEBUG = 1 up to FATAL = 5, rising with severity.
 */
package co.ronash.pushe.util.log;

public final class LogLevel {
    public static final int DEBUG = 1;
    public static final int INFO = 2;
    public static final int WARNING = 3;
    public static final int ERROR = 4;
    public static final int FATAL = 5;
}
