// Stand-in for the Huawei update SDK's store request bean (com.huawei network-services client, not served).
package app.core2;

/** A request to the app store's server, sent by an ApiRequest. */
public class ApiCall {
    private int sendCount;

    /** Counts one send of this call. */
    void markSent() {
        this.sendCount++;
    }

    /** Makes the call ready to be sent afresh, as if never sent. */
    public void reset() {
        this.sendCount = 0;
    }
}
