package app.core2;

public class CodedException extends Exception {
    /**
     * Only msg and ex are passed on; this constructor does not keep errCode.
     */
    public CodedException(int errCode, String msg, Throwable ex) {
        super(msg, ex);
    }
}
