/*
 * A lite message with a list of StepMessage, a list of ItemMessage, an int guarded by a presence
 * bit, and two booleans. dyna answers numbered requests through SWITCH_MAP: a new instance, a
 * builder, the field schema, the default instance, the parser or a fixed byte. The static setters
 * copy an unmodifiable list before replacing an element, and the Builder sends its changes through
 * them.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.List;

public final class ItemListMessage extends StoredMessage<ItemListMessage, ItemListMessage.Builder> implements StoredMessageOrBuilder {
    /**
     * Volatile so the double-checked creation in dyna case 5 publishes a fully built parser to
     * other threads.
     */
    private static volatile LiteParser<ItemListMessage> PARSER;
    private static final ItemListMessage DEFAULT_INSTANCE;
    /**
     * Bit 1 tells hasTrace whether zzd was set.
     */
    private int zzc;
    /**
     * Both lists start as the shared empty list, which has to be copied before any write.
     */
    private ProtoList<StepMessage> zze = ProtoArrayList.emptyProtobufList();
    private ProtoList<ItemMessage> zzf = ProtoArrayList.emptyProtobufList();
    private int zzd;
    private boolean zzg;
    private boolean zzh;

    private ItemListMessage() {
    }

    public static void setEventAt(ItemListMessage message, int index, ItemMessage value) {
        // Throws NullPointerException on a null value before the message is touched.
        value.getClass();
        ProtoList<ItemMessage> items = message.zzf;
        // An unmodifiable list, such as the shared empty one, is swapped for a mutable copy, so
        // shared lists never change. List.set replaces an existing element; it does not grow the
        // list.
        if (!items.isModifiable()) {
            message.zzf = StoredMessage.mutableCopy(items);
        }

        message.zzf.set(index, value);
    }

    public static void setStepAt(ItemListMessage message, int index, StepMessage value) {
        value.getClass();
        ProtoList<StepMessage> steps = message.zze;
        if (!steps.isModifiable()) {
            message.zze = StoredMessage.mutableCopy(steps);
        }

        message.zze.set(index, value);
    }

    @Override
    public final Object dyna(int method, Object arg0, Object arg1) {
        // Requests start at 1 because method - 1 indexes SWITCH_MAP; the mapped value picks the
        // case.
        switch (MethodToInvoke3.SWITCH_MAP[method - 1]) {
            case 1:
                return new ItemListMessage();
            case 2:
                return new Builder(null);
            case 3:
                // The schema array is rebuilt on every call from NativeBridge strings and the two
                // element classes.
                Object[] objects = new Object[]{NativeBridge.___78(8711), NativeBridge.___78(8712), NativeBridge.___78(8713), StepMessage.class, NativeBridge.___78(8714), ItemMessage.class, NativeBridge.___78(8715), NativeBridge.___78(8716)};
                return new StoredMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The volatile field is read once, then read again under the class lock, so at
                // most one parser is stored even when threads race.
                LiteParser parser = PARSER;
                if (parser == null) {
                    synchronized(ItemListMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new StoredMessage.DefaultInstanceProviderLite<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            case 6:
                return (byte)1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // The default instance is stored before it is registered, so a lookup made during
        // registration can already see DEFAULT_INSTANCE.
        ItemListMessage instance = new ItemListMessage();
        DEFAULT_INSTANCE = instance;
        StoredMessage.registerDefaultInstance(ItemListMessage.class, instance);
    }

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ItemMessage getEvent(int index) {
        return zzf.get(index);
    }

    /**
     * Returns the internal list itself, which may be unmodifiable; callers must not change it.
     */
    public final List<StepMessage> getStepList() {
        return zze;
    }

    public final int getStepCount() {
        return zze.size();
    }

    public final List<ItemMessage> getEventList() {
        return zzf;
    }

    public final int getEventCount() {
        return zzf.size();
    }

    public final StepMessage getStep(int index) {
        return zze.get(index);
    }

    public final boolean hasTrace() {
        return (zzc & 1) != 0;
    }

    /**
     * Returns 0 when the field was never set, so check hasTrace to tell unset from zero.
     */
    public final int getTrace() {
        return zzd;
    }

    public static final class Builder extends StoredMessage.GeneratedBuilderLite<ItemListMessage, Builder> implements StoredMessageOrBuilder {
        private Builder() {
            super(ItemListMessage.getDefaultInstance());
        }

        /**
         * dyna case 2 calls this with null; the parameter is ignored.
         */
        public Builder(MethodToInvoke3 unused) {
            this();
        }

        public final int getStepCount() {
            return ((ItemListMessage)this.instance).getStepCount();
        }

        public final Builder setEvent(int index, ItemMessage.ItemMessageBuilder value) {
            // After a build, copyOnWrite runs before the change and isBuilt is cleared, so the
            // copy happens once per build.
            if (this.isBuilt) {
                this.copyOnWrite();
                this.isBuilt = false;
            }

            // The nested builder is built first, and its result is what gets stored at index.
            ItemListMessage.setEventAt((ItemListMessage)this.instance, index, (ItemMessage)value.build());
            return this;
        }

        public final Builder setStep(int index, StepMessage.Builder value) {
            if (this.isBuilt) {
                this.copyOnWrite();
                this.isBuilt = false;
            }

            ItemListMessage.setStepAt((ItemListMessage)this.instance, index, (StepMessage)((StoredMessage)value.build()));
            return this;
        }

        public final StepMessage getStep(int index) {
            return ((ItemListMessage)this.instance).getStep(index);
        }

        public final int getEventCount() {
            return ((ItemListMessage)this.instance).getEventCount();
        }

        public final ItemMessage getEvent(int index) {
            return ((ItemListMessage)this.instance).getEvent(index);
        }
    }
}
