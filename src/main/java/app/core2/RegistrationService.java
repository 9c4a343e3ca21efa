package app.core2;

import kotlin.coroutines.Continuation;

/**
 * The account registration calls the screens make; {@link AccountRegistrationService} does them.
 * Each suspends on the given continuation and returns its result or the suspended marker.
 */
public interface RegistrationService {
    Object getToken(Completion<? super TokenRecord> continuation);

    Object registerAccount(Completion<? super RegistrationToken> continuation);

    Object resendRegistration(String email, Completion<? super SharedInstance> continuation);

    Object resendRestore(String email, Completion<? super SharedInstance> continuation);

    Object restoreAccount(Completion<? super RegistrationToken> continuation);

    Object verifyOtp(KeyPair2 keys, Completion<Object> continuation);

    String getEmail();

    void setEmail(String email);

    default Object resendRegister(String email, Completion<? super SharedInstance> continuation) {
        return resendRegistration(email, continuation);
    }

    default Object fetchTokenParams(Completion<? super TokenRecord> continuation) {
        return getToken(continuation);
    }

    /** Verifies the one-time code; the caller's Kotlin continuation resumes with the result. */
    default Object sendVerify(KeyPair2 keys, Continuation<Object> continuation) {
        return verifyOtp(keys, new CompletionAdapter<>(continuation));
    }

    /**
     * Registers a test account in one go, as a test deep link asks: the basic registration with
     * the link's email, PIN and country is done by the skip-basic-registration handler.
     */
    default Object register(String email, String pin, String country, Continuation<Object> continuation) {
        return com.ralvivia.frejaeid.general.FeidApplication.getInstance().getSkipBasicRegistrationHandler()
                .skipRegistration(email, pin, country, continuation);
    }

    /** Registers the account once the secure connection is up. */
    default Object onConnectionEstablished(Continuation<Object> continuation) {
        return registerAccount(new CompletionAdapter<>(continuation));
    }
}
