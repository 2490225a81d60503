/*
 * Checked exception that carries an IbResult; every constructor ends in the (IbResult, Exception)
 * form, which takes the result's message as its own and keeps the result for getResult.
 */
package anywheresoftware.b4a.util;

public class IbException extends Exception {
    IbResult   mResult;

    public IbException( IbResult result ) {
        this(result, null);
    }

    public IbException( int code, String msg ) {
        this( new IbResult(code, msg) );
    }

    public IbException( IbResult result, Exception e) {
        super( result.getMessage(), e );
        mResult = result;
    }

    public IbException( int code, String msg, Exception e) {
        this( new IbResult(code, msg), e);
    }

    public IbResult getResult() {
        return mResult;
    }
}
