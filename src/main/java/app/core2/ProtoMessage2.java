/*
 * Protocol-buffer-lite style message whose behaviour is reached through dynamicMethod. A request
 * code is mapped through MethodType.SWITCH_MAP and answered with a new instance, a Builder, a
 * MessageInfo, the shared default instance or the lazily created parser. The static initializer
 * builds and registers the default instance before any of these calls can run.
 */
package app.core2;

import app.core.NativeBridge;

public final class ProtoMessage2 extends GeneratedMessage<ProtoMessage2, ProtoMessage2.Builder> implements MessageLite
{
    private static volatile ProtoParser<ProtoMessage2> PARSER;
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int bitField0;
    private BarcodeOptions policy;
    private CameraInfo sessionInfo;
    private DeviceInfoMessage deviceInfo;

    static
    {
        registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE = new ProtoMessage2());
    }

    public static ProtoMessage2 getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    private ProtoMessage2()
    {
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object arg0, final Object arg1)
    {
        // The table is indexed by methodToInvoke minus one, so a code of 1 reads slot 0. A code of
        // 0 or one past the table's end throws ArrayIndexOutOfBoundsException, and mapped values
        // outside 1 to 7 throw UnsupportedOperationException.
        switch (MethodType.SWITCH_MAP[methodToInvoke - 1])
        {
            case 1:
            {
                return new ProtoMessage2();
            }
            case 2:
            {
                return new Builder(null);
            }
            case 3:
            {
                final Object[] os = {NativeBridge.decode(3348), NativeBridge.decode(3349), NativeBridge.decode(3350), NativeBridge.decode(3351)};
                return new MessageInfo(ProtoMessage2.DEFAULT_INSTANCE, "", os);
            }
            case 4:
            {
                return ProtoMessage2.DEFAULT_INSTANCE;
            }
            case 5:
            {
                // Double-checked creation: the volatile field is read once without locking, then
                // read again under the class lock, so only one parser is ever stored even when
                // several threads race.
                ProtoParser<ProtoMessage2> parser = ProtoMessage2.PARSER;
                if (parser != null) return parser;
                synchronized (ProtoMessage2.class)
                {
                    parser = ProtoMessage2.PARSER;
                    if (parser == null)
                    {
                        parser = ProtoMessage2.PARSER = new GeneratedMessage.DefaultParser<ProtoMessage2>(ProtoMessage2.DEFAULT_INSTANCE);
                    }
                }

                return parser;
            }
            case 6:
            {
                return (byte) 1;
            }
            case 7:
            {
                return null;
            }
            default:
            {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static final class Builder extends GeneratedMessage.GeneratedBuilder<ProtoMessage2, Builder> implements MessageLite
    {

        public Builder(final MethodType methodType)
        {
            super(ProtoMessage2.getDefaultInstance());
        }
    }
}
