/*
 * A protobuf-lite style generated message: the outer extendable message holds a repeated list of
 * Item, and each Item holds three ints and a repeated list of Entry. The runtime calls
 * dynamicMethod with an operation code, and EnvelopeSwitchMap.CASES turns that code into a case.
 * Depending on the case, it creates an instance or builder, supplies the schema, returns the
 * default instance, lazily builds the parser, or reads or records the initialization flag. Static
 * initializers create and register the default instances, so they exist before any parse.
 */
package app.core2;

import app.core.NativeBridge;

public final class ProtoEnvelope2 extends GeneratedMessage.ExtendableMessage<ProtoEnvelope2, ProtoEnvelope2.Builder> implements MessageLite {
    private static final ProtoEnvelope2 DEFAULT_INSTANCE;
    private static volatile ProtoParser<ProtoEnvelope2> PARSER;
    /**
     * Starts at 2, a value that case 7 never writes; case 7 later replaces it with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    // Field names are resolved reflectively through the message schema.
    private ProtobufList<Item> zzd = ProtoLists.emptyProtobufList();

    private ProtoEnvelope2() {
    }

    static {
        ProtoEnvelope2 protoEnvelope2 = new ProtoEnvelope2();
        DEFAULT_INSTANCE = protoEnvelope2;
        GeneratedMessage.registerDefaultInstance(ProtoEnvelope2.class, protoEnvelope2);
    }

    public static final class Item extends GeneratedMessage<Item, Item.ItemBuilder> implements MessageLite {
        private static final Item DEFAULT_INSTANCE;
        private static volatile ProtoParser<Item> PARSER = null;
        // Field names are resolved reflectively through the message schema.
        private int zzc;
        private int zzd;
        private int zze;
        private ProtobufList<Entry> zzf = ProtoLists.emptyProtobufList();

        static {
            Item item = new Item();
            DEFAULT_INSTANCE = item;
            GeneratedMessage.registerDefaultInstance(Item.class, item);
        }

        private Item() {
        }

        public static ProtoEnvelope2.Item getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Object dynamicMethod(int i, Object obj, Object obj2) {
            // CASES maps the runtime's operation code, offset by one, to a case label; a code
            // outside the array's range throws ArrayIndexOutOfBoundsException.
            switch (EnvelopeSwitchMap.CASES[i - 1]) {
                case 1:
                    return new Item();
                case 2:
                    return new ItemBuilder(null);
                case 3:
                    // Schema for Item: the strings from NativeBridge followed by Entry.class, the
                    // element type of the zzf list.
                    return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{NativeBridge.getString(20912), NativeBridge.getString(20913), NativeBridge.getString(20914), NativeBridge.getString(20915), Entry.class});
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    ProtoParser<Item> protoParser = PARSER;
                    // Double-checked locking. PARSER is volatile, so other threads see a parser
                    // published inside the lock fully built, and at most one parser is ever
                    // created.
                    if (protoParser == null) {
                        synchronized (Item.class) {
                            protoParser = PARSER;
                            if (protoParser == null) {
                                protoParser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = protoParser;
                            }
                        }
                    }
                    return protoParser;
                case 6:
                    // Item always reports itself initialized, and case 7 ignores its argument, so
                    // Item keeps no memo.
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class ItemBuilder extends GeneratedMessage.GeneratedBuilder<ProtoEnvelope2.Item, ItemBuilder> implements MessageLite {
            /**
             * The switch-map argument is not used; dynamicMethod passes null.
             */
            public ItemBuilder(EnvelopeSwitchMap switchMap) {
                super(ProtoEnvelope2.Item.getDefaultInstance());
            }
        }
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (EnvelopeSwitchMap.CASES[i - 1]) {
            case 1:
                return new ProtoEnvelope2();
            case 2:
                return new Builder(null);
            case 3:
                // Schema for the envelope: one NativeBridge string followed by Item.class for the
                // repeated zzd list.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{NativeBridge.getString(15707), Item.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                ProtoParser<ProtoEnvelope2> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (ProtoEnvelope2.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            case 6:
                return memoizedIsInitialized;
            case 7:
                // Records the result of an initialization check: a non-null argument stores 1 and
                // null stores 0. Case 6 returns that stored value from then on.
                memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ProtoEnvelope2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessage.ExtendableBuilder<ProtoEnvelope2, Builder> implements MessageLite {
        /**
         * Starts from the shared default instance; the argument is unused.
         */
        public Builder(EnvelopeSwitchMap switchMap) {
            super(ProtoEnvelope2.getDefaultInstance());
        }
    }
}
