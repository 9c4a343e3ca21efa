package app.core2;

import app.core.NativeBridge;

/**
 * Config keys shared by every implementer. Interface fields are implicitly public static final and
 * are created when the interface initializes.
 */
public interface ConfigProvider2<T extends UseCase> extends StringRewriter<T>, ConfigResolver, IntSpec {
    public static final Config.Key<OptionsConfig> optionsKey = Config.Key.create(NativeBridge.___78(6536), OptionsConfig.class);
    public static final Config.Key<RequestConfig> settingsKey = Config.Key.create(NativeBridge.___78(6537), RequestConfig.class);
    public static final Config.Key<OptionsConfig.Details> detailsKey = Config.Key.create(NativeBridge.___78(6538), OptionsConfig.Details.class);
    public static final Config.Key<RequestConfig.ConfigApplier> extraKey = Config.Key.create(NativeBridge.___78(6539), RequestConfig.ConfigApplier.class);
    /**
     * The key is built through createLimitKey and holds the primitive int class (Integer.TYPE),
     * not Integer.class.
     */
    public static final Config.Key<Integer> limitKey = createLimitKey();
    public static final Config.Key<Message> sessionKey = Config.Key.create(NativeBridge.___78(6541), Message.class);

    public interface ProviderHolder extends Holder {
        ConfigProvider2 getProvider();
    }

    int normalizeIndex(int i);

    OptionsConfig resolveOptions(OptionsConfig optionsConfig);

    static Config.Key<Integer> createLimitKey() {
        return Config.Key.create(NativeBridge.___78(6540), Integer.TYPE);
    }

    RequestConfig.ConfigApplier applyBuilder(RequestConfig.ConfigApplier configApplier);

    RequestConfig applySettings(RequestConfig requestConfig);

    Message copyState(Message message);

    OptionsConfig.Details withDetails(OptionsConfig.Details details);
}
