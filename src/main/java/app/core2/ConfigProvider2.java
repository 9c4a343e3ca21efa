/*
 * Declares six typed option keys, for options config, request settings, details, a config applier,
 * an integer limit and a message. Alongside them sit methods that mostly take and return a value
 * of one of those same types.
 */
package app.core2;

import app.core.NativeBridge;

public interface ConfigProvider2<T extends UseCase> extends StringRewriter<T>, ConfigResolver, IntSpec {
    public static final Option.Key<OptionsConfig> optionsKey = Option.Key.create(NativeBridge.___78(6536), OptionsConfig.class);
    public static final Option.Key<RequestConfig> settingsKey = Option.Key.create(NativeBridge.___78(6537), RequestConfig.class);
    public static final Option.Key<OptionsConfig.Details> detailsKey = Option.Key.create(NativeBridge.___78(6538), OptionsConfig.Details.class);
    public static final Option.Key<RequestConfig.ConfigApplier> extraKey = Option.Key.create(NativeBridge.___78(6539), RequestConfig.ConfigApplier.class);
    public static final Option.Key<Integer> limitKey = createLimitKey();
    public static final Option.Key<Message> sessionKey = Option.Key.create(NativeBridge.___78(6541), Message.class);

    public interface ProviderHolder<T, C, B> {
        ConfigProvider2 getProvider();

        OptionsBundle getMutableConfig();
    }

    int normalizeIndex(int i);

    /** The use case's event callback, or the given one when it has none. */
    UseCase.Callback resolve(UseCase.Callback callback);

    OptionsConfig resolveOptions(OptionsConfig optionsConfig);

    /**
     * Builds limitKey with the primitive int class, Integer.TYPE, rather than Integer.class. It
     * runs while the interface's static fields initialise in declaration order.
     */
    static Option.Key<Integer> createLimitKey() {
        return Option.Key.create(NativeBridge.___78(6540), Integer.TYPE);
    }

    RequestConfig.ConfigApplier applyBuilder(RequestConfig.ConfigApplier configApplier);

    RequestConfig applySettings(RequestConfig requestConfig);

    Message copyState(Message message);

    OptionsConfig.Details withDetails(OptionsConfig.Details details);
}
