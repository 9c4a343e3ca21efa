package app.core2;

import java.util.concurrent.TimeUnit;

public class ScanOptions {

    public static final long DEFAULT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis( 17 );

    /** Set to true to automatically turn on the flash when the Scan activity starts */
    private boolean flashOn;

    /** Title to show on the camera overlay */
    private int titleResId;

    /** Overlay's layout resource */
    private int layoutResId;

    /** Configuration object containing extra options */
    private OverlayConfig overlayConfig;

    /** Recognizer which should be used */
    private com.microblink.entities.recognizers.b recognizer;

    /** Listener for the processed images */
    private com.microblink.image.b imageListener;

    /** Image source setting */
    private com.microblink.image.a imageSource;

    /** Set to true if vibration should be executed after successful scan */
    private boolean vibrate;

    /** Specifies the progress animation style to use */
    private ProgressStyle animation;

    /** Set to true if a sound should be played on successful scan */
    private boolean successSound;

    /** {@code true} if cancel button should be shown */
    private boolean showCancel;

    /** Set to true if a countdown timer should be shown. */
    private boolean showTimer;

    /** Scan timeout in milliseconds. */
    private long timeoutMs;

    public ScanOptions(
            final int layoutResId, final OverlayConfig overlayConfig,
            final com.microblink.entities.recognizers.b recognizer, final com.microblink.image.b imageListener, final com.microblink.image.a imageSource,
            final boolean flashOn, final int titleResId,
            final boolean vibrate, final ProgressStyle animation,
            final boolean successSound, final boolean showCancel, final boolean showTimer,
            final long timeoutMs, final byte marker ) {
        this.overlayConfig = overlayConfig;
        this.recognizer = recognizer;
        this.imageListener = imageListener;
        this.imageSource = imageSource;
        this.flashOn = flashOn;
        this.titleResId = titleResId;
        this.layoutResId = layoutResId;
        this.vibrate = vibrate;
        this.animation = animation;
        this.successSound = successSound;
        this.showCancel = showCancel;
        this.showTimer = showTimer;
        this.timeoutMs = timeoutMs;
    }

    public final boolean isSuccessSound() {
        return this.successSound;
    }

    public final int getLayoutResId() {
        return this.layoutResId;
    }

    public final boolean isFlashOn() {
        return this.flashOn;
    }

    public final com.microblink.entities.recognizers.b getRecognizer() {
        return this.recognizer;
    }

    public final boolean isShowCancel() {
        return this.showCancel;
    }

    public final boolean isShowTimer() {
        return this.showTimer;
    }

    public final long getTimeoutMs() {
        return this.timeoutMs;
    }

    public final boolean isVibrate() {
        return this.vibrate;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }

    public final OverlayConfig getOverlayConfig() {
        return this.overlayConfig;
    }

    public final com.microblink.image.a getImageSource() {
        return this.imageSource;
    }

    public final com.microblink.image.b getImageListener() {
        return this.imageListener;
    }

    public final ProgressStyle getAnimation() {
        return this.animation;
    }

    public static class Builder {

        /** Set to true to automatically turn on the flash when the Scan activity starts */
        public boolean flashOn;

        /** Title to show on the camera overlay */
        public int titleResId;

        /** Overlay's layout resource */
        public int layoutResId;

        /** Configuration object containing extra options */
        public OverlayConfig overlayConfig;

        /** Recognizer which should be used */
        public com.microblink.entities.recognizers.b recognizer;

        /** Listener for the processed images */
        public com.microblink.image.b imageListener;

        /** Image source setting */
        public com.microblink.image.a imageSource;

        /** Set to true if vibration should be executed after successful scan */
        public boolean vibrate;

        /** {@code true} if cancel button should be shown */
        public boolean showCancel;

        /** Specifies animation style which will be used to indicate progress. */
        public ProgressStyle animation;

        /** Set to true if a sound should be played on successful scan */
        public boolean successSound;

        /** Set to true if a countdown timer should be shown. */
        public boolean showTimer;

        /** Scan timeout in milliseconds. */
        public long timeoutMs;

        public Builder( final com.microblink.entities.recognizers.b recognizer ) {
            this.recognizer = recognizer;
            this.overlayConfig = new OverlayConfig.Builder().build();
            this.flashOn = false;
            this.vibrate = true;
            this.animation = ProgressStyle.ANIMATED_DOTS;
            this.successSound = true;
            this.showTimer = true;
            this.timeoutMs = ScanOptions.DEFAULT_TIMEOUT_MS;
        }

        public ScanOptions build() {
            return new ScanOptions(
                    this.layoutResId,
                    this.overlayConfig,
                    this.recognizer, this.imageListener, this.imageSource,
                    this.flashOn, this.titleResId,
                    this.vibrate, this.animation,
                    this.successSound, this.showCancel, this.showTimer,
                    this.timeoutMs, (byte) 0 );
        }

        public ScanOptions.Builder setFlashOn( final boolean flashOn ) {
            this.flashOn = flashOn;
            return this;
        }

        public ScanOptions.Builder setTimeoutMs( final long timeoutMs ) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        public ScanOptions.Builder setTitleResId( final int titleResId ) {
            this.titleResId = titleResId;
            return this;
        }

        public ScanOptions.Builder setOverlayConfig( final OverlayConfig config ) {
            this.overlayConfig = config;
            return this;
        }

        public ScanOptions.Builder setImageSource( final com.microblink.image.a imageSource ) {
            this.imageSource = imageSource;
            return this;
        }

        public ScanOptions.Builder setImageListener( final com.microblink.image.b imageListener ) {
            this.imageListener = imageListener;
            return this;
        }

        public ScanOptions.Builder setVibrate( final boolean vibrate ) {
            this.vibrate = vibrate;
            return this;
        }

        public ScanOptions.Builder setShowCancel( final boolean showCancel ) {
            this.showCancel = showCancel;
            return this;
        }

        public ScanOptions.Builder setAnimation( final ProgressStyle animation ){
            this.animation = animation;
            return this;
        }

        public ScanOptions.Builder setSuccessSound( final boolean successSound ) {
            this.successSound = successSound;
            return this;
        }

        public ScanOptions.Builder setShowTimer( final boolean showTimer ) {
            this.showTimer = showTimer;
            return this;
        }

        /**
         * @param layoutResId layout resource id
         */
        public ScanOptions.Builder setLayoutResId( final int layoutResId ) {
            this.layoutResId = layoutResId;
            return this;
        }
    }
}
