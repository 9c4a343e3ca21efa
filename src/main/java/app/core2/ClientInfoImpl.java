package app.core2;

/** Value implementation of {@link ClientInfo}: the platform and the app details. */
public final class ClientInfoImpl extends ClientInfo {
    private final ClientInfo.Platform platform;
    private final AppInfo appInfo;

    /**
     * Private. Instances come only from Builder.build, which passes whatever was set, null
     * included.
     */
    private ClientInfoImpl(ClientInfo.Platform platform, AppInfo appInfo) {
        this.platform = platform;
        this.appInfo = appInfo;
    }

    public ClientInfo.Platform getPlatform() {
        return platform;
    }

    public AppInfo getInfo() {
        return appInfo;
    }

    /** Builder of {@link ClientInfoImpl}. */
    public static final class Builder extends ClientInfo.Builder {
        private ClientInfo.Platform platform;
        private AppInfo appInfo;

        @Override
        public ClientInfo.Builder setPlatform(ClientInfo.Platform platform) {
            this.platform = platform;
            return this;
        }

        @Override
        public ClientInfo.Builder setInfo(AppInfo appInfo) {
            this.appInfo = appInfo;
            return this;
        }

        @Override
        public ClientInfo build() {
            // Fields never set reach the instance as null. Nothing is checked here.
            return new ClientInfoImpl(platform, appInfo);
        }
    }
}
