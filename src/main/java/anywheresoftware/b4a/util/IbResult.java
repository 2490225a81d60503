/*
 * Immutable pair of an integer code and a message string; getMessage returns the stored message.
 */
package anywheresoftware.b4a.util;

public class IbResult {
    public final int code;
    public final String message;

    public IbResult( int code, String message ) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
