/*
 * Turns scan settings carried in an Intent into a ScanOverlayController. The static keys are built
 * once from a shared NativeBridge prefix and per-setting suffixes, and the constructor hands the
 * intent to the parent parser and to the recognizer's e method. createOverlay reads each setting
 * under its key and fills a ScanOptions.Builder. It then pairs the built options with the
 * recognition view and with the result handler a subclass supplies through createResultHandler.
 * isCancelAllowed, also from the subclass, decides the cancel button.
 */
package app.core2;

import android.app.Activity;
import android.content.Intent;

import app.core.NativeBridge;

public abstract class ScanActivityBase extends ScanIntentParser<OverlayController> {

    private static final String titleResIdKey;
    private static final String imageListenerKey;
    private static final String imageSourceKey;
    private static final String flashOnKey;
    private static final String layoutResIdKey;
    private static final String vibrateKey;
    private static final String animationKey;
    private static final String successSoundKey;
    private static final String showTimerKey;
    private static final String timeoutMsKey;

    private static final long DEFAULT_TIMEOUT_MS = ScanOptions.DEFAULT_TIMEOUT_MS;

    static {
        final String prefix = NativeBridge.getString( 27911 );
        titleResIdKey = buildKey( prefix, NativeBridge.getString( 27912 ) );
        imageListenerKey = buildKey( prefix, NativeBridge.getString( 27913 ) );
        imageSourceKey = buildKey( prefix, NativeBridge.getString( 27914 ) );
        flashOnKey = buildKey( prefix, NativeBridge.getString( 27915 ) );
        layoutResIdKey = buildKey( prefix, NativeBridge.getString( 27916 ) );
        vibrateKey = buildKey( prefix, NativeBridge.getString( 27917 ) );
        animationKey = buildKey( prefix, NativeBridge.getString( 27918 ) );
        successSoundKey = buildKey( prefix, NativeBridge.getString( 27919 ) );
        showTimerKey = buildKey( prefix, NativeBridge.getString( 27920 ) );
        timeoutMsKey = buildKey( prefix, NativeBridge.getString( 27921 ) );
    }

    private final com.microblink.entities.recognizers.b recognizer = new com.microblink.entities.recognizers.b();

    public com.microblink.entities.recognizers.b getRecognizer() {
        return recognizer;
    }

    public abstract boolean isCancelAllowed();

    public abstract OverlayPresenter createResultHandler();

    public ScanActivityBase( final Intent intent ) {
        super( intent );
        recognizer.e( intent );
    }

    @Override
    public OverlayController createOverlay( final Activity activity, final com.microblink.view.recognition.c recognitionView ) {

        final ScanOptions.Builder builder = new ScanOptions.Builder( recognizer );

        // The fallbacks passed here are mb_camera_splash for the layout and 0 for the title.
        builder.setLayoutResId( getInt( layoutResIdKey, LayoutResources.mb_camera_splash ) );
        builder.setTitleResId( getInt( titleResIdKey, 0 ) );
        // Replaces the default OverlayConfig that the Builder constructor creates with the one
        // from buildSettings().
        builder.setOverlayConfig( buildSettings() );

        builder.setFlashOn( getBoolean( flashOnKey, false ) );
        // These casts throw ClassCastException if a parcelable of another type is stored under
        // these keys.
        builder.setImageListener( (com.microblink.image.b) getParcelable( imageListenerKey ) );
        builder.setImageSource( (com.microblink.image.a) getParcelable( imageSourceKey ) );
        // The fallbacks for flash, vibrate, animation, success sound, timer and timeout equal
        // ScanOptions.Builder's own defaults; the timeout fallback is DEFAULT_TIMEOUT_MS, 17
        // seconds or 17000 ms.
        builder.setVibrate( getBoolean( vibrateKey, true ) );
        builder.setAnimation( getParcelableOr( animationKey, ProgressStyle.ANIMATED_DOTS ) );
        builder.setSuccessSound( getBoolean( successSoundKey, true ) );
        builder.setShowCancel( isCancelAllowed() );
        builder.setShowTimer( getBoolean( showTimerKey, true ) );
        builder.setTimeoutMs( getLong( timeoutMsKey, DEFAULT_TIMEOUT_MS ) );

        final ScanOptions options = builder.build();

        final OverlayPresenter handler = createResultHandler();

        return new ScanOverlayController( options, recognitionView, handler );
    }
}
