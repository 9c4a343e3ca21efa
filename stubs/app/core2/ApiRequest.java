// Stand-in for the Huawei update SDK's store request task (com.huawei network-services client, not served).
package app.core2;

/**
 * Sends an ApiCall to the app store's server and hands each answer to onResponse. No store server is
 * reached by this stand-in: every answer has the code ApiResponse.NOT_SENT.
 */
public abstract class ApiRequest {
    protected ApiCall call;
    protected ResponseCallback callBack;

    public ApiRequest(ApiCall call, ResponseCallback callBack) {
        this.call = call;
        this.callBack = callBack;
    }

    /** Sends the call synchronously, again for as long as onResponse asks for it, and returns the last answer. */
    public ApiResponse prepare() {
        ApiResponse response;
        do {
            this.call.markSent();
            response = new ApiResponse();
            response.setCode(ApiResponse.NOT_SENT);
            onResponse(response);
        } while (response.getStatus() == ApiResponse.STATUS_RESEND);
        return response;
    }

    /** Sees each answer; setting its status to STATUS_RESEND sends the call again. */
    public void onResponse(ApiResponse response) {
    }

    /** The user agent the call is sent with. */
    public String getUserAgent() {
        return null;
    }
}
