/*
 * Defines a protobuf-lite-style message that holds a repeated list of ProtoItem, plus the nested
 * ProtoItem message with two ints, a long and two strings. Both messages follow one pattern: a
 * private constructor, a DEFAULT_INSTANCE registered with GeneratedMessage in a static block, and
 * dynamicMethod. dynamicMethod answers a kind code with a new instance, a builder, field metadata,
 * the default instance or a lazily built parser. The builders only wrap the default instance and
 * add no setters.
 */
package app.core2;

import app.core.NativeBridge;

public final class ProtoEnvelope extends GeneratedMessage<ProtoEnvelope, ProtoEnvelope.ProtoEnvelopeBuilder> implements MessageLite {
   private static volatile ProtoParser<ProtoEnvelope> PARSER;
   /**
    * Static initializers run in textual order, so this instance exists before the static block
    * below registers it.
    */
   private static final ProtoEnvelope DEFAULT_INSTANCE = new ProtoEnvelope();
   /**
    * Starts as ProtoLists.emptyList() rather than null, so an unset repeated field reads as empty.
    */
   private ProtoList<ProtoItem> items = ProtoLists.emptyList();

   static {
      GeneratedMessage.registerDefaultInstance(ProtoEnvelope.class, DEFAULT_INSTANCE);
   }

   private ProtoEnvelope() {
      super();
   }

   @Override
   public final Object dynamicMethod(int kind, Object arg0, Object arg1) {
      Object[] fieldInfo;
      // kind is 1-based: kind - 1 indexes MethodKind.SWITCH_MAP, which maps it to the case numbers
      // below. A kind of 0, or one past the map's length, throws ArrayIndexOutOfBoundsException.
      switch(MethodKind.SWITCH_MAP[kind - 1]) {
      case 1:
         return new ProtoEnvelope();
      case 2:
         return new ProtoEnvelopeBuilder(null);
      case 3:
         // The field metadata pairs one looked-up field name with ProtoItem.class, the element
         // type of the repeated items list.
         fieldInfo = new Object[]{NativeBridge.lookup(21661), ProtoItem.class};
         return new MessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
      case 4:
         return DEFAULT_INSTANCE;
      case 5:
         ProtoParser parser;
         // Double-checked locking: the volatile PARSER is read outside the lock and again inside
         // it. Concurrent callers therefore build at most one parser, and all of them see it fully
         // constructed.
         if ((parser = PARSER) == null) {
            synchronized(ProtoEnvelope.class) {
               if ((parser = PARSER) == null) {
                  parser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case 6:
         // Case 6 always answers 1, whatever the message holds.
         return (byte)1;
      case 7:
         // Case 7 has no work to do and returns null.
         return null;
      default:
         // A kind that maps to any other case number is rejected.
         throw new UnsupportedOperationException();
      }
   }

   public static ProtoEnvelope getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static final class ProtoEnvelopeBuilder extends GeneratedMessage.GeneratedBuilder<ProtoEnvelope, ProtoEnvelopeBuilder> implements MessageLite {
      /**
       * The MethodKind argument is not read, and dynamicMethod passes null; the builder always
       * starts from the default instance.
       */
      public ProtoEnvelopeBuilder(MethodKind kind) {
         super(ProtoEnvelope.getDefaultInstance());
      }
   }

   public static final class ProtoItem extends GeneratedMessage<ProtoItem, ProtoItem.ProtoItemBuilder> implements MessageLite {
      private static volatile ProtoParser<ProtoItem> PARSER;
      private static final ProtoItem DEFAULT_INSTANCE = new ProtoItem();
      private int flags;
      private int count;
      private long timestamp;
      /**
       * name starts as a looked-up string. Field initializers run in order, so alias then copies
       * that same reference.
       */
      private String name = NativeBridge.lookup(14104);
      private String alias = name;

      static {
         GeneratedMessage.registerDefaultInstance(ProtoItem.class, DEFAULT_INSTANCE);
      }

      @Override
      public final Object dynamicMethod(int kind, Object arg0, Object arg1) {
         Object[] fieldInfo;
         switch(MethodKind.SWITCH_MAP[kind - 1]) {
         case 1:
            return new ProtoItem();
         case 2:
            return new ProtoItemBuilder(null);
         case 3:
            // Five looked-up strings make up the item's field metadata; unlike the envelope's, no
            // class object is included.
            fieldInfo = new Object[]{NativeBridge.lookup(14105), NativeBridge.lookup(14106), NativeBridge.lookup(14107), NativeBridge.lookup(14108), NativeBridge.lookup(14109)};
            return new MessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
         case 4:
            return DEFAULT_INSTANCE;
         case 5:
            ProtoParser parser;
            // This is the same lazy double-checked parser as the envelope's, but it locks on
            // ProtoItem.class, so the two messages never contend for one lock.
            if ((parser = PARSER) == null) {
               synchronized(ProtoItem.class) {
                  if ((parser = PARSER) == null) {
                     parser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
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

      /**
       * Private, so outside code gets items only through dynamicMethod or getDefaultInstance.
       */
      private ProtoItem() {
         super();
      }

      public static ProtoItem getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static final class ProtoItemBuilder extends GeneratedMessage.GeneratedBuilder<ProtoItem, ProtoItemBuilder> implements MessageLite {
         public ProtoItemBuilder(MethodKind kind) {
            super(ProtoItem.getDefaultInstance());
         }
      }
   }
}
