/*
 * Builds a MessageSchema for a message class from the info that a composite info factory returns.
 * The public constructor pairs GeneratedMessageInfoFactory with a second factory loaded by
 * reflection. createSchema picks the kind of schema from two facts: whether that info is complete
 * and whether the class extends GeneratedMessage3.
 */
package app.core2;

import app.core.NativeBridge;

import java.lang.reflect.InvocationTargetException;

public final class SchemaFactory implements Tag2 {
    /**
     * Used whenever the reflective lookup of the second factory fails.
     */
    private static final MessageInfoFactory FALLBACK_FACTORY = new UnsupportedMessageInfoFactory();
    private final MessageInfoFactory messageInfoFactory;

    public SchemaFactory() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        this(new CompositeMessageInfoFactory(new MessageInfoFactory[]{GeneratedMessageInfoFactory.getInstance(), getDescriptorMessageInfoFactory()}));
    }

    private SchemaFactory(MessageInfoFactory messageInfoFactory2) {
        BytesUtil.requireNonNull(messageInfoFactory2, NativeBridge.getString(28795));
        this.messageInfoFactory = messageInfoFactory2;
    }

    private static MessageInfoFactory getDescriptorMessageInfoFactory() throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        try {
            // Loads a class by a looked-up name and invokes a looked-up static no-argument method
            // on it; any exception, a missing class included, falls back to FALLBACK_FACTORY.
            return (MessageInfoFactory) Class.forName(NativeBridge.getString(28793)).getDeclaredMethod(NativeBridge.getString(28794), new Class[0]).invoke(null, new Object[0]);
        } catch (Exception unused) {
            return FALLBACK_FACTORY;
        }
    }

    public final <T> MessageSchema<T> createSchema(Class<T> messageClass) {
        boolean complete;
        SchemaHelper.checkMessageType(messageClass);
        // The composite factory decides which of its two factories answers for this class.
        ProgressState messageInfo = this.messageInfoFactory.messageInfoFor(messageClass);
        // Complete info yields a raw schema built from the info's error value, using lite
        // strategies for GeneratedMessage3 subclasses and descriptor or full ones for any other
        // class.
        if (messageInfo.isComplete()) {
            if (GeneratedMessage3.class.isAssignableFrom(messageClass)) {
                return RawSchemaFactory.create(SchemaHelper.liteSchema(), ExtensionStrategy.lite(), messageInfo.getError());
            } else {
                return RawSchemaFactory.create(SchemaHelper.descriptorSchema(), ExtensionStrategy.full(), messageInfo.getError());
            }
        } else if (GeneratedMessage3.class.isAssignableFrom(messageClass)) {
            // A progress of exactly 1 adds the lite extension strategy; any other value passes
            // null in its place.
            if (messageInfo.getProgress() == 1) {
                complete = true;
            } else {
                complete = false;
            }
            FieldFactory full = FieldFactories.full();
            MessageFactories generatedMessages = MessageFactories.generatedMessages();
            SchemaStrategy liteSchema = SchemaHelper.liteSchema();
            if (complete) {
                return GeneratedSchemaFactory.create(messageClass, messageInfo, full, generatedMessages, liteSchema, ExtensionStrategy.lite(), ImplProvider.getFallback());
            }
            return GeneratedSchemaFactory.create(messageClass, messageInfo, full, generatedMessages, liteSchema, null, ImplProvider.getFallback());
        } else {
            // The same progress test applies here, choosing between the descriptor schema with
            // full extensions and the default schema with none; this branch uses the preferred
            // implementation provider, not the fallback one.
            if (messageInfo.getProgress() == 1) {
                complete = true;
            } else {
                complete = false;
            }
            FieldFactory lite = FieldFactories.lite();
            MessageFactories plainMessages = MessageFactories.plainMessages();
            if (complete) {
                return GeneratedSchemaFactory.create(messageClass, messageInfo, lite, plainMessages, SchemaHelper.descriptorSchema(), ExtensionStrategy.full(), ImplProvider.getPreferred());
            }
            return GeneratedSchemaFactory.create(messageClass, messageInfo, lite, plainMessages, SchemaHelper.defaultSchema(), null, ImplProvider.getPreferred());
        }
    }
}
