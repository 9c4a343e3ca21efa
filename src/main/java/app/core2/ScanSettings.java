package app.core2;

import android.content.Context;

/** Texts and text styles of the document camera overlay. */
public final class ScanSettings {
    public final String frontSplashMessage;
    public final String frontInstructions;
    public final String backSplashMessage;
    public final String backInstructions;
    public final String glareWarning;
    public final int defaultStylePrimary;
    public final int defaultStyleSecondary;
    public final int errorStylePrimary;
    public final int errorStyleSecondary;
    public final int successStylePrimary;
    public final int successStyleSecondary;
    public final int sharedStyleAttribute;

    /**
     * Every field is copied from the builder, so the settings do not change when the builder does.
     */
    private ScanSettings(Builder builder) {
        frontSplashMessage = builder.frontSplashMessage;
        frontInstructions = builder.frontInstructions;
        backSplashMessage = builder.backSplashMessage;
        backInstructions = builder.backInstructions;
        glareWarning = builder.glareWarning;
        defaultStylePrimary = builder.defaultStylePrimary;
        defaultStyleSecondary = builder.defaultStyleSecondary;
        errorStylePrimary = builder.errorStylePrimary;
        errorStyleSecondary = builder.errorStyleSecondary;
        successStylePrimary = builder.successStylePrimary;
        successStyleSecondary = builder.successStyleSecondary;
        sharedStyleAttribute = builder.sharedStyleAttribute;
    }

    /** Builder whose texts start empty and styles at the default (0). */
    public static final class Builder {
        private final Context context;
        /**
         * Texts start as empty strings, not null, and styles start at 0.
         */
        private String frontSplashMessage = "";
        private String frontInstructions = "";
        private String backSplashMessage = "";
        private String backInstructions = "";
        private String glareWarning = "";
        private int defaultStylePrimary;
        private int defaultStyleSecondary;
        private int errorStylePrimary;
        private int errorStyleSecondary;
        private int successStylePrimary;
        private int successStyleSecondary;
        private int sharedStyleAttribute;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call makes a new ScanSettings from the builder's current values.
         */
        public ScanSettings build() {
            return new ScanSettings(this);
        }
    }
}
