/*
 * Defines a generated-style protocol-buffer message holding a repeated list of ResourceEntry
 * messages, each entry carrying three ints and a repeated list of ResourceItem. Both classes
 * answer the runtime through dynamicMethod, which maps the requested operation via
 * ProtoMethod.switchMap. The result is a new instance, a builder, the field layout, the default
 * instance, a lazily built shared parser, or the initialization flag. Static initializers register
 * each default instance at class load.
 */
package app.core2;

import app.core.NativeBridge;

public final class ResourceList extends GeneratedMessage4.ExtendableMessage<ResourceList, ResourceList.ListBuilder> implements MessageLiteOrBuilder {
    private static final ResourceList DEFAULT_INSTANCE = new ResourceList();
    /**
     * Volatile so the double-checked creation in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile Parser<ResourceList> parser;
    // Message field names are looked up by name through the message info.
    private ProtoList<ResourceEntry> zzd;
    /**
     * Starts at 2, which case 6 of dynamicMethod returns until case 7 sets it to 1 or 0 depending
     * on whether arg1 is null.
     */
    private byte memoizedIsInitialized;

    public static ResourceList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class ListBuilder extends GeneratedMessage4.ExtendableBuilder<ResourceList, ListBuilder> implements MessageLiteOrBuilder {
        /**
         * The argument is ignored, and every builder starts from the shared default instance.
         */
        public ListBuilder(ProtoMethod method) {
            super(ResourceList.getDefaultInstance());
        }
    }

    public static final class ResourceEntry extends GeneratedMessage4<ResourceEntry, ResourceEntry.EntryBuilder> implements MessageLiteOrBuilder {
        private static final ResourceEntry DEFAULT_INSTANCE = new ResourceEntry();
        private static volatile Parser<ResourceEntry> parser;
        // Message field names are looked up by name through the message info.
        private int zzc;
        private int zzd;
        private int zze;
        private ProtoList<ResourceItem> zzf;

        public static ResourceEntry getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Object dynamicMethod(int method, Object arg1, Object arg2) {
            // switchMap is read at method - 1, so method numbers start at 1 and a method of 0
            // throws ArrayIndexOutOfBoundsException.
            switch (ProtoMethod.switchMap[method - 1]) {
                case 1:
                    return new ResourceEntry();
                case 2:
                    return new EntryBuilder(null);
                case 3:
                    // Four field-name strings followed by the ResourceItem class used for the
                    // repeated field.
                    return new RawMessageInfo3(DEFAULT_INSTANCE, "", new Object[]{NativeBridge.___78(14172), NativeBridge.___78(14173), NativeBridge.___78(14174), NativeBridge.___78(14175), ResourceItem.class});
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    // Checks without the lock, then again under it, so at most one parser is
                    // created even when threads race.
                    Parser<ResourceEntry> localParser = parser;
                    if (localParser == null) {
                        synchronized (ResourceEntry.class) {
                            localParser = parser;
                            if (localParser == null) {
                                localParser = new DefaultParser<>(DEFAULT_INSTANCE);
                                parser = localParser;
                            }
                        }
                    }
                    return localParser;
                case 6:
                    // Unlike ResourceList, an entry always reports itself initialized, and case 7
                    // stores nothing.
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            // Runs after DEFAULT_INSTANCE is assigned, because that field initializer comes before
            // this block in the source, so a non-null instance is registered.
            registerDefaultInstance(ResourceEntry.class, DEFAULT_INSTANCE);
        }

        private ResourceEntry() {
            // Repeated fields start as an empty list rather than null.
            this.zzf = ProtoLists2.emptyList();
        }

        public static final class EntryBuilder extends Builder<ResourceEntry, EntryBuilder> implements MessageLiteOrBuilder {
            public EntryBuilder(ProtoMethod method) {
                super(ResourceEntry.getDefaultInstance());
            }
        }
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        switch (ProtoMethod.switchMap[method - 1]) {
            case 1:
                return new ResourceList();
            case 2:
                return new ListBuilder(null);
            case 3:
                return new RawMessageInfo3(DEFAULT_INSTANCE, "", new Object[]{NativeBridge.___78(11055), ResourceEntry.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<ResourceList> localParser = parser;
                if (localParser == null) {
                    synchronized (ResourceList.class) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new DefaultParser<>(DEFAULT_INSTANCE);
                            parser = localParser;
                        }
                    }
                }
                return localParser;
            case 6:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 7:
                this.memoizedIsInitialized = arg1 == null ? (byte) 0 : (byte) 1;
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        registerDefaultInstance(ResourceList.class, DEFAULT_INSTANCE);
    }

    private ResourceList() {
        this.memoizedIsInitialized = 2;
        this.zzd = ProtoLists2.emptyList();
    }
}
