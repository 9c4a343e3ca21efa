/*
 * Defines a generated protobuf-lite style message with an int field and three option sub-messages.
 * It also defines a builder that starts from the shared default instance. The runtime reaches the
 * message through dispatch, which returns the item a method code selects: a new instance, a
 * builder, field metadata, the default instance or a lazily created parser.
 */
package app.core2;

import app.core.NativeBridge;

public final class ProtoMessage10
    extends GeneratedMessage<ProtoMessage10, ProtoMessage10.Builder>
    implements MessageLite {
  public static final class Builder
      extends GeneratedMessage.GeneratedBuilder<ProtoMessage10, ProtoMessage10.Builder>
      implements MessageLite {
    public Builder(ProtoSwitchMap marker) {
      super(ProtoMessage10.getDefaultInstance());
    }
  }

  private ProtoMessage10() {}

  // Field names are resolved reflectively through the message info.
  private int zzc;
  private SourceOptions zzd;
  private ImageOptions zze;
  private DetectorOptions zzf;

  public static ProtoMessage10 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dispatch(int method, Object arg0, Object arg1) {
    // The incoming code is shifted by one to index ProtoSwitchMap.methodIndex, so a code of 0
    // throws ArrayIndexOutOfBoundsException. Unmapped results reach the default case and throw
    // UnsupportedOperationException.
    switch (ProtoSwitchMap.methodIndex[method - 1]) {
      case 1:
        return new ProtoMessage10();
      case 2:
        return new ProtoMessage10.Builder(null);
      case 3:
        {
          // The four entries are the field names listed for the message info, given in the order
          // the runtime expects.
          Object[] fields = {
            NativeBridge.___78(28344),
            NativeBridge.___78(28345),
            NativeBridge.___78(28346),
            NativeBridge.___78(28347)
          };
          return new MessageInfo(DEFAULT_INSTANCE, "", fields);
        }
      case 4:
        return DEFAULT_INSTANCE;
      case 5:
        {
          // Double-checked locking: the volatile PARSER is read once without the lock. It is read
          // again inside it, so concurrent callers end up sharing a single parser.
          ProtoParser<ProtoMessage10> parser = PARSER;
          if (parser == null) {
            synchronized (ProtoMessage10.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      case 6:
        return (byte) 1;
      case 7:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  private static volatile ProtoParser<ProtoMessage10> PARSER;
  private static final ProtoMessage10 DEFAULT_INSTANCE = new ProtoMessage10();

  static {
    // Static initializers run in textual order, so DEFAULT_INSTANCE is already built when it is
    // registered here.
    GeneratedMessage.registerDefaultInstance(ProtoMessage10.class, DEFAULT_INSTANCE);
  }
}
