/*
 * Message type holding int fields and a nested ConfigBlock. A single default instance is created
 * when the class loads and is registered in a static block. dispatch answers numbered requests for
 * a new instance, a builder, field info, the default instance and a lazily created parser.
 */
package app.core2;

import app.core.NativeBridge;

public final class ConfigProto3 extends GeneratedMessage3<ConfigProto3, ConfigProto3.ConfigProtoBuilder> implements MessageLiteMarker {

  private static final ConfigProto3 DEFAULT_INSTANCE = new ConfigProto3();
  private static volatile MessageParser<ConfigProto3> PARSER;

  private int flags;
  private int version_;
  private ConfigBlock config_;

  public static ConfigProto3 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private ConfigProto3() {
  }

  @Override
  public final Object dispatch(int method, Object arg1, Object arg2) {
    // method is 1-based, since it is looked up in MethodToInvoke.switchMap at method - 1. Any case
    // other than 1 to 7 throws UnsupportedOperationException.
    switch (MethodToInvoke.switchMap[method - 1]) {
      case 1:
        return new ConfigProto3();
      case 2:
        return new ConfigProtoBuilder(null);
      case 3:
        Object[] objects = new Object[]{
          NativeBridge.___78(1606), NativeBridge.___78(1607), NativeBridge.___78(1608), DefaultInstance.INSTANCE};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 4:
        return DEFAULT_INSTANCE;
      case 5:
        MessageParser<ConfigProto3> parser = PARSER;
        if (parser == null) {
          // Double-checked locking on the class, together with the volatile field, gives all
          // concurrent callers one parser instance.
          synchronized (ConfigProto3.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessage3.DefaultInstanceProvider<ConfigProto3>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case 6:
        return (byte) 1;
      case 7:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static {
    // Static initializers run in source order, so DEFAULT_INSTANCE is already assigned and
    // non-null when it is registered here.
    GeneratedMessage3.registerDefaultInstance(ConfigProto3.class, DEFAULT_INSTANCE);
  }

  public static final class ConfigProtoBuilder
      extends GeneratedMessage3.GeneratedBuilder<ConfigProto3, ConfigProtoBuilder> implements MessageLiteMarker {
    public ConfigProtoBuilder(MethodToInvoke ignore) {
      super(ConfigProto3.getDefaultInstance());
    }
  }

}
