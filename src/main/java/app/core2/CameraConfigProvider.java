package app.core2;

import android.util.Pair;
import android.util.Size;

import app.core.NativeBridge;

import java.util.List;
import java.util.Set;

/**
 * Camera config view over a single option store; apart from the fixed format, every method hands
 * this object to a shared helper, so behaviour comes from the stored options.
 */
public final class CameraConfigProvider implements ConfigProvider<ConfigBuilder>, StreamConfigurationOptions, NamedSessionConfig {

    private final OptionStore optionStore;
    /**
     * Integer option keys whose names are resolved at class load time; they are static, so every
     * instance shares the same keys.
     */
    public static final Option.Key<Integer> intOption1;
    public static final Option.Key<Integer> intOption2;
    public static final Option.Key<Integer> intOption3;
    public static final Option.Key<Integer> intOption4;
    public static final Option.Key<Integer> intOption5;
    public static final Option.Key<Integer> intOption6;
    public static final Option.Key<Integer> intOption7;
    public static final Option.Key<Integer> intOption8;

    static {
        intOption1 = Option.Key.create(NativeBridge.getString(4235), int.class);
        intOption2 = Option.Key.create(NativeBridge.getString(4236), int.class);
        intOption3 = Option.Key.create(NativeBridge.getString(4237), int.class);
        intOption4 = Option.Key.create(NativeBridge.getString(4238), int.class);
        intOption5 = Option.Key.create(NativeBridge.getString(4239), int.class);
        intOption6 = Option.Key.create(NativeBridge.getString(4240), int.class);
        intOption7 = Option.Key.create(NativeBridge.getString(4241), int.class);
        intOption8 = Option.Key.create(NativeBridge.getString(4242), int.class);
    }

    public CameraConfigProvider(OptionStore optionStore) {
        this.optionStore = optionStore;
    }

    @Override
    public Option.Priority getOptionPriority(Option.Key<?> k) {
        return OptionUtils.priorityOf(this, k);
    }

    @Override
    public CameraState applyCameraState(CameraState cameraState) {
        return ExtensionGetters.getMessageExtension(this, cameraState);
    }

    /**
     * A constant format that ignores the option store, so it cannot be changed through options.
     */
    @Override
    public int getFormat() {
        return 34;
    }

    @Override
    public int getMappedFormat(int i) {
        return CameraHelper.getMappedFormat(this, i);
    }

    @Override
    public int getFormatOrdinal(int value) {
        return ExtensionGetters.getIntExtension(this, value);
    }

    @Override
    public List<Pair<Integer, Size[]>> filterResolutions(List<Pair<Integer, Size[]>> list) {
        return CameraHelper.filterResolutions(this, list);
    }

    @Override
    public Size getNearestSize(Size s) {
        return CameraHelper.getNearestSize(this, s);
    }

    @Override
    public Size getLargestSize(Size s) {
        return CameraHelper.getLargestSize(this, s);
    }

    @Override
    public Size clampSize(Size s) {
        return CameraHelper.clampSize(this, s);
    }

    @Override
    public int getRotation() {
        return CameraHelper.getRotation(this);
    }

    @Override
    public boolean isMirrored() {
        return CameraHelper.isMirrored(this);
    }

    @Override
    public void insertMarker(String name, Option.Marker marker) {
        OptionUtils.insertMarker(this, name, marker);
    }

    @Override
    public OptionsConfig applyCaptureRequest(OptionsConfig instance) {
        return ExtensionGetters.getOptionsExtension(this, instance);
    }

    @Override
    public SessionOptions.Config applySessionConfig(SessionOptions.Config c) {
        return SessionHelper.applyConfig(this, c);
    }

    @Override
    public TargetConfig applyDeviceConfig(TargetConfig t) {
        return ExtensionGetters.getTargetExtension(this, t);
    }

    @Override
    public TargetConfig.Builder applyCallback(TargetConfig.Builder b) {
        return ExtensionGetters.getBuilderExtension(this, b);
    }

    @Override
    public OptionsConfig.Builder applyRequestOptions(OptionsConfig.Builder b) {
        return ExtensionGetters.getOptionsBuilderExtension(this, b);
    }

    /**
     * Returns the backing store that the helper calls read through this object.
     */
    @Override
    public Option getConfig() {
        return optionStore;
    }

    @Override
    public <ValueT> ValueT retrieveOption(Option.Key<ValueT> key) {
        return OptionUtils.retrieveValue(this, key);
    }

    @Override
    public Set<Option.Key<?>> listOptionKeys() {
        return OptionUtils.listKeys(this);
    }

    @Override
    public <ValueT> ValueT retrieveOptionAt(Option.Key<ValueT> key, Option.Priority priority) {
        return OptionUtils.retrieveAt(this, key, priority);
    }

    @Override
    public Set<Option.Priority> listOptionPriorities(Option.Key<?> key) {
        return OptionUtils.listPriorities(this, key);
    }

    @Override
    public boolean containsOption(Option.Key<?> key) {
        return OptionUtils.containsKey(this, key);
    }

    /**
     * The value is inserted into this config, so later retrieve calls through this object may see
     * it.
     */
    @Override
    public <ValueT> ValueT insertOption(Option.Key<ValueT> key, ValueT value) {
        return OptionUtils.insertValue(this, key, value);
    }

    @Override
    public String rewriteString(String value) {
        return StringHelper.rewrite(this, value);
    }
}
