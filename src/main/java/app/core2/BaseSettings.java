package app.core2;

/** Settings with a mode. */
public class BaseSettings {
    /**
     * Stays 0 until setMode is called.
     */
    private int mode;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
