package app.core2;

/**
 * What the UUID check of the handshake proves: the account UUID, the base64 token secret and the
 * device id (the token serial number), read from the stored profile and token config.
 */
public class Credentials {
    private final String uuid;
    private final String secret;
    private final String deviceId;

    public Credentials(String uuid, String secret, String deviceId) {
        this.uuid = uuid;
        this.secret = secret;
        this.deviceId = deviceId;
    }

    public static Credentials of(ConfigManager config) {
        Identity token = config.getTokenConfig();
        // Without a token config, the secret and device id are null. The UUID is always read from
        // the profile config.
        return new Credentials(config.getConfig().getUuid(), token != null ? token.getTokenKey() : null,
                token != null ? token.getSerialNumber() : null);
    }

    public String getUuid() {
        return this.uuid;
    }

    public String getSecret() {
        return this.secret;
    }

    public String getDeviceId() {
        return this.deviceId;
    }
}
