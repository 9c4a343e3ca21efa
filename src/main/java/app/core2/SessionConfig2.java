/*
 * Message type holding a shared default instance, a lazily created parser and a builder, each
 * handed out by dynamicMethod according to the mapped operation. Class loading runs the static
 * block, which builds and registers the default instance that several cases return.
 */
package app.core2;

import app.core.NativeBridge;

public final class SessionConfig2
extends GeneratedMessage4<SessionConfig2, SessionConfig2.Builder>
implements MessageLiteOrBuilder {
    /**
     * Volatile so a parser published by one thread is seen fully built by others.
     */
    private static volatile Parser<SessionConfig2> PARSER;
    private static final SessionConfig2 DEFAULT_INSTANCE;
    // field names are looked up reflectively through the message info
    private int zzc;
    private SessionHeader zzd;
    private SessionBody zze;
    private ImageMetadata zzf;

    private SessionConfig2() {
    }

    // dispatches the generated-message operations by their mapped index
    @Override
    public final Object dynamicMethod(int method, Object object, Object object2) {
        // The method number is one-based, so method 1 reads ORDINALS[0]; any ordinal outside 1 to
        // 7 throws UnsupportedOperationException.
        switch (MessageSwitchMap.ORDINALS[method - 1]) {
            case 1: {
                return new SessionConfig2();
            }
            case 2: {
                return new Builder(null);
            }
            case 3: {
                // Four descriptor entries go to the message info together with the default
                // instance.
                Object[] objectArray = new Object[]{NativeBridge.___78(2916), NativeBridge.___78(2917), NativeBridge.___78(2918), NativeBridge.___78(2919)};
                String string = "";
                return new RawMessageInfo3(DEFAULT_INSTANCE, string, objectArray);
            }
            case 4: {
                return DEFAULT_INSTANCE;
            }
            case 5: {
                Object parser = PARSER;
                // Double-checked locking on the class: the second read under the lock keeps two
                // threads from each storing a parser.
                if (parser == null) {
                    synchronized (SessionConfig2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessage4.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = (Parser) parser;
                        }
                    }
                }
                return parser;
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

    public static SessionConfig2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        SessionConfig2 sessionConfig2;
        DEFAULT_INSTANCE = sessionConfig2 = new SessionConfig2();
        SessionConfig2.registerDefaultInstance(SessionConfig2.class, sessionConfig2);
    }

    public static final class Builder
    extends GeneratedMessage4.Builder<SessionConfig2, Builder>
    implements MessageLiteOrBuilder {
        public Builder(MessageSwitchMap switchMap) {
            // Every builder starts from the shared default instance.
            super(SessionConfig2.getDefaultInstance());
        }
    }
}
