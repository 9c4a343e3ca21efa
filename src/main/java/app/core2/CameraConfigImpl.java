/*
 * Wraps an OptionsBundle and answers config queries by passing itself to static helpers.
 * ConfigHelper handles option lookup, listing and priorities. ResolutionOptionReader handles
 * sizes, formats and image counts, ExtensionGetters handles builder, callback and message values,
 * and StringOptionReader handles strings. The only state is the bundle, which getConfig returns.
 * getValue is the one method that adds a step of its own, unboxing a looked-up int.
 */
package app.core2;

import android.util.Pair;
import android.util.Size;

import app.core.NativeBridge;

import java.util.List;
import java.util.Set;

public final class CameraConfigImpl implements ConfigProvider2<UseCase>, StreamConfigurationOptions, StringRewriter<UseCase> {
    /**
     * Key objects for the capture and preview option values. Their names come from
     * NativeBridge.getString when the class loads.
     */
    public static final Option.Key<MessageFilter> CAPTURE_CONFIG_KEY =
            Option.Key.create(NativeBridge.getString(28109), MessageFilter.class);
    public static final Option.Key<PreviewOptions> PREVIEW_CONFIG_KEY =
            Option.Key.create(NativeBridge.getString(28110), PreviewOptions.class);

    /**
     * Set once in the constructor and never replaced. The helpers reach it through getConfig.
     */
    private final OptionsBundle config;

    public CameraConfigImpl(OptionsBundle options) {
        config = options;
    }

    @Override
    public <ValueT> ValueT retrieveOption(Option.Key<ValueT> key) {
        return ConfigHelper.retrieveOption(this, key);
    }

    @Override
    public Option getConfig() {
        return this.config;
    }

    @Override
    public boolean containsOption(Option.Key<?> key) {
        return ConfigHelper.containsOption(this, key);
    }

    @Override
    public Set<Option.Key<?>> listOptions() {
        return ConfigHelper.listOptions(this);
    }

    /**
     * Unlike its neighbours this is not an interface override. It forwards the key and value to
     * ConfigHelper.insertOption and returns that call's result.
     */
    public <ValueT> ValueT insertOption(Option.Key<ValueT> key, ValueT value) {
        return ConfigHelper.insertOption(this, key, value);
    }

    @Override
    public Option.Priority getOptionPriority(Option.Key<?> key) {
        return ConfigHelper.getOptionPriority(this, key);
    }

    /**
     * Size queries map to differently named helpers: clampSize uses getResolutionOrDefault,
     * getNearestSize uses getDefaultResolution, and getLargestSize uses getMaxResolution. Check
     * the helper when changing one of these.
     */
    @Override
    public Size clampSize(Size size) {
        return ResolutionOptionReader.getResolutionOrDefault(this, size);
    }

    @Override
    public Set<Option.Priority> getPriorities(Option.Key<?> key) {
        return ConfigHelper.getPriorities(this, key);
    }

    @Override
    public List<Pair<Integer, Size[]>> filterResolutions(List<Pair<Integer, Size[]>> list) {
        return ResolutionOptionReader.getSupportedResolutions(this, list);
    }

    /**
     * isMirrored answers from ResolutionOptionReader.hasFormat, and getRotation from getFormat.
     */
    @Override
    public boolean isMirrored() {
        return ResolutionOptionReader.hasFormat(this);
    }

    /**
     * Forwards the index to ExtensionGetters.getIntExtension unchanged.
     */
    @Override
    public int normalizeIndex(int index) {
        return ExtensionGetters.getIntExtension(this, index);
    }

    @Override
    public int getRotation() {
        return ResolutionOptionReader.getFormat(this);
    }

    /**
     * Calls intValue on the retrieved value, so a null result for IntSpec.INT_KEY throws
     * NullPointerException.
     */
    @Override
    public int getValue() {
        return retrieveOption(IntSpec.INT_KEY).intValue();
    }

    @Override
    public OptionsConfig resolveOptions(OptionsConfig config) {
        return ExtensionGetters.getOptionsConfigExtension(this, config);
    }

    public void listOptionsWith(String prefix, Option.Handler handler) {
        ConfigHelper.listOptionsWith(this, prefix, handler);
    }

    @Override
    public <ValueT> ValueT retrieveOptionWithPriority(Option.Key<ValueT> key, Option.Priority priority) {
        return ConfigHelper.retrieveOptionWithPriority(this, key, priority);
    }

    @Override
    public RequestConfig.ConfigApplier applyBuilder(RequestConfig.ConfigApplier builder) {
        return ExtensionGetters.getBuilderExtension(this, builder);
    }

    @Override
    public Size getNearestSize(Size size) {
        return ResolutionOptionReader.getDefaultResolution(this, size);
    }

    @Override
    public RequestConfig applySettings(RequestConfig settings) {
        return ExtensionGetters.getTargetConfigExtension(this, settings);
    }

    @Override
    public Message copyState(Message state) {
        return ExtensionGetters.getMessageExtension(this, state);
    }

    @Override
    public Size getLargestSize(Size size) {
        return ResolutionOptionReader.getMaxResolution(this, size);
    }

    @Override
    public String rewriteString(String s) {
        return StringOptionReader.getStringOption(this, s);
    }

    @Override
    public UseCase.Callback resolve(UseCase.Callback callback) {
        return ExtensionGetters.getCallbackExtension(this, callback);
    }

    @Override
    public OptionsConfig.Details withDetails(OptionsConfig.Details builder) {
        return ExtensionGetters.getDetailsExtension(this, builder);
    }

    /**
     * Forwards to ResolutionOptionReader.getMaxImages with the given int.
     */
    @Override
    public int getMappedFormat(int i) {
        return ResolutionOptionReader.getMaxImages(this, i);
    }
}
