package app.core2;

/** DefaultPlatformService. */
public class DefaultPlatformService {
    public DefaultPlatformService() {
    }
}
