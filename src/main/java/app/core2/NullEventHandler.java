/*
 * Shared singleton subscriber whose handle method throws a NullPointerException for every
 * argument, null or not.
 */
package app.core2;

public final class NullEventHandler implements Subscriber {
    public static final Subscriber INSTANCE = new NullEventHandler();

    private NullEventHandler() {
    }

    @Override
    public final void handle(PlaceholderFormatter eventBusService) {
        if (eventBusService != null) {
            throw null;
        }
        throw null;
    }
}
