/*
 * Protocol-buffer style message with one shared default instance and a single lazily made parser.
 * dynamicMethod is its one dispatch point: it turns a method number into a case through
 * MethodSwitchMap.ordinals and returns a new instance, a builder, schema info, the default
 * instance, the parser or the initialized flag. The static block creates the default instance and
 * registers it with GeneratedMessage3 when the class loads.
 */
package app.core2;

import app.core.NativeBridge;

public  final class MessageProto extends
        GeneratedMessage3<
            MessageProto, MessageProto.Builder> implements
        MessageLiteMarker {
  private static volatile MessageParser<MessageProto> PARSER;
  private static final MessageProto DEFAULT_INSTANCE;

  private int bitField0_;
  private AppInfoProto appInfo_;
  private DeviceInfoProto deviceInfo_;
  private long timestamp_;
  private float ratio_;
  private EventStatusProto eventStatus_;

  private MessageProto() {
  }

  public static final class Builder extends
      GeneratedMessage3.GeneratedBuilder<
          MessageProto, Builder> implements
      MessageLiteMarker {
    public Builder(MethodSwitchMap switchMap) {
      // Every builder starts from the default instance.
      super(MessageProto.getDefaultInstance());
    }
  }

  @Override
  public final Object dynamicMethod(
      int method,
      Object arg0, Object arg1) {
    // method is 1-based; a number outside the ordinals array throws
    // ArrayIndexOutOfBoundsException, and an ordinal outside 1 to 7 throws
    // UnsupportedOperationException.
    switch (MethodSwitchMap.ordinals[method - 1]) {
      case 1: {
        // new mutable instance
        return new MessageProto();
      }
      case 2: {
        // new builder
        return new Builder(null);
      }
      case 3: {
          // message info
          Object[] objects = new Object[] {
            NativeBridge.getString(23287),
            NativeBridge.getString(23288),
            NativeBridge.getString(23289),
            NativeBridge.getString(23290),
            NativeBridge.getString(23291),
            NativeBridge.getString(23292),
          };
          String info =
              "";
          // The returned info bundles the default instance, the info string and the six looked-up
          // strings.
          return new MessageSchemaInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case 4: {
        // default instance
        return DEFAULT_INSTANCE;
      }
      case 5: {
        // parser, created lazily
        MessageParser<MessageProto> parser = PARSER;
        // Double-checked locking: the volatile PARSER lets readers skip the lock once it is set,
        // and the second read under the lock keeps two threads from each creating a parser.
        if (parser == null) {
          synchronized (MessageProto .class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessage3.DefaultInstanceProvider<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      // The message always reports itself initialized, as the byte value 1.
      case 6: {
        // memoized "is initialized"
        return (byte) 1;
      }
      case 7: {
        return null;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }


  static {
    // This runs during class initialization, so DEFAULT_INSTANCE is set before any static method
    // can return it.
    MessageProto defaultInstance = new MessageProto();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessage3.registerDefaultInstance(MessageProto.class, defaultInstance);
  }

  public static MessageProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

}
