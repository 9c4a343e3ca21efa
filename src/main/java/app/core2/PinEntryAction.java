/*
 * Two-argument callback taking an int code and a text. For codes 7 and 9 only, it first shows the
 * locked popup on the given activity. It then always forwards both values to the wrapped callback
 * and returns Unit.
 */
package app.core2;


import kotlin.Unit;
import com.ralvivia.frejaeid.activities.general.BaseActivity;

import app.core.NativeBridge;

public final class PinEntryAction
extends RankedItem
implements BinaryFunction<Integer, CharSequence, Unit> {
    public final BaseActivity activity;
    public final BinaryFunction callback;
    public final BiometricAuthManager presenter;

    public PinEntryAction(BiometricAuthManager biometricAuthManager, BaseActivity baseActivity, BinaryFunction binaryFunction) {
        // a function of two arguments
        super(2);
        this.presenter = biometricAuthManager;
        this.activity = baseActivity;
        this.callback = binaryFunction;
    }

    @Override
    public Unit apply(Integer number, CharSequence charSequence) {
        // Unboxing a null number throws NullPointerException before anything else runs.
        int code = number.intValue();
        Checks.checkParameterNotNull(charSequence, NativeBridge.___78(7810));
        if (code == 7 || code == 9) {
            BiometricAuthManager.showLockedPopup(this.presenter, this.activity);
        }
        this.callback.apply(code, charSequence);
        return Unit.INSTANCE;
    }
}
