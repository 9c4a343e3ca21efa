/*
 * A message type with name, label and flags fields that the generic GeneratedMessage runtime
 * drives through dynamicMethod. The LOOKUP table turns a method number into a case. That case
 * returns a new instance, a builder, the field schema, the shared default instance or the lazily
 * made parser. The static block creates and registers the default instance when the class loads.
 */
package app.core2;

public final class NameMessage extends GeneratedMessage<NameMessage, NameMessage.NameMessageBuilder> implements MessageLite
{
    private static final NameMessage defaultInstance;
    private static volatile ProtoParser<NameMessage> parser;
    private String name;
    private String label;
    private int flags;
    
    private NameMessage() {
        // Both string fields start as the same NativeBridge string, shared by reference.
        this.name = app.core.NativeBridge.getString(10973);
        this.label = this.name;
    }
    
    public static NameMessage getDefaultInstance() {
        return NameMessage.defaultInstance;
    }
    
    @Override
    public final Object dynamicMethod(final int method, Object arg0, Object arg1) {
        // The method number is 1-based because LOOKUP is indexed at method - 1, so a method of 0
        // throws ArrayIndexOutOfBoundsException.
        switch (MethodType.LOOKUP[method - 1]) {
            case 1: {
                return new NameMessage();
            }
            case 2: {
                return new NameMessageBuilder(null);
            }
            case 3: {
                final Object[] fields = { app.core.NativeBridge.getString(10974), app.core.NativeBridge.getString(10975), app.core.NativeBridge.getString(10976) };
                final NameMessage defaultInstance = NameMessage.defaultInstance;
                return new MessageInfo(defaultInstance, "", fields);
            }
            case 4: {
                return NameMessage.defaultInstance;
            }
            case 5: {
                // Uses double-checked locking. The volatile field lets an unlocked read see a
                // fully built parser, and the recheck under the class lock keeps two threads from
                // each creating one.
                ProtoParser result = NameMessage.parser;
                if (result == null) {
                    synchronized (NameMessage.class) {
                        result = NameMessage.parser;
                        if (result == null) {
                            result = new GeneratedMessage.DefaultParser<>(NameMessage.defaultInstance);
                            NameMessage.parser = result;
                        }
                    }
                }
                return result;
            }
            case 6: {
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
    
    static {
        GeneratedMessage.registerDefaultInstance(NameMessage.class, defaultInstance = new NameMessage());
    }
    
    public static final class NameMessageBuilder extends GeneratedMessage.GeneratedBuilder<NameMessage, NameMessageBuilder> implements MessageLite
    {
        public NameMessageBuilder(final MethodType methodType) {
            super(NameMessage.getDefaultInstance());
        }
    }
}
