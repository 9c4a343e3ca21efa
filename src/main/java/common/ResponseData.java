package common;

/** Reply to a reported security event: whether the server accepts the app to go on. */
public class ResponseData {
    private boolean valid;

    /**
     * Leaves valid false, the answer that does not accept the app.
     */
    public ResponseData() {
    }

    public ResponseData(boolean valid) {
        this.valid = valid;
    }

    public boolean isValid() {
        return this.valid;
    }
}
