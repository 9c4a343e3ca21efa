/*
 * Reads reticle overlay settings from a scan intent. The two extra keys are built once from a
 * shared base key. createResultHandler passes true, the stored parcelable and an int (default 0)
 * into reticleui.h. Cancelling is never allowed.
 */
package app.core2;

import android.content.Intent;

import app.core.NativeBridge;

public class ReticleIntentHandler extends ScanActivityBase {

    private static final String sizeKey;
    private static final String reticleKey;

    static {
        String baseKey = NativeBridge.getString(21779);
        sizeKey = ScanIntentParser.buildKey(baseKey, NativeBridge.getString(21780));
        reticleKey = ScanIntentParser.buildKey(baseKey, NativeBridge.getString(21781));
    }

    public ReticleIntentHandler(Intent intent) {
        super(intent);
    }

    @Override
    public boolean isCancelAllowed() {
        return false;
    }

    @Override
    public OverlayPresenter createResultHandler() {
        return new com.microblink.fragment.overlay.blinkid.reticleui.h(true,
                (com.microblink.fragment.overlay.blinkid.reticleui.g) this.getParcelable(reticleKey),
                this.getInt(sizeKey, 0));
    }
}
