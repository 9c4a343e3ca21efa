/*
 * A message type with flags and version int fields that GeneratedMessage runs through
 * dynamicMethod. LOOKUP turns the 1-based method number into a case, which builds a new instance,
 * a builder, the field schema (with VersionFieldVerifier as its third entry), the shared default
 * instance or the parser. The static block creates and registers the default instance when the
 * class loads, before getDefaultInstance or any builder can use it.
 */
package app.core2;

public final class VersionMessage extends GeneratedMessage<VersionMessage, VersionMessage.VersionMessageBuilder> implements MessageLite {
    private static final VersionMessage defaultInstance;
    private static volatile ProtoParser<VersionMessage> parser;
    private int flags;
    private int version;

    static {
        GeneratedMessage.registerDefaultInstance(VersionMessage.class, defaultInstance = new VersionMessage());
    }

    private VersionMessage() {
    }

    public static VersionMessage getDefaultInstance() {
        return VersionMessage.defaultInstance;
    }

    @Override
    public final Object dynamicMethod(final int method, Object arg0, Object arg1) {
        switch (MethodType.LOOKUP[method - 1]) {
            case 1: {
                return new VersionMessage();
            }
            case 2: {
                // The builder starts from the default instance, and its MethodType argument is
                // ignored, so passing null is harmless.
                return new VersionMessageBuilder(null);
            }
            case 3: {
                final Object[] fields = {app.core.NativeBridge.getString(8125), app.core.NativeBridge.getString(8126), VersionFieldVerifier.INSTANCE};
                final VersionMessage defaultInstance = VersionMessage.defaultInstance;
                return new MessageInfo(defaultInstance, "", fields);
            }
            case 4: {
                return VersionMessage.defaultInstance;
            }
            case 5: {
                // Creates one shared parser lazily with double-checked locking. The volatile field
                // lets threads that skip the lock see the finished parser.
                ProtoParser result = VersionMessage.parser;
                if (result == null) {
                    synchronized (VersionMessage.class) {
                        result = VersionMessage.parser;
                        if (result == null) {
                            result = new GeneratedMessage.DefaultParser<>(VersionMessage.defaultInstance);
                            VersionMessage.parser = result;
                        }
                    }
                }
                return result;
            }
            case 6: {
                // Case 6 returns the byte 1 and case 7 returns null; any other LOOKUP value throws
                // UnsupportedOperationException.
                return (byte)1;
            }
            case 7: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static final class VersionMessageBuilder extends GeneratedMessage.GeneratedBuilder<VersionMessage, VersionMessageBuilder> implements MessageLite
    {
        public VersionMessageBuilder(final MethodType methodType) {
            super(VersionMessage.getDefaultInstance());
        }
    }
}
