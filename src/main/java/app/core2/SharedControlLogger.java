package app.core2;

import app.core.NativeBridge;

/**
 * Listener for the extend TTL request. It only builds the message for the result and changes
 * nothing else.
 */
public final class SharedControlLogger implements Callback {

    /**
     * Builds the message for the {@link MobileErrorCode} of the response.
     *
     * @param code the error code of the response
     */
    @Override
    public void onError(MobileErrorCode code) {
        // The message is built and then discarded; nothing is logged or stored.
        Checks.checkParameter(code, NativeBridge.getString(13347));
        SharedControlManager.getTag();
        String str = NativeBridge.getString(13348) + code;
    }

    /**
     * Called with the reason of the response.
     *
     * @param reason the reason of the response
     */
    @Override
    public void onSuccess(String reason) {
        Checks.checkParameter(reason, NativeBridge.getString(13349));
        // The tag is fetched but not used; the reason has no effect beyond the null check.
        String tag = SharedControlManager.getTag();
    }
}
