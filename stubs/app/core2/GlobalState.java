// Stand-in for the Huawei update SDK's device session (com.huawei network-services client, not served).
package app.core2;

/** The store session's value shared by all calls, renewed by the start-up call. */
public final class GlobalState {
    private static final GlobalState INSTANCE = new GlobalState();

    private volatile String storedValue;

    private GlobalState() {
    }

    public static GlobalState getInstance() {
        return INSTANCE;
    }

    public String getStoredValue() {
        return this.storedValue;
    }

    public void setStoredValue(String value) {
        this.storedValue = value;
    }
}
