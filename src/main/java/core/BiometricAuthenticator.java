package core;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.general.FeidApplication;

import app.core2.BinaryFunction;
import app.core2.BiometricAuthManager;
import app.core2.ByteSink2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Biometric confirmation for a screen, through the app's {@link BiometricAuthManager}. */
public class BiometricAuthenticator {

    private BiometricAuthManager manager() {
        return FeidApplication.getInstance().getBiometricAuthManager();
    }

    public boolean isAvailable() {
        return manager().isUsable();
    }

    /** Closes a prompt left open, so the next one starts clean. */
    public void prepare() {
        manager().dismiss();
    }

    /**
     * onSuccess gets the bytes the manager hands over after confirmation, and onError gets its
     * code and reason.
     */
    public void authenticate(BaseActivity activity, String title, String cancelText,
                             final Function1<? super byte[], ?> onSuccess,
                             final Function2<? super Integer, ? super CharSequence, ?> onError) {
        // The caller's callbacks are wrapped to return Unit, as the manager's Kotlin function
        // types require.
        manager().authenticate(activity, title, cancelText,
                new ByteSink2<byte[], Unit>() {
                    @Override
                    public Unit invoke(byte[] bytes) {
                        // Whatever onSuccess returns is dropped.
                        onSuccess.invoke(bytes);
                        return Unit.INSTANCE;
                    }
                },
                new BinaryFunction<Integer, CharSequence, Unit>() {
                    @Override
                    public Unit apply(Integer code, CharSequence reason) {
                        // The code and reason pass through unchanged, and the result of onError is
                        // dropped.
                        onError.invoke(code, reason);
                        return Unit.INSTANCE;
                    }
                });
    }
}
