/*
 * Protocol-buffer style message holding a profile, flags, two longs and a list of profile entries,
 * with one shared default instance and a single lazily made parser. dynamicMethod is its one
 * dispatch point: MethodSwitchMap4.ordinals turns the method number into a case that returns a new
 * instance, a builder, schema info, the default instance, the parser or the initialized flag. The
 * static block creates and registers the default instance with GeneratedMessage4 when the class
 * loads.
 */
package app.core2;

import app.core.NativeBridge;

public  final class MessageProtoTwo extends
                   GeneratedMessage4<
                           MessageProtoTwo, MessageProtoTwo.Builder> implements
                   MessageOrBuilderMarker {
  private static volatile MessageParser4<MessageProtoTwo> PARSER;
  private static final MessageProtoTwo DEFAULT_INSTANCE;

  private int bitField0_;
  private ProfileMessage profile_;
  private int flags_;
  private long timestamp_;
  private long count_;
  private ProtoList<ProfileEntry> entries_;

  private MessageProtoTwo() {
    // entries_ starts as an empty list, so a new instance, including the default one, never begins
    // with a null list.
    entries_ = ProtoLists2.emptyList();
  }

  public static final class Builder extends
      GeneratedMessage4.Builder<
          MessageProtoTwo, Builder> implements
      MessageOrBuilderMarker {
    public Builder(MethodSwitchMap4 switchMap) {
      // Every builder starts from the default instance.
      super(MessageProtoTwo.getDefaultInstance());
    }
  }

  @Override
  public final Object dynamicMethod(
      int method,
      Object arg0, Object arg1) {
    // method is 1-based; a number outside the ordinals array throws
    // ArrayIndexOutOfBoundsException, and an ordinal outside 1 to 7 throws
    // UnsupportedOperationException.
    switch (MethodSwitchMap4.ordinals[method - 1]) {
      case 1: {
        // new mutable instance
        return new MessageProtoTwo();
      }
      case 2: {
        // new builder
        return new Builder(null);
      }
      case 3: {
          // message info
          Object[] objects = new Object[] {
            NativeBridge.getString(29971),
            NativeBridge.getString(29972),
            NativeBridge.getString(29973),
            Flags.verifier,
            NativeBridge.getString(29974),
            NativeBridge.getString(29975),
            NativeBridge.getString(29976),
            ProfileEntry.class,
          };
          String info =
              "";
          // The info objects mix looked-up strings with Flags.verifier and the ProfileEntry class,
          // and are handed over together with the default instance.
          return new MessageSchemaInfo4(
              DEFAULT_INSTANCE, info, objects);
      }
      case 4: {
        // default instance
        return DEFAULT_INSTANCE;
      }
      case 5: {
        // parser, created lazily
        MessageParser4<MessageProtoTwo> parser = PARSER;
        // Double-checked locking: the volatile PARSER lets readers skip the lock once it is set,
        // and the second read under the lock keeps two threads from each creating a parser.
        if (parser == null) {
          synchronized (MessageProtoTwo .class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessage4.DefaultParser<>(DEFAULT_INSTANCE);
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
    MessageProtoTwo defaultInstance = new MessageProtoTwo();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessage4.registerDefaultInstance(MessageProtoTwo.class, defaultInstance);
  }

  public static MessageProtoTwo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

}
