package app.core2;

import java.util.Set;

/** What a configuration view does with its backing options: every call reads or writes {@code getConfig()}. */
public final class ConfigHelper {
    private ConfigHelper() {
    }

    /**
     * Every helper reads getConfig() anew on each call, so a view that swaps its config is
     * followed.
     */
    public static <T> T retrieveOption(ImageOptions view, Option.Key<T> key) {
        return view.getConfig().retrieveOption(key);
    }

    public static <T> T retrieveOption(ImageOptions view, Option.Key<T> key, T valueIfMissing) {
        return view.getConfig().retrieveOption(key, valueIfMissing);
    }

    public static boolean containsOption(ImageOptions view, Option.Key<?> key) {
        return view.getConfig().containsOption(key);
    }

    public static Set<Option.Key<?>> listOptions(ImageOptions view) {
        return view.getConfig().listOptions();
    }

    /** Sets the option at OPTIONAL priority in a changeable backing store and returns the value. */
    public static <T> T insertOption(ImageOptions view, Option.Key<T> key, T value) {
        ((OptionsBundle) view.getConfig()).insertOption(key, value);
        // Returns the argument, not a value read back. A config that is not an OptionsBundle
        // throws ClassCastException before this line.
        return value;
    }

    public static Option.Priority getOptionPriority(ImageOptions view, Option.Key<?> key) {
        return view.getConfig().getOptionPriority(key);
    }

    public static Set<Option.Priority> getPriorities(ImageOptions view, Option.Key<?> key) {
        return view.getConfig().getPriorities(key);
    }

    public static <T> T retrieveOptionWithPriority(ImageOptions view, Option.Key<T> key, Option.Priority priority) {
        return view.getConfig().retrieveOptionWithPriority(key, priority);
    }

    /** Shows the handler each option whose id starts with the prefix, until it returns false. */
    public static void listOptionsWith(ImageOptions view, String prefix, Option.Handler handler) {
        // Options come in the order of the set that listOptions returns.
        for (Option.Key<?> key : view.getConfig().listOptions()) {
            // Options not matching the prefix never reach the handler; a false return ends the
            // walk early.
            if (key.getId().startsWith(prefix) && !handler.onOptionMatched(key)) {
                return;
            }
        }
    }
}
