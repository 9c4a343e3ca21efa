package app.core2;

import com.ralvivia.frejaeid.activities.general.BaseActivity;
import com.ralvivia.frejaeid.general.FeidApplication;

import java.util.function.BiFunction;
import java.util.function.Consumer;

import kotlin.Unit;

/**
 * Fingerprint confirmation for transactions. Authentication goes through the app's
 * {@link BiometricAuthManager}; a failed attempt sets a prevention flag that the transaction list
 * reads and resets.
 */
public class TouchIdManager {
    private boolean prevented;
    private boolean disabledWarningPending;

    /**
     * Looked up on each call, so it always uses the manager the application currently holds.
     */
    private BiometricAuthManager manager() {
        return FeidApplication.getInstance().getBiometricAuthManager();
    }

    public void initialize() {
        // Clears the prevention flag but leaves any pending disabled warning.
        prevented = false;
    }

    public boolean isAvailable() {
        return manager().isUsable();
    }

    public boolean shouldShowDisabledWarning() {
        // Read and clear: true once after a failure, then false until the next one.
        boolean pending = disabledWarningPending;
        disabledWarningPending = false;
        return pending;
    }

    public boolean isTouchIdPrevented() {
        return prevented;
    }

    public void resetPrevention() {
        prevented = false;
    }

    /** Shows the prompt; the success callback gets the released bytes, the error one the code and reason. */
    public void authenticate(BaseActivity activity, String title, String cancelText,
                             final Consumer<Object> onSuccess, final BiFunction<Integer, CharSequence, Object> onError) {
        manager().authenticate(activity, title, cancelText,
                new ByteSink2<byte[], Unit>() {
                    @Override
                    public Unit invoke(byte[] bytes) {
                        onSuccess.accept(bytes);
                        return Unit.INSTANCE;
                    }
                },
                new BinaryFunction<Integer, CharSequence, Unit>() {
                    @Override
                    public Unit apply(Integer code, CharSequence reason) {
                        // Both flags are set before the caller's handler runs, so the handler
                        // already sees the prevention.
                        prevented = true;
                        disabledWarningPending = true;
                        // The handler's return value is discarded.
                        onError.apply(code, reason);
                        return Unit.INSTANCE;
                    }
                });
    }
}
