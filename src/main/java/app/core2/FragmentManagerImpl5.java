package app.core2;

import kotlin.Unit;

/** Hands a legacy fingerprint error (code and message) to the caller's error function. */
public final class FragmentManagerImpl5 implements FingerprintAuthenticator.ErrorListener {
    private final BinaryFunction<? super Integer, ? super CharSequence, Unit> onError;

    public FragmentManagerImpl5(BinaryFunction<? super Integer, ? super CharSequence, Unit> onError) {
        this.onError = onError;
    }

    @Override
    public void onError(int errorCode, String errorString) {
        // errorCode is boxed to Integer and the String passes as its CharSequence; the returned
        // Unit is dropped.
        onError.apply(errorCode, errorString);
    }
}
