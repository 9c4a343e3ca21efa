package app.core2;

/** The analytics SDK's process-wide configuration object. */
public final class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();

    private SdkConfig() {
    }

    public static SdkConfig getInstance() {
        return INSTANCE;
    }
}
