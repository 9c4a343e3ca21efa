/*
 * Static readers that each look up one option on a ConfigProvider2 by a fixed key and return the
 * given default when it is absent. Every getter but the first casts the stored Object to its
 * expected type, so a value of another type under that key fails with ClassCastException.
 */
package app.core2;

/** Reads the options that every use case configuration may hold, each with its key from {@link ConfigProvider2}. */
public final class ExtensionGetters {
    /** The use case's event callback. */
    public static final Option.Key<UseCase.Callback> CALLBACK_KEY =
            Option.Key.create("camerax.core.useCaseEventCallback", UseCase.Callback.class);

    public static UseCase.Callback getCallbackExtension(ConfigProvider2<?> extendable, UseCase.Callback defaultInstance) {
        // Uses this class's own typed key, so no cast is needed here.
        return extendable.retrieveOption(CALLBACK_KEY, defaultInstance);
    }

    public static Message getMessageExtension(ConfigProvider2<?> extendable, Message defaultInstance) {
        return (Message) extendable.retrieveOption(ConfigProvider2.sessionKey, defaultInstance);
    }

    public static RequestConfig.ConfigApplier getBuilderExtension(ConfigProvider2<?> extendable, RequestConfig.ConfigApplier defaultInstance) {
        return (RequestConfig.ConfigApplier) extendable.retrieveOption(ConfigProvider2.extraKey, defaultInstance);
    }

    public static RequestConfig getTargetConfigExtension(ConfigProvider2<?> extendable, RequestConfig defaultInstance) {
        return (RequestConfig) extendable.retrieveOption(ConfigProvider2.settingsKey, defaultInstance);
    }

    public static OptionsConfig getOptionsConfigExtension(ConfigProvider2<?> extendable, OptionsConfig defaultInstance) {
        return (OptionsConfig) extendable.retrieveOption(ConfigProvider2.optionsKey, defaultInstance);
    }

    public static OptionsConfig.Details getDetailsExtension(ConfigProvider2<?> extendable, OptionsConfig.Details defaultInstance) {
        return (OptionsConfig.Details) extendable.retrieveOption(ConfigProvider2.detailsKey, defaultInstance);
    }

    public static int getIntExtension(ConfigProvider2<?> extendable, int defaultValue) {
        // The default is boxed to pass through retrieveOption, and any stored Number is narrowed
        // with intValue(), e.g. a stored Long 5 returns 5.
        return ((Number) extendable.retrieveOption(ConfigProvider2.limitKey, Integer.valueOf(defaultValue))).intValue();
    }
}
