/*
 * Defines a ProtoLiteMessage subclass with a shared default instance that is registered at class
 * initialization. dynamicMethod is its single entry point for the runtime: after mapping the
 * method number through MethodSwitch.ordinals, it returns a new message or builder, the
 * MessageInfo field description built from three looked-up names, the default instance, a lazily
 * created parser, or a fixed byte.
 */
package app.core2;

import app.core.NativeBridge;

public final class
ImageConfig
    extends
    ProtoLiteMessage<ImageConfig,
        ImageConfig.ConfigBuilder>
    implements MessageOrBuilder {
  private ImageConfig() {}
  private int zzc;
  private HeaderMessage zzd;
  private ImageMetadata zze;
  public static ImageConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      int method, Object arg0, Object arg1) {
    // Method numbers start at 1; any ordinal the switch does not list ends in
    // UnsupportedOperationException.
    switch (MethodSwitch.ordinals[method - 1]) {
      case 1: {
        return new ImageConfig();
      }
      case 2: {
        return new ConfigBuilder(null);
      }
      case 3: {
        Object[] objects = new Object[] {
          NativeBridge.lookup(10553),
          NativeBridge.lookup(10554),
          NativeBridge.lookup(10555),
        };
        String info =
            "";
        return new MessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 4: {
        return DEFAULT_INSTANCE;
      }
      case 5: {
        ProtoParser<ImageConfig> parser = PARSER;
        // PARSER is volatile and read again under the class lock, so concurrent first calls create
        // exactly one parser.
        if (parser == null) {
          synchronized (ImageConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new ProtoLiteMessage.DefaultParser<ImageConfig>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case 6: {
        return Byte.valueOf((byte) 1);
      }
      case 7: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }
  public static final class ConfigBuilder extends
      ProtoLiteMessage.BaseBuilder<ImageConfig, ConfigBuilder> implements
      MessageOrBuilder {
    /**
     * The marker argument is ignored; every builder starts from DEFAULT_INSTANCE.
     */
    public ConfigBuilder(MethodSwitch marker) {
      super(DEFAULT_INSTANCE);
    }
  }

  static {
    ImageConfig defaultInstance = new ImageConfig();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoLiteMessage.registerDefaultInstance(
        ImageConfig.class, defaultInstance);
  }
  private static final ImageConfig DEFAULT_INSTANCE;
  private static volatile ProtoParser<ImageConfig> PARSER;
}
