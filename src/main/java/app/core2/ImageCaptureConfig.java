/*
 * Exposes a camera use case's options, read from an OptionsBundle that getConfig returns. The
 * other methods delegate, directly or through retrieveOption, to static helpers (ConfigHelper,
 * ResolutionOptionReader, ExtensionGetters, StringOptionReader), passing this so the helpers read
 * from the bundle through the interfaces implemented here. The public Option.Key constants
 * identify entries, each typed by the class given when it is created.
 */
package app.core2;

import android.util.Pair;
import android.util.Size;

import app.core.NativeBridge;

import java.util.List;
import java.util.Set;

public final class ImageCaptureConfig
   implements ConfigProvider2<UseCase>,
   StreamConfigurationOptions,
   ExecutorProvider2 {
   /**
    * The first two keys are typed with the primitive int.class, while maxImages and bufferCount
    * use Integer.class; each key carries the class it was created with.
    */
   public static final Option.Key<Integer> targetRotation = Option.Key.create(NativeBridge.___78(3469), int.class);
   public static final Option.Key<Integer> flashMode = Option.Key.create(NativeBridge.___78(3470), int.class);
   public static final Option.Key<EntryListProvider> captureType = Option.Key.create(NativeBridge.___78(3471), EntryListProvider.class);
   public static final Option.Key<PreviewOptions> resolutionSelector = Option.Key.create(NativeBridge.___78(3472), PreviewOptions.class);
   public static final Option.Key<Integer> maxImages = Option.Key.create(NativeBridge.___78(3473), Integer.class);
   public static final Option.Key<Integer> bufferCount = Option.Key.create(NativeBridge.___78(3474), Integer.class);
   public static final Option.Key<ResultFactory> cameraSelector = Option.Key.create(NativeBridge.___78(3475), ResultFactory.class);
   /**
    * Every read resolves against this bundle; no method here replaces it.
    */
   private final OptionsBundle config;

   public ImageCaptureConfig(OptionsBundle config) {
      this.config = config;
   }

   @Override
   public <ValueT> ValueT retrieveOption(Option.Key<ValueT> id) {
      // The unchecked cast relies on the stored value matching the key's type. A mismatch surfaces
      // as ClassCastException where the caller uses the result.
      return (ValueT) ConfigHelper.retrieveOption(this, id);
   }

   @Override
   public Option getConfig() {
      return this.config;
   }

   @Override
   public boolean containsOption(Option.Key<?> id) {
      return ConfigHelper.containsOption(this, id);
   }

   @Override
   public Set<Option.Key<?>> listOptions() {
      return ConfigHelper.listOptions(this);
   }

   @Override
   public <ValueT> ValueT retrieveOption(Option.Key<ValueT> id, ValueT valueIfMissing) {
      return (ValueT) ConfigHelper.retrieveOption(this, id, valueIfMissing);
   }

   @Override
   public Option.Priority getOptionPriority(Option.Key<?> id) {
      return ConfigHelper.getOptionPriority(this, id);
   }

   @Override
   public Size clampSize(Size resolution) {
      // The method names here differ from the helper names they call, so the meaning of each
      // result is set by the helper, not by the override's name.
      return ResolutionOptionReader.getResolutionOrDefault(this, resolution);
   }

   @Override
   public Set<Option.Priority> getPriorities(Option.Key<?> id) {
      return ConfigHelper.getPriorities(this, id);
   }

   @Override
   public List<Pair<Integer, Size[]>> filterResolutions(List<Pair<Integer, Size[]>> resolutions) {
      return ResolutionOptionReader.getSupportedResolutions(this, resolutions);
   }

   @Override
   public boolean isMirrored() {
      // Answered by ResolutionOptionReader.hasFormat.
      return ResolutionOptionReader.hasFormat(this);
   }

   @Override
   public int normalizeIndex(int rotationDegrees) {
      // The int argument is forwarded unchanged to getIntExtension as its fallback.
      return ExtensionGetters.getIntExtension(this, rotationDegrees);
   }

   @Override
   public int getRotation() {
      return ResolutionOptionReader.getFormat(this);
   }

   @Override
   public int getValue() {
      // The value is unboxed to int, so a null returned for IntSpec.INT_KEY throws
      // NullPointerException here.
      return this.retrieveOption(IntSpec.INT_KEY);
   }

   @Override
   public OptionsConfig resolveOptions(OptionsConfig base) {
      return ExtensionGetters.getOptionsConfigExtension(this, base);
   }

   public void insertOption(String targetTag, Option.Handler valueBuilder) {
      // Forwards the tag and handler to ConfigHelper.listOptionsWith; nothing is stored here.
      ConfigHelper.listOptionsWith(this, targetTag, valueBuilder);
   }

   @Override
   public <ValueT> ValueT retrieveOptionWithPriority(Option.Key<ValueT> id, Option.Priority priority) {
      return (ValueT) ConfigHelper.retrieveOptionWithPriority(this, id, priority);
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
      return ExtensionGetters.getTargetConfigExtension(this, original);
   }

   @Override
   public Message copyState(Message builder) {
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
      return ExtensionGetters.getCallbackExtension(this, previous);
   }

   @Override
   public OptionsConfig.Details withDetails(OptionsConfig.Details original) {
      return ExtensionGetters.getDetailsExtension(this, original);
   }

   @Override
   public int getMappedFormat(int originalFormat) {
      // Forwards originalFormat to getMaxImages, which decides what the returned number means.
      return ResolutionOptionReader.getMaxImages(this, originalFormat);
   }
}
