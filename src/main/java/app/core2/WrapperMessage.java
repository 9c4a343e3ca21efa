/*
 * Defines a message with a header, three int values, a bit field and a repeated list of
 * FloatMessage, plus the nested FloatMessage holding one float and its own bit field. Both classes
 * register one default instance at class load and answer the runtime through dynamicMethod. Each
 * returns a new instance, a new builder, field info for RawMessageInfo3, the default instance, a
 * lazily created parser, or the constant initialization state. Neither Builder adds setters, and
 * both start from their class's default instance.
 */
package app.core2;

import app.core.NativeBridge;

public final class WrapperMessage extends GeneratedMessage4<WrapperMessage, WrapperMessage.Builder> implements MessageLiteOrBuilder {

  private static volatile Parser<WrapperMessage> PARSER;
  private static final WrapperMessage DEFAULT_INSTANCE = new WrapperMessage();

  static {
    GeneratedMessage4.registerDefaultInstance(WrapperMessage.class, DEFAULT_INSTANCE);
  }

  public static WrapperMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public Object dynamicMethod(int methodId, Object param0, Object param1) {
    // methodId maps through MethodToInvoke2.ordinals at methodId - 1; an unmatched ordinal falls
    // out of the switch to UnsupportedOperationException.
    switch (MethodToInvoke2.ordinals[methodId - 1]) {
      case 1: return new WrapperMessage();
      case 2: return new WrapperMessage.Builder((MethodToInvoke2) null);
      case 3: {
        // Entries are NativeBridge strings interleaved with FloatMessage.class and
        // SharedEmptyFilter.INSTANCE, passed with the default instance to RawMessageInfo3.
        Object[] fields = new Object[] {
            NativeBridge.___78(16357),
            NativeBridge.___78(16358),
            NativeBridge.___78(16359),
            FloatMessage.class,
            NativeBridge.___78(16360),
            SharedEmptyFilter.INSTANCE,
            NativeBridge.___78(16361),
            NativeBridge.___78(16362)
        };
        return new RawMessageInfo3(DEFAULT_INSTANCE, "", fields);
      }
      case 4: return DEFAULT_INSTANCE;
      case 5: {
        // Double-checked locking on the class; the volatile PARSER makes the one created parser
        // visible to other threads.
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (WrapperMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessage4.DefaultParser<WrapperMessage>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case 6:
        // Initialization is always reported complete; case 7 stores nothing.
        return (byte) 1;
      case 7:
        return null;
    }
    throw new UnsupportedOperationException();
  }

  private int bitField;
  private FrameHeader header;
  private int valueA;
  private int valueB;
  private int valueC;
  /**
   * Starts as ProtoLists2's empty list.
   */
  private ProtoList<FloatMessage> items = ProtoLists2.emptyList();

  private WrapperMessage() {
  }

  public static final class Builder extends GeneratedMessage4.Builder<WrapperMessage, WrapperMessage.Builder> implements MessageLiteOrBuilder {
    /**
     * The marker only selects this constructor and is otherwise ignored.
     */
    public Builder(MethodToInvoke2 marker) {
      super(WrapperMessage.getDefaultInstance());
    }
  }

  public static final class FloatMessage extends GeneratedMessage4<FloatMessage, FloatMessage.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<FloatMessage> PARSER;
    private static final FloatMessage DEFAULT_INSTANCE = new FloatMessage();

    static {
      GeneratedMessage4.registerDefaultInstance(FloatMessage.class, DEFAULT_INSTANCE);
    }

    public static FloatMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int methodId, Object param0, Object param1) {
      switch (MethodToInvoke2.ordinals[methodId - 1]) {
        case 1:
          return new FloatMessage();
        case 2:
          // null picks the marker constructor, which ignores it.
          return new Builder(null);
        case 3: {
          // Only two NativeBridge strings make up this field info.
          Object[] fields = new Object[] {
              NativeBridge.___78(16243),
              NativeBridge.___78(16244)
          };
          return new RawMessageInfo3(DEFAULT_INSTANCE, "", fields);
        }
        case 4:
          return DEFAULT_INSTANCE;
        case 5: {
          // Same lazy double-checked parser creation as the outer message, locked on
          // FloatMessage.class.
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (FloatMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessage4.DefaultParser<FloatMessage>(DEFAULT_INSTANCE);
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
      }
      throw new UnsupportedOperationException();
    }

    private int bitField;
    private float value;

    private FloatMessage() {
    }

    public static final class Builder extends GeneratedMessage4.Builder<FloatMessage, Builder> implements MessageLiteOrBuilder {
      public Builder(MethodToInvoke2 marker) {
        super(FloatMessage.getDefaultInstance());
      }
    }
  }
}
