/*
 * Message type with an int sessionId_, a nested DeviceInfoProto, a ScanStatus and several int
 * fields, handled through the same dispatch protocol as the other GeneratedMessage3 types. The
 * default instance is built once and registered when the class loads. Dispatch case 4 and
 * getDefaultInstance both return it, and case 5 builds a single parser from it on the first
 * request.
 */
package app.core2;

import app.core.NativeBridge;

public final class ScanSession3 extends GeneratedMessage3<ScanSession3, ScanSession3.ScanSessionBuilder> implements MessageLiteMarker {

  private static final ScanSession3 DEFAULT_INSTANCE = new ScanSession3();
  private static volatile MessageParser<ScanSession3> PARSER;

  private int flags;
  private int sessionId_;
  private DeviceInfoProto info_;
  private ScanStatus status_;
  private int retries_;
  private int startMs_;
  private int durationMs_;
  private int errors_;
  private int endMs_;

  public static ScanSession3 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private ScanSession3() {
  }

  @Override
  public final Object dispatch(int method, Object arg1, Object arg2) {
    switch (MethodToInvoke.switchMap[method - 1]) {
      case 1:
        return new ScanSession3();
      case 2:
        return new ScanSessionBuilder(null);
      case 3:
        // The info array mixes string entries with ScanTag.INSTANCE and is passed to
        // RawMessageInfo together with the default instance.
        Object[] objects = new Object[]{
          NativeBridge.___78(30937), NativeBridge.___78(30938), NativeBridge.___78(30939), NativeBridge.___78(30940),
          NativeBridge.___78(30941), NativeBridge.___78(30942), NativeBridge.___78(30943), NativeBridge.___78(30944), ScanTag.INSTANCE, NativeBridge.___78(30945)};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 4:
        return DEFAULT_INSTANCE;
      case 5:
        MessageParser<ScanSession3> parser = PARSER;
        // The unsynchronized read lets later calls return the cached parser without taking the
        // lock.
        if (parser == null) {
          synchronized (ScanSession3.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessage3.DefaultInstanceProvider<ScanSession3>(DEFAULT_INSTANCE);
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
    GeneratedMessage3.registerDefaultInstance(ScanSession3.class, DEFAULT_INSTANCE);
  }

  public static final class ScanSessionBuilder
      extends GeneratedMessage3.GeneratedBuilder<ScanSession3, ScanSessionBuilder> implements MessageLiteMarker {
    public ScanSessionBuilder(MethodToInvoke ignore) {
      // Ignores its argument and starts from the default instance.
      super(ScanSession3.getDefaultInstance());
    }
  }

}
