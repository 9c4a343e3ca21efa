/*
 * Defines message classes in the protobuf lite style: AppConfig with nested Header, ItemList and
 * Item, each built on GeneratedMessage3. Every class keeps one shared default instance, which its
 * static block creates and registers, and routes its generic operations through dynamicMethod.
 * That method takes a method code, which MethodToInvoke.SWITCH_MAP turns into a case number. The
 * cases create blank instances or builders, describe the fields for reflective access, hand back
 * the default instance or a lazily made parser, or answer the byte 1. Builders always start from
 * the default instance of their own message.
 */
package app.core2;

import app.core.NativeBridge;

public final class AppConfig extends GeneratedMessage3<AppConfig, AppConfig.AppConfigBuilder> implements MessageLiteMarker {
    /**
     * Built once in the static block; case 3 wraps it in the message info, case 4 returns it, case
     * 5 builds the parser from it, and every builder starts from it.
     */
    private static final AppConfig DEFAULT_INSTANCE;
    /**
     * Volatile so that a parser published under the class lock in case 5 is seen fully built by
     * threads that read it without taking the lock.
     */
    private static volatile MessageParser<AppConfig> PARSER;
    // Field names are resolved by name through the message info.
    private int zzc;
    /**
     * Together with zzc, these four message fields make up the five entries listed in case 3, so
     * adding or removing a field here means changing that array too.
     */
    private DeviceInfoProto zzd;
    private SettingsProto zze;
    private Header zzf;
    private ItemList zzg;

    /**
     * Private, so instances come only from the static block and from case 1.
     */
    private AppConfig() {
    }

    static {
        // The same object is both stored and registered, so the registry and getDefaultInstance
        // share one default.
        AppConfig defaultInstance = new AppConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage3.registerDefaultInstance(AppConfig.class, defaultInstance);
    }

