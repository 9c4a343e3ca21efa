/*
 * Abstract value type. builder() hands out a ClientInfoImpl.Builder; callers set a Platform and an
 * AppInfo, then call build().
 */
package app.core2;

public abstract class ClientInfo {

    public static ClientInfo.Builder builder() {
        return new ClientInfoImpl.Builder();
    }

    public abstract static class Builder {

        public Builder() {
        }

        public abstract ClientInfo.Builder setPlatform(ClientInfo.Platform platform);

        public abstract ClientInfo.Builder setInfo(AppInfo appInfo);

        public abstract ClientInfo build();
    }

    public static enum Platform {

        UNKNOWN, ANDROID;
    }
}
