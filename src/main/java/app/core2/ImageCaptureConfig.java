package app.core2;

import android.util.Pair;
import android.util.Size;

import app.core.NativeBridge;

import java.util.List;
import java.util.Set;

/**
 * Read-only view over an OptionBundle. Every method passes this to a shared reader or getter
 * helper, so behaviour is defined there, not in this class.
 */
public final class ImageCaptureConfig
   implements ConfigProvider2<Repository>,
   StreamConfigurationOptions,
   ExecutorProvider2 {
   /**
    * Each key is built from a name and a value class. targetRotation and flashMode declare
    * int.class, while maxImages and bufferCount declare Integer.class.
    */
   public static final OptionConfig.Option<Integer> targetRotation = OptionConfig.Option.create(NativeBridge.___78(3469), int.class);
   public static final OptionConfig.Option<Integer> flashMode = OptionConfig.Option.create(NativeBridge.___78(3470), int.class);
   public static final OptionConfig.Option<EntryListProvider> captureType = OptionConfig.Option.create(NativeBridge.___78(3471), EntryListProvider.class);
   public static final OptionConfig.Option<SelectorSpec> resolutionSelector = OptionConfig.Option.create(NativeBridge.___78(3472), SelectorSpec.class);
   public static final OptionConfig.Option<Integer> maxImages = OptionConfig.Option.create(NativeBridge.___78(3473), Integer.class);
   public static final OptionConfig.Option<Integer> bufferCount = OptionConfig.Option.create(NativeBridge.___78(3474), Integer.class);
   public static final OptionConfig.Option<ResultFactory> cameraSelector = OptionConfig.Option.create(NativeBridge.___78(3475), ResultFactory.class);
   private final OptionBundle config;

   /**
    * The bundle is kept by reference and not copied, so later changes to it are visible through
    * getConfig() and every lookup.
    */
   public ImageCaptureConfig(OptionBundle config) {
      this.config = config;
   }

   @Override
   public <ValueT> ValueT retrieveOption(OptionConfig.Option<ValueT> id) {
      return (ValueT) ConfigReader.retrieveOption(this, id);
   }

   @Override
   public OptionConfig getConfig() {
      return this.config;
   }

   @Override
   public boolean containsOption(OptionConfig.Option<?> id) {
      return ConfigReader.containsOption(this, id);
   }

   @Override
   public Set<OptionConfig.Option<?>> listOptions() {
      return ConfigReader.listOptions(this);
   }

   @Override
   public <ValueT> ValueT retrieveOptionOrDefault(OptionConfig.Option<ValueT> id, ValueT valueIfMissing) {
      return (ValueT) ConfigReader.retrieveOptionOrDefault(this, id, valueIfMissing);
   }

   @Override
   public OptionConfig.Priority getOptionPriority(OptionConfig.Option<?> id) {
      return ConfigReader.getOptionPriority(this, id);
   }

   @Override
   public Size clampSize(Size resolution) {
      return ResolutionOptionReader.getResolutionOrDefault(this, resolution);
   }

   @Override
   public Set<OptionConfig.Priority> getOptionPriorities(OptionConfig.Option<?> id) {
      return ConfigReader.getPriorities(this, id);
   }

   @Override
   public List<Pair<Integer, Size[]>> filterResolutions(List<Pair<Integer, Size[]>> resolutions) {
      return ResolutionOptionReader.getSupportedResolutions(this, resolutions);
   }

   @Override
   public boolean isMirrored() {
      return ResolutionOptionReader.hasFormat(this);
   }

   @Override
   public int normalizeIndex(int rotationDegrees) {
      return ExtensionGetters.getIntExtension(this, rotationDegrees);
   }

   @Override
   public int getRotation() {
      return ResolutionOptionReader.getFormat(this);
   }

   @Override
   public int getValue() {
      return this.retrieveOption(IntSpec.INT_KEY);
   }

   @Override
   public OptionsConfig resolveOptions(OptionsConfig base) {
      return ExtensionGetters.getOptionsConfig(this, base);
   }

   @Override
   public void insertOption(String targetTag, OptionConfig.Matcher valueBuilder) {
      ConfigReader.insertOption(this, targetTag, valueBuilder);
   }

   @Override
   public <ValueT> ValueT retrieveOptionWithPriority(OptionConfig.Option<ValueT> id, OptionConfig.Priority priority) {
      return (ValueT) ConfigReader.retrieveOptionWithPriority(this, id, priority);
   }

   @Override
   public RequestConfig.ConfigApplier applyBuilder(RequestConfig.ConfigApplier original) {
      return ExtensionGetters.getBuilderExtension(this, original);
   }

   @Override
   public Size getNearestSize(Size resolution) {
      return ResolutionOptionReader.getDefaultResolution(this, resolution);
   }

   @Override
   public RequestConfig applySettings(RequestConfig original) {
      return ExtensionGetters.getRequestConfig(this, original);
   }

   @Override
   public StateBuilder copyState(StateBuilder builder) {
      return ExtensionGetters.getMessageExtension(this, builder);
   }

   @Override
   public Size getLargestSize(Size defaultResolution) {
      return ResolutionOptionReader.getMaxResolution(this, defaultResolution);
   }

   @Override
   public String rewriteString(String original) {
      return StringOptionReader.getStringOption(this, original);
   }

   @Override
   public UseCase.Callback resolve(UseCase.Callback previous) {
      return CallbackOptionReader.getCallback(this, previous);
   }

   @Override
   public OptionsConfig.Details withDetails(OptionsConfig.Details original) {
      return ExtensionGetters.getOptionsDetails(this, original);
   }

   @Override
   public int getMappedFormat(int originalFormat) {
      return ResolutionOptionReader.getMaxImages(this, originalFormat);
   }
}
