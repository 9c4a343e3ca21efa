/*
 * Generated lite message class holding a name, a list of ItemEntry values, an optional config and
 * several flags, with a builder that edits it copy-on-write. The presence of optional fields is
 * kept as bits in bitField; the setters set these bits and the has-methods test them. The runtime
 * reaches construction, schema, the default instance and the parser through dispatch, and the
 * static block registers the shared default instance. The builder's setters route to the static
 * setName and setItem helpers on the instance it wraps.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.List;

public final class ItemMessage extends GeneratedMessage2<ItemMessage, ItemMessage.ItemMessageBuilder> implements ConfigOrBuilder {
    /**
     * Presence bits: 1 marks name, 8 marks config, and 64 is the bit tested by hasDetails.
     */
    private int bitField;
    private ConfigMessage config;
    /**
     * Starts as the shared empty list; setItem swaps in a mutable copy before its first write.
     */
    private ImmutableList2<ItemEntry> items = ListFactory.emptyList();
    private String name = NativeBridge.___78(7967);
    private static final ItemMessage defaultInstance = new ItemMessage();
    /**
     * Created lazily in dispatch under a lock on the class; volatile so that the unlocked first
     * read sees a fully built parser.
     */
    private static volatile LiteParser<ItemMessage> parserCache;
    private int version;
    private boolean flag;
    private boolean active;
    private boolean ready;
    private boolean enabled;

    public static final class ItemMessageBuilder extends GeneratedMessage2.GeneratedBuilderLite<ItemMessage, ItemMessageBuilder> implements ConfigOrBuilder {
        public ItemMessageBuilder(MessageMethodTable messageMethodTable) {
            this();
        }

        private ItemMessageBuilder() {
            super(ItemMessage.getDefaultInstance());
        }

        /**
         * When isBuilt is set, the wrapped instance is copied before the write and the flag is
         * cleared, so later writes skip the copy.
         */
        public final ItemMessageBuilder setItem(int i, ItemEntry itemEntry) {
            if (this.isBuilt) {
                copyOnWriteInternal();
                this.isBuilt = false;
            }
            ItemMessage.setItem((ItemMessage) this.instance, i, itemEntry);
            return this;
        }

        public final ItemMessageBuilder setName(String str) {
            if (this.isBuilt) {
                copyOnWriteInternal();
                this.isBuilt = false;
            }
            ItemMessage.setName((ItemMessage) this.instance, str);
            return this;
        }

        /**
         * Reads go straight to the wrapped instance and never trigger a copy.
         */
        public final ItemEntry getItem(int i) {
            return ((ItemMessage) this.instance).getItem(i);
        }

        public final String getName() {
            return ((ItemMessage) this.instance).getName();
        }

        public final int getItemCount() {
            return ((ItemMessage) this.instance).getItemCount();
        }
    }

    public static ItemMessageBuilder newBuilder() {
        return (ItemMessageBuilder) defaultInstance.newBuilderForType();
    }

    public final String getName() {
        return this.name;
    }

    public final List<ItemEntry> getItemList() {
        return this.items;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final boolean hasConfig() {
        return (this.bitField & 8) != 0;
    }

    /**
     * Never returns null: an unset config reads as ConfigMessage's default instance.
     */
    public final ConfigMessage getConfig() {
        ConfigMessage configMessage = this.config;
        return configMessage == null ? ConfigMessage.getDefaultInstance() : configMessage;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final boolean hasDetails() {
        return (this.bitField & 64) != 0;
    }

    public final boolean isReady2() {
        return this.ready;
    }

    private ItemMessage() {
    }

    public static ItemMessage getDefaultInstance() {
        return defaultInstance;
    }

    public final ItemEntry getItem(int i) {
        return this.items.get(i);
    }

    public final boolean hasName() {
        return (this.bitField & 1) != 0;
    }

    public final int getVersion() {
        return this.version;
    }

    /**
     * Sets bit 1 so that hasName becomes true; a null message or a null string throws
     * NullPointerException, through throw null and getClass.
     */
    public static void setName(ItemMessage itemMessage, String str) {
        if (itemMessage == null) {
            throw null;
        }
        str.getClass();
        itemMessage.bitField |= 1;
        itemMessage.name = str;
    }

    /**
     * Replaces the element at index i and sets no presence bit; a null entry throws
     * NullPointerException before the list is touched.
     */
    public static void setItem(ItemMessage itemMessage, int i, ItemEntry itemEntry) {
        if (itemMessage == null) {
            throw null;
        }
        itemEntry.getClass();
        if (itemMessage.items.isImmutable()) {
            itemMessage.items = GeneratedMessage2.makeMutableCopy(itemMessage.items);
        }
        itemMessage.items.set(i, itemEntry);
    }

    @Override
    public final Object dispatch(int i, Object argument, Object extra) {
        // The 1-based i is mapped through methodIds; case 1 gives a blank message, 2 a builder, 3
        // field info over the default instance, 4 the default instance, 5 the parser, 6 the byte 1
        // and 7 null.
        switch (MessageMethodTable.methodIds[i - 1]) {
            case 1:
                return new ItemMessage();
            case 2:
                return new ItemMessageBuilder(null);
            case 3:
                Object[] objects = {NativeBridge.___78(7968), NativeBridge.___78(7969), NativeBridge.___78(7970), NativeBridge.___78(7971), ItemEntry.class, NativeBridge.___78(7972), NativeBridge.___78(7973), NativeBridge.___78(7974), NativeBridge.___78(7975), NativeBridge.___78(7976)};
                ItemMessage itemMessage = defaultInstance;
                return new RawMessageInfoLite(itemMessage, "", objects);
            case 4:
                return defaultInstance;
            case 5:
                LiteParser<ItemMessage> liteParser = parserCache;
                if (liteParser == null) {
                    synchronized (ItemMessage.class) {
                        // The second read inside the lock means two racing callers create only one
                        // parser.
                        liteParser = parserCache;
                        if (liteParser == null) {
                            liteParser = new GeneratedMessage2.DefaultInstanceProviderLite<>(defaultInstance);
                            parserCache = liteParser;
                        }
                    }
                }
                return liteParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs once when the class loads, after defaultInstance has been built by its declaration
        // above.
        GeneratedMessage2.registerDefaultInstance(ItemMessage.class, defaultInstance);
    }
}
