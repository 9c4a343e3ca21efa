package app.core2;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core.NativeBridge;

/**
 * Relaunches registration when the GET_TOKEN_PARAM event arrives. Any other success event is
 * posted as INTERNAL_ERROR.
 */
public final class RegistrationCallback implements Callback {
    public final le3 completion;
    public final SkipBasicRegistrationHandler handler;
    public final String password;

    public RegistrationCallback(le3 completion, SkipBasicRegistrationHandler handler, String username, String customMessage, String password) {
        this.completion = completion;
        this.handler = handler;
        this.password = password;
    }

    @Override
    public void onError(MobileErrorCode errorCode) {
        lg3.e(errorCode, NativeBridge.get(1820));
        SkipBasicRegistrationHandler.getErrorReporter(this.handler).post(ErrorFactory.createMobileError(errorCode, null, null, 3));
    }

    @Override
    public void onSuccess(String eventName) {
        lg3.e(eventName, NativeBridge.get(1821));
        ApiEvent apiEvent = ApiEvent.fromEventName(eventName);
        lg3.d(apiEvent, NativeBridge.get(1822));
        if (lg3.a(apiEvent.getEventName(), ApiEvent.GET_TOKEN_PARAM.getEventName())) {
            // The marker is written before relaunching. The relaunch passes needsRegistration
            // false, so registerAccount is not run a second time.
            FeidApplication.getInstance().setValue(SkipBasicRegistrationHandler.getSessionKey(this.handler), NativeBridge.get(1823));
            SkipBasicRegistrationHandler.invokeSkipBasicRegistration(this.handler, this.password, false, this.completion);
        } else {
            SkipBasicRegistrationHandler.getErrorReporter(this.handler).post(ErrorFactory.createError(ErrorCode.INTERNAL_ERROR, (String) null, null, 3));
        }

    }
}
