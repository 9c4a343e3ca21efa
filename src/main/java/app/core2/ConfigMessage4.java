/*
 * Protobuf-lite style messages: ConfigMessage4 and its nested ConfigItem each keep one registered
 * default instance and route runtime requests through dynamicMethod. That method maps its 1-based
 * code via MethodType.SWITCH_MAP to create an instance, create a builder, describe fields, return
 * the default instance or return a shared parser. The parser is created lazily with double-checked
 * locking. Builders always start from the default instance.
 */
package app.core2;

import app.core.___9;

public final class ConfigMessage4 extends GeneratedMessage<ConfigMessage4, ConfigMessage4.ConfigMessageBuilder> implements MessageLite
{
    public static final class ConfigItem extends GeneratedMessage<ConfigItem, ConfigItem.ConfigItemBuilder> implements MessageLite
    {
        public static final class ConfigItemBuilder extends GeneratedBuilder<ConfigItem, ConfigItem.ConfigItemBuilder> implements MessageLite
        {
            /**
             * The methodType argument is not read; every builder starts from the shared default
             * instance.
             */
            public ConfigItemBuilder(MethodType methodType)
            {
                super(ConfigMessage4.ConfigItem.getDefaultInstance());
            }
        }
        /**
         * volatile makes a parser stored under the lock visible to threads that read PARSER
         * without locking in dynamicMethod.
         */
        private static volatile ProtoParser<ConfigItem> PARSER;
        private static final ConfigItem DEFAULT_INSTANCE = new ConfigItem();
        private int zzc;
        private int zzd;
        private boolean zze;
        private ItemMessage zzh;
        /**
         * Both repeated fields start as the empty list from ProtoLists, so a new or default item
         * has no records rather than null lists.
         */
        private ProtobufList<ItemData.ItemRecord> zzf = ProtoLists.emptyList();
        private ProtobufList<ItemData.ItemRecord> zzg = ProtoLists.emptyList();

        /**
         * The default instance is registered with GeneratedMessage when the class loads, so it
         * exists before dynamicMethod or a builder asks for it.
         */
        static
        {
            GeneratedMessage.registerDefaultInstance(ConfigItem.class, DEFAULT_INSTANCE);
        }

        private ConfigItem()
        {
        }

        public static ConfigItem getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Object dynamicMethod(int method, Object arg0, Object arg1)
        {
            // method is 1-based: it is shifted down by one to index SWITCH_MAP, so 0 or a value
            // past the table throws ArrayIndexOutOfBoundsException.
            switch (MethodType.SWITCH_MAP[method - 1])
            {
                case 1:
                    return new ConfigItem();
                case 2:
                    return new ConfigItemBuilder(null);
                case 3:
                {
                    // The field descriptor array mixes strings with Constants.INSTANCE and the
                    // ItemData.ItemRecord class, one class for each repeated record list.
                    Object[] objects = {___9.___78(15644), ___9.___78(15645), Constants.INSTANCE, ___9.___78(15646),
                            ___9.___78(15647), ItemData.ItemRecord.class, ___9.___78(15648), ItemData.ItemRecord.class,
                            ___9.___78(15649)};
                    return new MessageInfo(DEFAULT_INSTANCE, "", objects);
                }
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                {
                    // PARSER is read once without locking, and then again under the class lock, so
                    // concurrent first calls build only one DefaultParser.
                    ProtoParser<ConfigItem> parser = PARSER;
                    if (parser == null) {
                        synchronized (ConfigItem.class)
                        {
                            parser = PARSER;
                            if (parser == null)
                            {
                                parser = new DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 6:
                    // Code 6 always returns the byte 1, and code 7 always returns null.
                    return Byte.valueOf((byte)1);
                case 7:
                    return null;
                // Any other mapped code is rejected with UnsupportedOperationException.
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static final class ConfigMessageBuilder extends GeneratedBuilder<ConfigMessage4, ConfigMessage4.ConfigMessageBuilder> implements MessageLite
    {

        /**
         * As with ConfigItemBuilder, the methodType argument is ignored and the builder wraps the
         * default message.
         */
        public ConfigMessageBuilder(MethodType methodType)
        {
            super(ConfigMessage4.getDefaultInstance());
        }
    }
    private static volatile ProtoParser<ConfigMessage4> PARSER;
    private static final ConfigMessage4 DEFAULT_INSTANCE = new ConfigMessage4();
    private int zzc;
    private ConfigMessage4.ConfigItem zzd;
    private int zze;
    private MethodTable zzf;

    static
    {
        GeneratedMessage.registerDefaultInstance(ConfigMessage4.class, DEFAULT_INSTANCE);
    }

    private ConfigMessage4()
    {
    }

    public static ConfigMessage4 getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1)
    {
        // Same dispatch as ConfigItem.dynamicMethod: code 5 lazily creates this class's own parser
        // under the ConfigMessage4 class lock.
        switch (MethodType.SWITCH_MAP[method - 1])
        {
            case 1:
                return new ConfigMessage4();
            case 2:
                return new ConfigMessageBuilder(null);
            case 3:
            {
                // The outer message is described by four descriptor strings and no nested classes.
                Object[] objects = {___9.___78(5854), ___9.___78(5855), ___9.___78(5856), ___9.___78(5857)};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
            {
                ProtoParser<ConfigMessage4> parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage4.class)
                    {
                        parser = PARSER;
                        if (parser == null)
                        {
                            parser = new DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return Byte.valueOf((byte)1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
