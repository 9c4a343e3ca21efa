package app.core2;

/** A connection failure that a listener may mark as ignored, so that it does not end the request. */
public class CancelException extends Exception {
    /**
     * False by default, so the failure ends the request unless a listener sets it.
     */
    private boolean ignore;

    public CancelException(Throwable cause) {
        super(cause);
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    public boolean shouldIgnore() {
        return this.ignore;
    }
}
