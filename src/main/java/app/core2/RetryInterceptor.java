/*
 * Response hook that, on certain failure codes, resets the call and makes an app-info request
 * before marking the response. onResponse ignores AppInfoBuilder calls. For other calls it reacts
 * to four fixed codes, or to any nonzero code or sub-code from a ChannelCall, counting attempts in
 * retryCount. On a successful AuthorityContent result it sets the response status to 1.
 * getUserAgent falls back to a fixed string when no user agent is provided.
 */
package app.core2;

import android.text.TextUtils;

import app.core.NativeBridge;

public class RetryInterceptor extends ApiRequest {
    /**
     * Per-instance counter, so each new interceptor starts again from zero.
     */
    private int retryCount = 0;

    public RetryInterceptor(ApiCall call, ResponseCallback callBack) {
        super(call, callBack);
    }

    @Override
    public void onResponse(ApiResponse response) {
        // AppInfoBuilder calls are excluded, so the refresh request made below cannot trigger
        // another refresh.
        if (!(this.call instanceof AppInfoBuilder)) {
            int code = response.getCode();
            boolean retried = false;
            if ((code == 1022 || code == 1021 || code == 1012 || code == 1011)
                    || (this.call instanceof ChannelCall && (response.getCode() != 0 || response.getSubCode() != 0))) {
                // The post-increment compares the old value. With counts 0, 1 and 2 the handling
                // runs, and the fourth matching response returns at once.
                if (this.retryCount++ >= 3) {
                    return;
                }
                this.call.reset();
                ApiCall call = this.call;
                AppInfoBuilder appInfoCall = AppInfoBuilder.buildAppInfo();
                ApiResponse result = new RetryInterceptor(appInfoCall, null).prepare();
                // Status 1 is set only when the app-info request returns an AuthorityContent whose
                // code is 0. Any other result leaves the response unchanged.
                if (result instanceof AuthorityContent && result.getCode() == 0) {
                    AuthorityContent authorityContent = (AuthorityContent) result;
                    if (!TextUtils.isEmpty(null)) {
                        GlobalState global = GlobalState.getInstance();
                        String storedValue = global.getStoredValue();
                        if (storedValue == null || !storedValue.equals(null)) {
                            global.setStoredValue(null);
                        }
                    }
                    if (call != null && call instanceof ChannelCall) {
                        ChannelCall channelCall = (ChannelCall) call;
                    }
                    retried = true;
                }
                if (retried) {
                    response.setStatus(1);
                }
            }
        }
    }

    @Override
    public String getUserAgent() {
        String userAgent = UserAgentProvider.getUserAgent();
        // TextUtils.isEmpty treats null and "" alike, so both receive the fallback string.
        if (TextUtils.isEmpty(userAgent)) {
            return NativeBridge.___78(13339);
        }
        return userAgent;
    }
}