    @Override // app.core2.GeneratedMessage3
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // SWITCH_MAP is indexed from zero, so method codes start at 1; a code of 0 indexes -1 and
        // throws ArrayIndexOutOfBoundsException, and a mapped value outside 1 to 7 reaches the
        // default branch and throws UnsupportedOperationException.
        switch (MethodToInvoke.SWITCH_MAP[method - 1]) {
            case 1:
                // A fresh, empty message on each call, separate from the default instance.
                return new AppConfig();
            case 2:
                // The marker argument is null here, and the builder constructor ignores it.
                return new AppConfigBuilder(null);
            case 3:
                // The object array holds five entries, matching zzc and the four message fields.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{NativeBridge.___78(18689), NativeBridge.___78(18690), NativeBridge.___78(18691), NativeBridge.___78(18692), NativeBridge.___78(18693)});
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // Double-checked locking: the unlocked read serves the common case, and the second
                // read under the class lock keeps two racing threads from each publishing a
                // parser.
                MessageParser<AppConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (AppConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessage3.DefaultInstanceProvider<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                // A constant: every AppConfig gives the same byte 1 for this case, whatever its
                // fields hold.
                return (byte) 1;
            case 7:
                // Returns null and changes no state.
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static AppConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class AppConfigBuilder extends GeneratedMessage3.GeneratedBuilder<AppConfig, AppConfigBuilder> implements MessageLiteMarker {
        public AppConfigBuilder(MethodToInvoke marker) {
            // The marker is ignored, so every builder begins from the shared default instance,
            // whatever case 2 passes.
            super(AppConfig.getDefaultInstance());
        }
    }

    /**
     * Header holds zzc and one Item field, and its dynamicMethod uses the same case layout as
     * AppConfig's.
     */
    public static final class Header extends GeneratedMessage3<Header, Header.HeaderBuilder> implements MessageLiteMarker {
        private static final Header DEFAULT_INSTANCE;
        private static volatile MessageParser<Header> PARSER;
        private int zzc;
        private Item zzd;

        private Header() {
        }

        static {
            Header header = new Header();
            DEFAULT_INSTANCE = header;
            GeneratedMessage3.registerDefaultInstance(Header.class, header);
        }

        @Override // app.core2.GeneratedMessage3
        public final Object dynamicMethod(int method, Object arg0, Object arg1) {
            switch (MethodToInvoke.SWITCH_MAP[method - 1]) {
                case 1:
                    return new Header();
                case 2:
                    return new HeaderBuilder(null);
                case 3:
                    // Two entries, one for each of zzc and zzd.
                    return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{NativeBridge.___78(19106), NativeBridge.___78(19107)});
                case 4:
                    return DEFAULT_INSTANCE;
                case 5: {
                    // Locks on Header.class rather than on a lock shared with the other messages,
                    // so each class builds its own parser once.
                    MessageParser<Header> parser = PARSER;
                    if (parser == null) {
                        synchronized (Header.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessage3.DefaultInstanceProvider<>(DEFAULT_INSTANCE);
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

        public static Header getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class HeaderBuilder extends GeneratedMessage3.GeneratedBuilder<Header, HeaderBuilder> implements MessageLiteMarker {
            public HeaderBuilder(MethodToInvoke marker) {
                super(Header.getDefaultInstance());
            }
        }
    }

    /**
     * ItemList carries a single repeated field of Item messages.
     */
    public static final class ItemList extends GeneratedMessage3<ItemList, ItemList.ItemListBuilder> implements MessageLiteMarker {
        private static final ItemList DEFAULT_INSTANCE;
        private static volatile MessageParser<ItemList> PARSER;
        /**
         * Starts as the empty list rather than null, so a fresh or default ItemList reads as
         * having no items.
         */
        private ImmutableCollectionList<Item> zzc = EmptyProtobufList.emptyList();

        private ItemList() {
        }

        static {
            ItemList defaultInstance = new ItemList();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessage3.registerDefaultInstance(ItemList.class, defaultInstance);
        }

        @Override // app.core2.GeneratedMessage3
        public final Object dynamicMethod(int method, Object arg0, Object arg1) {
            switch (MethodToInvoke.SWITCH_MAP[method - 1]) {
                case 1:
                    return new ItemList();
                case 2:
                    return new ItemListBuilder(null);
                case 3:
                    // Besides the field entry, Item.class tells the message info which message
                    // type fills the list.
                    return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{NativeBridge.___78(19090), Item.class});
                case 4:
                    return DEFAULT_INSTANCE;
                case 5: {
                    MessageParser<ItemList> parser = PARSER;
                    if (parser == null) {
                        synchronized (ItemList.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessage3.DefaultInstanceProvider<>(DEFAULT_INSTANCE);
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

        public static ItemList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class ItemListBuilder extends GeneratedMessage3.GeneratedBuilder<ItemList, ItemListBuilder> implements MessageLiteMarker {
            public ItemListBuilder(MethodToInvoke marker) {
                super(ItemList.getDefaultInstance());
            }
        }
    }

    /**
     * Item has an int, a float and a string field.
     */
    public static final class Item extends GeneratedMessage3<Item, Item.ItemBuilder> implements MessageLiteMarker {
        private static final Item DEFAULT_INSTANCE;
        private static volatile MessageParser<Item> PARSER;
        private int zzc;
        private float zzd;
        /**
         * The string default comes from NativeBridge, so even the default instance carries that
         * value rather than null.
         */
        private String zze = NativeBridge.___78(19131);

        private Item() {
        }

        static {
            Item item = new Item();
            DEFAULT_INSTANCE = item;
            GeneratedMessage3.registerDefaultInstance(Item.class, item);
        }

        @Override // app.core2.GeneratedMessage3
        public final Object dynamicMethod(int method, Object arg0, Object arg1) {
            switch (MethodToInvoke.SWITCH_MAP[method - 1]) {
                case 1:
                    return new Item();
                case 2:
                    return new ItemBuilder(null);
                case 3:
                    // Three entries, one for each of zzc, zzd and zze.
                    return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{NativeBridge.___78(19132), NativeBridge.___78(19133), NativeBridge.___78(19134)});
                case 4:
                    return DEFAULT_INSTANCE;
                case 5: {
                    MessageParser<Item> parser = PARSER;
                    if (parser == null) {
                        synchronized (Item.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessage3.DefaultInstanceProvider<>(DEFAULT_INSTANCE);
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

        public static Item getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class ItemBuilder extends GeneratedMessage3.GeneratedBuilder<Item, ItemBuilder> implements MessageLiteMarker {
            public ItemBuilder(MethodToInvoke marker) {
                super(Item.getDefaultInstance());
            }
        }
    }
}
