/*
 * Scan request built from an Intent. createResultHandler builds an OverlayPresenterImpl from an
 * OverlaySettings Parcelable and an int, read through the base class's getParcelable and getInt
 * under keys built once in the static block. Cancelling is reported as not allowed.
 */
package app.core2;

import android.content.Intent;

import app.core.NativeBridge;

public class IntentBasedRequest extends ScanActivityBase {
    private static final String NAME_KEY;
    private static final String TYPE_KEY;

    public IntentBasedRequest(Intent intent) {
        super(intent);
    }

    @Override
    public OverlayPresenter createResultHandler() {
        // 0 is passed as the default for the int value.
        return new OverlayPresenterImpl((OverlaySettings) this.getParcelable(TYPE_KEY), this.getInt(NAME_KEY, 0));
    }

    @Override
    public boolean isCancelAllowed() {
        return false;
    }

    static {
        // Both keys come from ScanIntentParser.buildKey with the same prefix and differ only in
        // their suffix.
        String prefix = NativeBridge.getString(16614);
        NAME_KEY = ScanIntentParser.buildKey(prefix, NativeBridge.getString(16615));
        TYPE_KEY = ScanIntentParser.buildKey(prefix, NativeBridge.getString(16616));
    }
}
