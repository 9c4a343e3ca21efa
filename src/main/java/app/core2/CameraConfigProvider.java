/*
 * Serves camera configuration and answers most queries of its two interfaces through static
 * helpers (ConfigHelper, ExtensionGetters, ResolutionOptionReader, StringOptionReader), passing
 * this provider as the first argument. The provider keeps only the OptionsBundle given to its
 * constructor, which getConfig hands out, plus eight integer option keys shared by all instances.
 * Method names often differ from the helpers they call, as with getRotation calling getFormat, so
 * each helper decides what the result means.
 */
package app.core2;

import android.util.Pair;
import android.util.Size;

import app.core.NativeBridge;

import java.util.List;
import java.util.Set;

public final class CameraConfigProvider implements ConfigProvider2<UseCase>, StreamConfigurationOptions {

    private final OptionsBundle optionStore;
    public static final Option.Key<Integer> intOption1;
    public static final Option.Key<Integer> intOption2;
    public static final Option.Key<Integer> intOption3;
    public static final Option.Key<Integer> intOption4;
    public static final Option.Key<Integer> intOption5;
    public static final Option.Key<Integer> intOption6;
    public static final Option.Key<Integer> intOption7;
    public static final Option.Key<Integer> intOption8;

    static {
        // Built once at class initialization from strings resolved through NativeBridge; each key
        // is typed to int, so values stored under them are Integers.
        intOption1 = Option.Key.create(NativeBridge.getString(4235), int.class);
        intOption2 = Option.Key.create(NativeBridge.getString(4236), int.class);
        intOption3 = Option.Key.create(NativeBridge.getString(4237), int.class);
        intOption4 = Option.Key.create(NativeBridge.getString(4238), int.class);
        intOption5 = Option.Key.create(NativeBridge.getString(4239), int.class);
        intOption6 = Option.Key.create(NativeBridge.getString(4240), int.class);
        intOption7 = Option.Key.create(NativeBridge.getString(4241), int.class);
        intOption8 = Option.Key.create(NativeBridge.getString(4242), int.class);
    }

    public CameraConfigProvider(OptionsBundle optionStore) {
        this.optionStore = optionStore;
    }

    @Override
    public Option.Priority getOptionPriority(Option.Key<?> k) {
        // Priority, retrieval, listing and insertion calls below all pass this provider to
        // ConfigHelper instead of reading optionStore in place.
        return ConfigHelper.getOptionPriority(this, k);
    }

    @Override
    public Message copyState(Message cameraState) {
        return ExtensionGetters.getMessageExtension(this, cameraState);
    }

    @Override
    public int getValue() {
        // Returns the fixed value 34 for every instance, whatever options are stored.
        return 34;
    }

    @Override
    public int getMappedFormat(int i) {
        // The result comes from getMaxImages, not from any format mapping in this class, and the
        // given int is passed on unchanged.
        return ResolutionOptionReader.getMaxImages(this, i);
    }

    @Override
    public int normalizeIndex(int value) {
        return ExtensionGetters.getIntExtension(this, value);
    }

    @Override
    public List<Pair<Integer, Size[]>> filterResolutions(List<Pair<Integer, Size[]>> list) {
        return ResolutionOptionReader.getSupportedResolutions(this, list);
    }

    @Override
    public Size getNearestSize(Size s) {
        return ResolutionOptionReader.getDefaultResolution(this, s);
    }

    @Override
    public Size getLargestSize(Size s) {
        return ResolutionOptionReader.getMaxResolution(this, s);
    }

    @Override
    public Size clampSize(Size s) {
        return ResolutionOptionReader.getResolutionOrDefault(this, s);
    }

    @Override
    public int getRotation() {
        // The rotation is whatever getFormat reads for this provider, and isMirrored below returns
        // hasFormat's answer.
        return ResolutionOptionReader.getFormat(this);
    }

    @Override
    public boolean isMirrored() {
        return ResolutionOptionReader.hasFormat(this);
    }

    public void insertMarker(String name, Option.Handler marker) {
        ConfigHelper.listOptionsWith(this, name, marker);
    }

    @Override
    public OptionsConfig resolveOptions(OptionsConfig instance) {
        return ExtensionGetters.getOptionsConfigExtension(this, instance);
    }

    @Override
    public UseCase.Callback resolve(UseCase.Callback c) {
        return ExtensionGetters.getCallbackExtension(this, c);
    }

    @Override
    public RequestConfig applySettings(RequestConfig t) {
        return ExtensionGetters.getTargetConfigExtension(this, t);
    }

    @Override
    public RequestConfig.ConfigApplier applyBuilder(RequestConfig.ConfigApplier b) {
        return ExtensionGetters.getBuilderExtension(this, b);
    }

    @Override
    public OptionsConfig.Details withDetails(OptionsConfig.Details b) {
        return ExtensionGetters.getDetailsExtension(this, b);
    }

    @Override
    public Option getConfig() {
        // Returns the same bundle reference given to the constructor, typed as Option.
        return optionStore;
    }

    @Override
    public <ValueT> ValueT retrieveOption(Option.Key<ValueT> key) {
        return ConfigHelper.retrieveOption(this, key);
    }

    @Override
    public Set<Option.Key<?>> listOptions() {
        return ConfigHelper.listOptions(this);
    }

    @Override
    public <ValueT> ValueT retrieveOptionWithPriority(Option.Key<ValueT> key, Option.Priority priority) {
        return ConfigHelper.retrieveOptionWithPriority(this, key, priority);
    }

    @Override
    public Set<Option.Priority> getPriorities(Option.Key<?> key) {
        return ConfigHelper.getPriorities(this, key);
    }

    @Override
    public boolean containsOption(Option.Key<?> key) {
        return ConfigHelper.containsOption(this, key);
    }

    public <ValueT> ValueT insertOption(Option.Key<ValueT> key, ValueT value) {
        return ConfigHelper.insertOption(this, key, value);
    }

    @Override
    public String rewriteString(String value) {
        // String rewriting goes to StringOptionReader.getStringOption, the only StringOptionReader
        // call in this class.
        return StringOptionReader.getStringOption(this, value);
    }
}
