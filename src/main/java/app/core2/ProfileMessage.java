/*
 * Message type with one shared default instance, a lazily built parser and a builder, all reached
 * through dynamicMethod. The static block creates and registers the default instance when the
 * class loads, before any dispatch can return it, and each builder starts from that instance.
 */
package app.core2;

import app.core.NativeBridge;

public final class ProfileMessage
extends GeneratedMessage4<ProfileMessage, ProfileMessage.Builder>
implements MessageLiteOrBuilder {
    /**
     * Volatile so the double-checked creation in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile Parser<ProfileMessage> PARSER;
    private static final ProfileMessage DEFAULT_INSTANCE;
    // field names are looked up reflectively through the message info
    private int zzc;
    private int zzd;
    private boolean zze;
    private boolean zzf;
    private int zzg;
    private float zzh;
    private DeviceSettings zzi;

    private ProfileMessage() {
    }

    // dispatches the generated-message operations by their mapped index
    @Override
    public final Object dynamicMethod(int method, Object object, Object object2) {
        // Index method - 1 is mapped through MessageSwitchMap.ORDINALS, so method 1 reads
        // ORDINALS[0]; any ordinal outside 1 to 7 throws UnsupportedOperationException.
        switch (MessageSwitchMap.ORDINALS[method - 1]) {
            case 1: {
                return new ProfileMessage();
            }
            case 2: {
                return new Builder(null);
            }
            case 3: {
                // Eight descriptor entries, one of them ValueVerifier.INSTANCE, go to the message
                // info along with the default instance.
                Object[] objectArray = new Object[]{NativeBridge.___78(3583), NativeBridge.___78(3584), ValueVerifier.INSTANCE, NativeBridge.___78(3585), NativeBridge.___78(3586), NativeBridge.___78(3587), NativeBridge.___78(3588), NativeBridge.___78(3589)};
                String string = "";
                return new RawMessageInfo3(DEFAULT_INSTANCE, string, objectArray);
            }
            case 4: {
                return DEFAULT_INSTANCE;
            }
            case 5: {
                Object parser = PARSER;
                // Checked twice: once without the lock for the common case, then again under the
                // class lock so only one parser is ever stored.
                if (parser == null) {
                    synchronized (ProfileMessage.class) {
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

    public static ProfileMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ProfileMessage profileMessage;
        DEFAULT_INSTANCE = profileMessage = new ProfileMessage();
        ProfileMessage.registerDefaultInstance(ProfileMessage.class, profileMessage);
    }

    public static final class Builder
    extends GeneratedMessage4.Builder<ProfileMessage, Builder>
    implements MessageLiteOrBuilder {
        public Builder(MessageSwitchMap switchMap) {
            // Starts from the shared default instance.
            super(ProfileMessage.getDefaultInstance());
        }
    }
}
