package app.core2;

/** Options of the app that analytics runs for. */
public interface Options {

    /** Whether this is the app's primary (default) instance. */
    boolean isPrimary();

    /** Whether data collection is enabled by default. */
    boolean isCollectionEnabled();
}
