/*
 * Event listener for the skip-registration flow. An error is reported through the handler's error
 * poster. A success whose event is the get-token-param event marks the handler's session key in
 * the application value store, then starts the registration coroutine without the account
 * registration step and resumes the stored continuation. Any other success event is reported as an
 * internal error.
 */
package app.core2;


import kotlin.coroutines.Continuation;
import com.ralvivia.frejaeid.general.FeidApplication;

import app.core.NativeBridge;

public final class RegistrationCallback implements Callback {
    public final Continuation completion;
    public final SkipBasicRegistrationHandler handler;
    /**
     * Passed as the input string to the registration coroutine.
     */
    public final String password;

    public RegistrationCallback(Continuation completion, SkipBasicRegistrationHandler handler, String username, String customMessage, String password) {
        this.completion = completion;
        this.handler = handler;
        this.password = password;
    }

    @Override
    public void onError(MobileErrorCode errorCode) {
        Intrinsics.checkNotNullParameter(errorCode, NativeBridge.get(1820));
        SkipBasicRegistrationHandler.getErrorReporter(this.handler).postDelayedThrow(ErrorFactory.createMobileError(errorCode, null, null, 3));
    }

    @Override
    public void onSuccess(String eventName) {
        Intrinsics.checkNotNullParameter(eventName, NativeBridge.get(1821));
        ApiEvent apiEvent = ApiEvent.fromEventName(eventName);
        Intrinsics.checkNotNullExpressionValue(apiEvent, NativeBridge.get(1822));
        if (kotlin.jvm.internal.Intrinsics.areEqual(apiEvent.getEventName(), ApiEvent.GET_TOKEN_PARAM.getEventName())) {
            FeidApplication.getInstance().setValue(SkipBasicRegistrationHandler.getSessionKey(this.handler), NativeBridge.get(1823));
            // false means registerAccount is skipped and the flow begins at getToken.
            SkipBasicRegistrationHandler.invokeSkipBasicRegistration(this.handler, this.password, false, this.completion);
        } else {
            SkipBasicRegistrationHandler.getErrorReporter(this.handler).postDelayedThrow(ErrorFactory.createError(ErrorCode.INTERNAL_ERROR, (String) null, null, 3));
        }

    }
}
