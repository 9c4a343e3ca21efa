/*
 * Protobuf-lite style message whose operations are all dispatched through dynamicMethod. That
 * dispatch can create a new instance or a builder, describe the schema, return the shared default
 * instance, or return a parser that is built lazily. The default instance is created and
 * registered in the static initializer, so it exists before any dispatch can return it.
 */
package app.core2;

import app.core.NativeBridge;

public final class ItemMessage2 extends GeneratedMessage<ItemMessage2, ItemMessage2.Builder> implements MessageLite {
   private static volatile ProtoParser<ItemMessage2> PARSER;
   private static final ItemMessage2 DEFAULT_INSTANCE;
   private int bitField0;
   private int count;
   private SettingsProto detail;
   private ExtraField extra;

   static {
      ItemMessage2 instance = new ItemMessage2();
      DEFAULT_INSTANCE = instance;
      GeneratedMessage.registerDefaultInstance(ItemMessage2.class, instance);
   }

   private ItemMessage2() {
   }

   public static ItemMessage2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method, Object arg, Object extraArg) {
      // MethodKind.ordinalMap is indexed from zero, so method code 1 reads slot 0. A code that
      // maps to no case throws UnsupportedOperationException.
      switch(MethodKind.ordinalMap[method - 1]) {
         case 1:
            return new ItemMessage2();
         case 2:
            return new ItemMessage2.Builder(null);
         case 3: {
            // The schema objects and an empty info string go to MessageInfo together with the
            // default instance. ValueVerifier.INSTANCE is the only non-string entry.
            Object[] objects = new Object[]{NativeBridge.___78(20746), NativeBridge.___78(20747), ValueVerifier.INSTANCE, NativeBridge.___78(20748), NativeBridge.___78(20749)};
            return new MessageInfo(DEFAULT_INSTANCE, "", objects);
         }
         case 4:
            return DEFAULT_INSTANCE;
         case 5: {
            // Double-checked locking. The volatile read skips the lock once a parser exists. The
            // second read inside the lock stops two threads from each creating and publishing a
            // parser.
            ProtoParser<ItemMessage2> parser = PARSER;
            if(parser == null) {
               synchronized(ItemMessage2.class) {
                  parser = PARSER;
                  if(parser == null) {
                     parser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         }
         case 6:
            return (byte)1;
         case 7:
            return null;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public static final class Builder extends GeneratedMessage.GeneratedBuilder<ItemMessage2, ItemMessage2.Builder> implements MessageLite {
      /**
       * The MethodKind argument is ignored, and every builder starts from the shared default
       * instance.
       */
      public Builder(MethodKind unused) {
         super(ItemMessage2.getDefaultInstance());
      }
   }
}
