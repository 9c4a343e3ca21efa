/*
 * Defines a ProtoLiteMessage subclass with one shared default instance, registered with
 * ProtoLiteMessage when the class initializes. The runtime drives it through dynamicMethod, which
 * maps a method number through MethodSwitch.ordinals to a small set of operations: creating an
 * instance or builder, describing the fields for MessageInfo, and returning the default instance
 * or a lazily built parser.
 */
package app.core2;

import app.core.NativeBridge;

public final class
FrameRequest
    extends
    ProtoLiteMessage<FrameRequest,
        FrameRequest.FrameRequestBuilder>
    implements MessageOrBuilder {
  private FrameRequest() {}
  private int zzc;
  private HeaderMessage zzd;
  private BodyMessage zze;
  private ImageMetadata zzf;
  public static FrameRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      int method, Object arg0, Object arg1) {
    // method is numbered from 1; any ordinal the switch does not list falls through to
    // UnsupportedOperationException.
    switch (MethodSwitch.ordinals[method - 1]) {
      case 1: {
        return new FrameRequest();
      }
      case 2: {
        return new FrameRequestBuilder(null);
      }
      case 3: {
        Object[] objects = new Object[] {
          NativeBridge.lookup(14597),
          NativeBridge.lookup(14598),
          NativeBridge.lookup(14599),
          NativeBridge.lookup(14600),
        };
        String info =
            "";
        return new MessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 4: {
        return DEFAULT_INSTANCE;
      }
      case 5: {
        ProtoParser<FrameRequest> parser = PARSER;
        // Double-checked locking: the volatile PARSER is read again inside the class lock, so two
        // racing first calls still create only one parser.
        if (parser == null) {
          synchronized (FrameRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new ProtoLiteMessage.DefaultParser<FrameRequest>(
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
  public static final class FrameRequestBuilder extends
      ProtoLiteMessage.BaseBuilder<FrameRequest, FrameRequestBuilder> implements
      MessageOrBuilder {
    public FrameRequestBuilder(MethodSwitch marker) {
      super(DEFAULT_INSTANCE);
    }
  }

  static {
    // The static final DEFAULT_INSTANCE has no initializer, so this block is what assigns it,
    // before getDefaultInstance can return it.
    FrameRequest defaultInstance = new FrameRequest();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoLiteMessage.registerDefaultInstance(
        FrameRequest.class, defaultInstance);
  }
  private static final FrameRequest DEFAULT_INSTANCE;
  private static volatile ProtoParser<FrameRequest> PARSER;
}
