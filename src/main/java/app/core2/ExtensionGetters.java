package app.core2;

public final class ExtensionGetters {
    public static ExtensionMessage getMessageExtension(Extendable extendable, ExtensionMessage defaultInstance) {
        return (ExtensionMessage) extendable.retrieve(Extendable.MESSAGE_KEY, null);
    }

    public static TargetConfig.Builder getBuilderExtension(Extendable extendable, TargetConfig.Builder defaultInstance) {
        return (TargetConfig.Builder) extendable.retrieve(Extendable.BUILDER_KEY, null);
    }

    public static TargetConfig getTargetConfigExtension(Extendable extendable, TargetConfig defaultInstance) {
        return (TargetConfig) extendable.retrieve(Extendable.TARGET_CONFIG_KEY, null);
    }

    public static OptionsConfig getOptionsConfigExtension(Extendable extendable, OptionsConfig defaultInstance) {
        return (OptionsConfig) extendable.retrieve(Extendable.OPTIONS_CONFIG_KEY, null);
    }

    public static OptionsConfig.Adapter getAdapterExtension(Extendable extendable, OptionsConfig.Adapter defaultInstance) {
        return (OptionsConfig.Adapter) extendable.retrieve(Extendable.ADAPTER_KEY, null);
    }

    public static int getIntExtension(Extendable extendable, int defaultValue) {
        return ((Number) extendable.retrieve(Extendable.INT_KEY, Integer.valueOf(defaultValue))).intValue();
    }
}
