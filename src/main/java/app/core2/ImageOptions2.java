/*
 * Defines a message type with a nested ExtraOptions type; each keeps one shared default instance,
 * registered with GeneratedMessage in a static block. All per-type behavior goes through
 * dynamicMethod, which maps a method code through DynamicMethodSwitch.indices. Depending on the
 * code, it creates a new instance or builder, supplies field info, returns the default, lazily
 * builds one shared parser, or reports initialization. Builders start from the default instance.
 */
package app.core2;

import app.core.NativeBridge;

public final class ImageOptions2 extends GeneratedMessage<
    ImageOptions2, ImageOptions2.ImageOptionsBuilder> implements MessageLite {

  /**
   * Volatile, so that a parser published under the class lock is seen fully built by other
   * threads.
   */
  private static volatile ProtoParser<ImageOptions2> PARSER;
  private static final ImageOptions2 defaultInstance = new ImageOptions2();
  private int zzc;
  private ExtraOptions zzd;
  private int zze;
  private FrameTimingStats zzf;

  static {
    GeneratedMessage.registerDefaultInstance(ImageOptions2.class, defaultInstance);
  }

  @Override
  public final Object dynamicMethod(int method, Object arg1, Object arg2) {
    // The code is shifted down by one before indexing, so a code below 1 fails with an array index
    // exception. A table entry outside 1 to 7 falls through to the final throw.
    switch (DynamicMethodSwitch.indices[method - 1]) {
      case 1: {
        return new ImageOptions2();
      }
      case 2: {
        return new ImageOptionsBuilder(null);
      }
      case 3: {
          Object[] objects = new Object[] { NativeBridge.___78(30404), NativeBridge.___78(30405), NativeBridge.___78(30406), NativeBridge.___78(30407) };
          String info =
              "";
        return new MessageInfo(
            defaultInstance, info, objects);
      }
      case 4: {
        return defaultInstance;
      }
      case 5: {
        // Double-checked locking: the volatile field is read once without the lock and checked
        // again under the class lock, so only one parser is ever stored.
        ProtoParser<ImageOptions2> parser = PARSER;
        if (parser == null) {
          synchronized (ImageOptions2.class) {
            parser = PARSER;
            if (parser == null) {
                PARSER = parser =
                  new GeneratedMessage.DefaultParser<ImageOptions2>(defaultInstance);
            }
          }
        }
        return parser;
      }
      case 6: {
        // Reports the message as initialized with the value 1.
        return (byte) 1;
      }
      case 7: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  private ImageOptions2() {}

  public static ImageOptions2 getDefaultInstance() {
    return defaultInstance;
  }

  public static final class ImageOptionsBuilder extends
      GeneratedMessage.GeneratedBuilder<ImageOptions2, ImageOptionsBuilder> implements MessageLite {
    /**
     * The argument is not used; each builder starts from the shared default instance.
     */
    public ImageOptionsBuilder(DynamicMethodSwitch ignored) {
      super(ImageOptions2.getDefaultInstance());
    }
  }

  /**
   * Nested message that follows the same pattern as the outer type, with its own default instance,
   * parser field and dynamicMethod. Its field-info array also carries Constants.VERIFIER alongside
   * the looked-up names.
   */
  public static final class ExtraOptions extends GeneratedMessage<
      ExtraOptions, ExtraOptions.ExtraOptionsBuilder>
    implements MessageLite {

    private static volatile ProtoParser<ExtraOptions> PARSER;
    private static final ExtraOptions defaultInstance = new ExtraOptions();
    private int zzc;
    private int zzd;
    private boolean zze;
    private BarcodeOptions zzf;
    private ProtoConfig zzg;

    static {
      GeneratedMessage.registerDefaultInstance(ExtraOptions.class, defaultInstance);
    }

  @Override
  public final Object dynamicMethod(int method, Object arg1, Object arg2) {
    switch (DynamicMethodSwitch.indices[method - 1]) {
      case 1: {
        return new ExtraOptions();
      }
      case 2: {
        return new ExtraOptionsBuilder(null);
      }
      case 3: {
          Object[] objects = new Object[] { NativeBridge.___78(2920), NativeBridge.___78(2921), Constants.VERIFIER, NativeBridge.___78(2922), NativeBridge.___78(2923), NativeBridge.___78(2924) };
          String info =
              "";
        return new MessageInfo(
            defaultInstance, info, objects);
      }
      case 4: {
        return defaultInstance;
      }
      case 5: {
        ProtoParser<ExtraOptions> parser = PARSER;
        if (parser == null) {
          synchronized (ExtraOptions.class) {
            parser = PARSER;
            if (parser == null) {
                // Same double-checked creation as the outer parser, but it locks on the nested
                // class, so the two parsers are guarded separately.
                PARSER = parser =
                  new GeneratedMessage.DefaultParser<ExtraOptions>(defaultInstance);
            }
          }
        }
        return parser;
      }
      case 6: {
        return (byte) 1;
      }
      case 7: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

    private ExtraOptions() {}

    public static ExtraOptions getDefaultInstance() {
      return defaultInstance;
    }

  public static final class ExtraOptionsBuilder extends
      GeneratedMessage.GeneratedBuilder<ExtraOptions, ExtraOptionsBuilder> implements MessageLite {
    public ExtraOptionsBuilder(DynamicMethodSwitch ignored) {
      super(ExtraOptions.getDefaultInstance());
    }
  }
  }
}
