/*
 * Defines a large configuration message on the GeneratedMessage4 extendable runtime. It has many
 * sub-message fields, a repeated ConfigProto2 list, an int, a boolean, and presence bits in
 * bitFlags and bitFlags2. Static setters write one field and raise its bit, and the nested Builder
 * calls them on its message, running copyOnWrite first if it was built. dynamicMethod answers the
 * runtime's numbered requests, building field info from NativeBridge strings and creating the
 * parser lazily. Every nested config class is a fieldless message that creates its own instances
 * and builders and sends all other requests to the shared subMessageMethod.
 */
package app.core2;

import app.core.NativeBridge;

public final class ConfigMessage6 extends GeneratedMessage4.ExtendableMessage<ConfigMessage6, ConfigMessage6.Builder> implements MessageLiteOrBuilder {

   /**
    * Created on the first dynamicMethod case 5 under the class lock; volatile so other threads see
    * the finished parser.
    */
   private static volatile Parser<ConfigMessage6> PARSER;
   /**
    * Built by this initializer and then registered in the static block below, so
    * getDefaultInstance never returns null once the class is loaded.
    */
   private static final ConfigMessage6 DEFAULT_INSTANCE = new ConfigMessage6();
   /**
    * Sub-message fields stay null until set; getPrimaryConfig shows the pattern of substituting
    * the type's default instance for null.
    */
   private Section22Config section22;
   private Section23Config section23;
   private Section24Config section24;
   private Section25Config section25;
   private Section26Config section26;
   private Section27Config section27;
   private Section28Config section28;
   private Section29Config section29;
   private Section30Config section30;
   private Section31Config section31;
   private Section32Config section32;
   private Section33Config section33;
   private Section34Config section34;
   private Section35Config section35;
   private Section36Config section36;
   private Section37Config section37;
   private Section38Config section38;
   /**
    * Written by setExtraConfig, which records presence in bit 64 of bitFlags2.
    */
   private Section39Config extraConfig;
   private Section40Config section40;
   private Section41Config section41;
   private Section42Config section42;
   private Section43Config section43;
   private Section44Config section44;
   private Section45Config section45;
   private Section47Config section47;
   private Section48Config section48;
   private Section49Config section49;
   /**
    * Presence bits: 1 primaryConfig, 2 intValue, 4 enabled, 128 secondaryConfig; setting primary
    * and enabled gives 1 | 4 = 5.
    */
   private int bitFlags;
   /**
    * Second presence word, where bit 64 marks extraConfig.
    */
   private int bitFlags2;
   private ColorConfig primaryConfig;
   /**
    * Holds the enum's number, so the only constant CounterValue.UNKNOWN stores 0.
    */
   private int intValue;
   private boolean enabled;
   private Section4Config section4;
   private Section5Config section5;
   private Section6Config section6;
   private Section7Config section7;
   private ModeConfig secondaryConfig;
   private Section9Config section9;
   private Section10Config section10;
   private Section11Config section11;
   private Section12Config section12;
   private Section13Config section13;
   private Section14Config section14;
   private Section15Config section15;
   private Section16Config section16;
   private Section17Config section17;
   private Section18Config section18;
   private WrapperMessage wrapper;
   private Section20Config section20;
   private Section21Config section21;
   /**
    * 2 means not yet computed; case 7 overwrites it with 1 or 0 and case 6 returns it.
    */
   private byte memoizedInitialized = 2;
   /**
    * Starts as ProtoLists2's empty list.
    */
   private ProtoList<ConfigProto2> entries = ProtoLists2.emptyList();

   static {
      // Registers DEFAULT_INSTANCE with GeneratedMessage4 under this class when the class loads.
      GeneratedMessage4.registerDefaultInstance(ConfigMessage6.class, DEFAULT_INSTANCE);
   }

   private ConfigMessage6() {
   }

   public static ConfigMessage6.Builder newBuilder(ConfigMessage6 prototype) {
      // Starts from the default instance's builder and applies mergeFrom with the prototype before
      // handing it back.
      GeneratedMessage4.Builder builder = DEFAULT_INSTANCE.newBuilder();
      builder.mergeFrom(prototype);
      return (ConfigMessage6.Builder) builder;
   }

   public static void setSecondaryConfig(ConfigMessage6 sess, ModeConfig config) {
      // throw null raises NullPointerException for a null message.
      if (sess == null) {
         throw null;
      } else {
         // getClass throws NullPointerException for a null config before the field or bit changes,
         // so a failed call leaves the message as it was.
         config.getClass();
         sess.secondaryConfig = config;
         // Bit 128 marks secondaryConfig as present.
         sess.bitFlags |= 128;
      }
   }

   public static void setPrimaryConfig(ConfigMessage6 sess, ColorConfig config) {
      if (sess == null) {
         throw null;
      } else {
         config.getClass();
         sess.primaryConfig = config;
         // Bit 1 marks primaryConfig present; getPrimaryConfig reads the field, not this bit.
         sess.bitFlags |= 1;
      }
   }

   public static void setExtraConfig(ConfigMessage6 sess, Section39Config config) {
      if (sess == null) {
         throw null;
      } else {
         config.getClass();
         sess.extraConfig = config;
         // Presence for extraConfig lives in the second word, bitFlags2, at bit 64.
         sess.bitFlags2 |= 64;
      }
   }

   public static void setIntValue(ConfigMessage6 sess, CounterValue value) {
      if (sess == null) {
         throw null;
      } else {
         // Only the number is kept; a null value throws NullPointerException here, before bit 2 is
         // set.
         sess.intValue = value.getNumber();
         sess.bitFlags |= 2;
      }
   }

   public static void setEnabled(ConfigMessage6 sess, boolean val) {
      // With no explicit check, a null sess throws NullPointerException at this first field
      // access; then bit 4 and the value are written.
      sess.bitFlags |= 4;
      sess.enabled = val;
   }

   @Override
   public Object dynamicMethod(int methodId, Object param0, Object param1) {
      // Used only by case 7: a non-null param0 keeps 1, a null one changes it to 0.
      byte initialized = 1;
      Object result;
      // methodId is looked up at methodId - 1; 0 or an id past the table throws
      // ArrayIndexOutOfBoundsException, and unmapped ordinals reach the default case.
      switch(MethodToInvoke2.ordinals[methodId - 1]) {
         case 1:
            result = new ConfigMessage6();
            break;
         case 2:
            // The null marker only selects the public Builder constructor.
            result = new ConfigMessage6.Builder((MethodToInvoke2)null);
            break;
         case 3:
            // NativeBridge strings, with NoneValue.INSTANCE and ConfigProto2.class at fixed
            // positions among them, form the field info handed with the default instance to
            // RawMessageInfo3.
            Object[] fields = new Object[]{NativeBridge.___78(13412),
                 NativeBridge.___78(13413), NativeBridge.___78(13414),
                 NativeBridge.___78(13415), NoneValue.INSTANCE, NativeBridge.___78(13416),
                 NativeBridge.___78(13417),
                 NativeBridge.___78(13418), NativeBridge.___78(13419),
                 NativeBridge.___78(13420),
                 NativeBridge.___78(13421),
                  NativeBridge.___78(13422), NativeBridge.___78(13423),
                 NativeBridge.___78(13424),
                 NativeBridge.___78(13425),
                  NativeBridge.___78(13426), NativeBridge.___78(13427),
                 NativeBridge.___78(13428),
                 NativeBridge.___78(13429), NativeBridge.___78(13430),
                  NativeBridge.___78(13431),
                 NativeBridge.___78(13432),
                 NativeBridge.___78(13433), NativeBridge.___78(13434),
                  NativeBridge.___78(13435),
                 NativeBridge.___78(13436),
                 NativeBridge.___78(13437), NativeBridge.___78(13438),
                  NativeBridge.___78(13439),
                 NativeBridge.___78(13440),
                 NativeBridge.___78(13441), NativeBridge.___78(13442),
                  NativeBridge.___78(13443),
                 NativeBridge.___78(13444),
                 NativeBridge.___78(13445), NativeBridge.___78(13446),
                  NativeBridge.___78(13447),
                 NativeBridge.___78(13448),
                 NativeBridge.___78(13449), NativeBridge.___78(13450),
                  NativeBridge.___78(13451),
                 NativeBridge.___78(13452),
                 NativeBridge.___78(13453), ConfigProto2.class,
                  NativeBridge.___78(13454),
                 NativeBridge.___78(13455),
                 NativeBridge.___78(13456), NativeBridge.___78(13457),
                  NativeBridge.___78(13458),
                 NativeBridge.___78(13459),
                 NativeBridge.___78(13460), NativeBridge.___78(13461),
                  NativeBridge.___78(13462)};
            result = new RawMessageInfo3(DEFAULT_INSTANCE, "", fields);
            break;
         case 4:
            result = DEFAULT_INSTANCE;
            break;
         case 5:
            // Double-checked locking: read PARSER without the lock, re-read under the class lock,
            // and create it only if still null, so concurrent callers share one parser.
            Parser parser = PARSER;
            if(parser == null) {
               synchronized(ConfigMessage6.class) {
                  parser = PARSER;
                  if(parser == null) {
                     parser = new GeneratedMessage4.DefaultParser<ConfigMessage6>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            result = parser;
            break;
         case 6:
            // Returns the memoized state, which stays 2 until case 7 has run.
            result = Byte.valueOf(this.memoizedInitialized);
            break;
         case 7:
            if(param0 == null) {
               initialized = 0;
            }

            // Stores 1 after a non-null param0 and 0 after a null one.
            this.memoizedInitialized = (byte)initialized;
            result = null;
            break;
         default:
            throw new UnsupportedOperationException();
      }

      return result;
   }

   public static ConfigMessage6.Builder newConfigBuilder() {
      // The cast assumes newBuilder on the default instance yields a ConfigMessage6.Builder.
      return (ConfigMessage6.Builder) DEFAULT_INSTANCE.newBuilder();
   }

   public static ConfigMessage6 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final ColorConfig getPrimaryConfig() {
      ColorConfig primaryConfig = this.primaryConfig;
      // Never returns null: an unset field yields ColorConfig's default instance.
      return primaryConfig == null ? ColorConfig.getDefaultInstance() : primaryConfig;
   }

   public static final class Builder extends GeneratedMessage4.ExtendableBuilder<ConfigMessage6, ConfigMessage6.Builder> implements MessageLiteOrBuilder {

      public Builder setSecondaryConfig(ModeConfig config) {
         // After a build, copyOnWrite runs once and isBuilt is cleared, so further edits before
         // the next build skip the copy.
         if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
         }

         // A null config throws NullPointerException inside the static setter.
         ConfigMessage6.setSecondaryConfig((ConfigMessage6)this.message, config);
         return this;
      }

      public Builder setPrimaryConfig(ColorConfig.Builder value) {
         if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
         }

         // The ColorConfig.Builder is built at this call and the resulting message stored, raising
         // bit 1.
         ConfigMessage6.setPrimaryConfig((ConfigMessage6)this.message, (ColorConfig)value.build());
         return this;
      }

      public Builder setExtraConfig(Section39Config.Builder value) {
         if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
         }

         // Builds value and stores the result as extraConfig, raising bit 64 of bitFlags2.
         ConfigMessage6.setExtraConfig((ConfigMessage6)this.message, (Section39Config)value.build());
         return this;
      }

      public Builder setEnabled(boolean enabled) {
         if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
         }

         // Raises bit 4 of bitFlags and stores the flag.
         ConfigMessage6.setEnabled((ConfigMessage6)this.message, enabled);
         return this;
      }

      /**
       * The marker is ignored; both constructors start from the default instance.
       */
      public Builder(MethodToInvoke2 marker) {
         super(ConfigMessage6.getDefaultInstance());
      }

      private Builder() {
         super(ConfigMessage6.getDefaultInstance());
      }
   }

   /**
    * One parser per sub-message class; ConcurrentHashMap.computeIfAbsent is atomic, so concurrent
    * first requests leave a single entry.
    */
   private static final java.util.Map<Class<?>, Parser<?>> SUB_PARSERS = new java.util.concurrent.ConcurrentHashMap<>();

   /**
    * dynamicMethod of the sub-messages below, whose fields no caller reads: no field info, a parser
    * shared per class, always initialized. Cases 1 and 2 (new instance, new builder) stay with each class.
    */
   static Object subMessageMethod(int methodId, GeneratedMessage4<?, ?> defaultInstance) {
      // Same ordinal lookup as dynamicMethod; ordinals 1 and 2 throw here, since each caller
      // answers them first.
      switch(MethodToInvoke2.ordinals[methodId - 1]) {
         case 3:
            // Field info with an empty array beside the default instance.
            return new RawMessageInfo3(defaultInstance, "", new Object[0]);
         case 4:
            return defaultInstance;
         case 5:
            // Keyed by the default instance's runtime class, so each sub-message type gets its own
            // parser.
            return SUB_PARSERS.computeIfAbsent(defaultInstance.getClass(), c -> new GeneratedMessage4.DefaultParser(defaultInstance));
         case 6:
            // Unlike the outer message nothing is memoized, and case 7 returns null without
            // storing.
            return (byte) 1;
         case 7:
            return null;
         default:
            throw new UnsupportedOperationException();
      }
   }

   /** Receives each event to pass on, e.g. to a Clearcut logger. */
   public interface Listener {
      void onEvent(ConfigMessage6 event);
   }

   /** Value of field 2; its verifier accepts every number. */
   public enum CounterValue implements EnumLite {
      /**
       * The only constant, with number 0.
       */
      UNKNOWN(0);

      private final int number;

      CounterValue(int number) {
         this.number = number;
      }

      @Override
      public int getNumber() {
         return this.number;
      }
   }

   /** Sub-message of field 1; no caller reads its fields. */
   public static final class ColorConfig extends GeneratedMessage4<ColorConfig, ColorConfig.Builder> implements MessageLiteOrBuilder {
      /**
       * Shared instance returned by getDefaultInstance and substituted by getPrimaryConfig for an
       * unset field.
       */
      private static final ColorConfig DEFAULT_INSTANCE = new ColorConfig();

      static {
         GeneratedMessage4.registerDefaultInstance(ColorConfig.class, DEFAULT_INSTANCE);
      }

      public static ColorConfig getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // op is the MethodToInvoke2 ordinal; 1 makes a new ColorConfig, 2 a Builder, and every
         // other ordinal goes to subMessageMethod.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new ColorConfig() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<ColorConfig, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // The private constructor lets only code inside ConfigMessage6 create a builder, as op
            // 2 does.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 8; no caller reads its fields. */
   public static final class ModeConfig extends GeneratedMessage4<ModeConfig, ModeConfig.Builder> implements MessageLiteOrBuilder {
      /**
       * Built by the initializer before the static block registers it.
       */
      private static final ModeConfig DEFAULT_INSTANCE = new ModeConfig();

      static {
         GeneratedMessage4.registerDefaultInstance(ModeConfig.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // Ordinals 1 and 2 create a ModeConfig or Builder here; 3 to 7 come from subMessageMethod
         // with this default instance.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new ModeConfig() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<ModeConfig, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Every ModeConfig builder starts from this class's default instance.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 4; no caller reads its fields. */
   public static final class Section4Config extends GeneratedMessage4<Section4Config, Section4Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Single shared Section4Config, registered with GeneratedMessage4 as the class loads.
       */
      private static final Section4Config DEFAULT_INSTANCE = new Section4Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section4Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // Ordinal 5 yields the Section4Config parser held in SUB_PARSERS, created on first
         // request.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section4Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section4Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Private, so only code within ConfigMessage6 can create this builder.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 5; no caller reads its fields. */
   public static final class Section5Config extends GeneratedMessage4<Section5Config, Section5Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Initialized before the static block registers it, since static initializers run in textual
       * order.
       */
      private static final Section5Config DEFAULT_INSTANCE = new Section5Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section5Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // Ops 3 to 7 give empty field info, this default instance, the shared parser, the byte 1,
         // or null.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section5Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section5Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // The builder starts from Section5Config's default instance.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 6; no caller reads its fields. */
   public static final class Section6Config extends GeneratedMessage4<Section6Config, Section6Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Shared default Section6Config, registered under Section6Config.class.
       */
      private static final Section6Config DEFAULT_INSTANCE = new Section6Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section6Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // An ordinal other than 1 to 7 still ends in UnsupportedOperationException from
         // subMessageMethod's default case.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section6Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section6Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Only op 2 in this class creates this builder.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 7; no caller reads its fields. */
   public static final class Section7Config extends GeneratedMessage4<Section7Config, Section7Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Default Section7Config, created before its registration below.
       */
      private static final Section7Config DEFAULT_INSTANCE = new Section7Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section7Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // 1 gives a fresh Section7Config, 2 a Builder; other ordinals are delegated with
         // DEFAULT_INSTANCE.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section7Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section7Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Starts from the default instance held above.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 9; no caller reads its fields. */
   public static final class Section9Config extends GeneratedMessage4<Section9Config, Section9Config.Builder> implements MessageLiteOrBuilder {
      /**
       * The one default Section9Config, registered when the class loads.
       */
      private static final Section9Config DEFAULT_INSTANCE = new Section9Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section9Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // Op 6 always yields 1, as subMessageMethod keeps no memoized state.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section9Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section9Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Private builder, reachable only through op 2 or other code inside ConfigMessage6.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 10; no caller reads its fields. */
   public static final class Section10Config extends GeneratedMessage4<Section10Config, Section10Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Default Section10Config, registered in the static block below.
       */
      private static final Section10Config DEFAULT_INSTANCE = new Section10Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section10Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // Ordinals 1 and 2 are answered here because subMessageMethod throws for them.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section10Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section10Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Builders start from Section10Config's default instance.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 11; no caller reads its fields. */
   public static final class Section11Config extends GeneratedMessage4<Section11Config, Section11Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Shared default Section11Config, registered under its class.
       */
      private static final Section11Config DEFAULT_INSTANCE = new Section11Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section11Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // Parser requests end in SUB_PARSERS keyed by Section11Config.class.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section11Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section11Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Only this private constructor exists, so op 2 is the way in.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 12; no caller reads its fields. */
   public static final class Section12Config extends GeneratedMessage4<Section12Config, Section12Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Default Section12Config, built before registration.
       */
      private static final Section12Config DEFAULT_INSTANCE = new Section12Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section12Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // 1 and 2 are created locally; 3 to 7 go to subMessageMethod with this instance.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section12Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section12Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Starts from the default instance.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 13; no caller reads its fields. */
   public static final class Section13Config extends GeneratedMessage4<Section13Config, Section13Config.Builder> implements MessageLiteOrBuilder {
      /**
       * One default Section13Config, registered as the class loads.
       */
      private static final Section13Config DEFAULT_INSTANCE = new Section13Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section13Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // Op 3 returns field info with an empty array, as for every class using subMessageMethod.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section13Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section13Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Private builder created only within ConfigMessage6.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 14; no caller reads its fields. */
   public static final class Section14Config extends GeneratedMessage4<Section14Config, Section14Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Default Section14Config, registered below.
       */
      private static final Section14Config DEFAULT_INSTANCE = new Section14Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section14Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // Ordinal 4 hands back this class's default instance through subMessageMethod.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section14Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section14Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Builders begin from Section14Config's default instance.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 15; no caller reads its fields. */
   public static final class Section15Config extends GeneratedMessage4<Section15Config, Section15Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Shared Section15Config default, registered under its class.
       */
      private static final Section15Config DEFAULT_INSTANCE = new Section15Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section15Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // Op 7 returns null and stores nothing.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section15Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section15Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Reached only through op 2 or code in ConfigMessage6.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 16; no caller reads its fields. */
   public static final class Section16Config extends GeneratedMessage4<Section16Config, Section16Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Default Section16Config, created before the static block runs.
       */
      private static final Section16Config DEFAULT_INSTANCE = new Section16Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section16Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // 1 makes a new Section16Config, 2 a Builder; the rest is shared handling.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section16Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section16Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Starts from this class's default instance.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 17; no caller reads its fields. */
   public static final class Section17Config extends GeneratedMessage4<Section17Config, Section17Config.Builder> implements MessageLiteOrBuilder {
      /**
       * One default Section17Config, registered on class load.
       */
      private static final Section17Config DEFAULT_INSTANCE = new Section17Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section17Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // The first op 5 creates this class's parser in SUB_PARSERS, and later requests reuse it.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section17Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section17Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Private builder starting from the default instance.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 18; no caller reads its fields. */
   public static final class Section18Config extends GeneratedMessage4<Section18Config, Section18Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Default Section18Config, registered below.
       */
      private static final Section18Config DEFAULT_INSTANCE = new Section18Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section18Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // An ordinal past 7 throws UnsupportedOperationException inside subMessageMethod.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section18Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section18Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Only op 2 creates this builder.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 20; no caller reads its fields. */
   public static final class Section20Config extends GeneratedMessage4<Section20Config, Section20Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Shared Section20Config default, registered under its class.
       */
      private static final Section20Config DEFAULT_INSTANCE = new Section20Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section20Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // Ordinals 1 and 2 are created here; 3 to 7 are delegated with DEFAULT_INSTANCE.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section20Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section20Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Builders start from Section20Config's default instance.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 21; no caller reads its fields. */
   public static final class Section21Config extends GeneratedMessage4<Section21Config, Section21Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Default Section21Config, built before registration.
       */
      private static final Section21Config DEFAULT_INSTANCE = new Section21Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section21Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // Op 6 reports 1 with nothing memoized.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section21Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section21Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Private, so only code within ConfigMessage6 can build one.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 22; no caller reads its fields. */
   public static final class Section22Config extends GeneratedMessage4<Section22Config, Section22Config.Builder> implements MessageLiteOrBuilder {
      /**
       * One default Section22Config, registered when the class loads.
       */
      private static final Section22Config DEFAULT_INSTANCE = new Section22Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section22Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // 1 gives a new instance, 2 a Builder, and the others go to subMessageMethod.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section22Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section22Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Starts from the default instance.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 23; no caller reads its fields. */
   public static final class Section23Config extends GeneratedMessage4<Section23Config, Section23Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Default Section23Config, registered in the static block.
       */
      private static final Section23Config DEFAULT_INSTANCE = new Section23Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section23Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // Parser lookups use SUB_PARSERS keyed by Section23Config.class.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section23Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section23Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Reached through op 2 or other code in ConfigMessage6.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 24; no caller reads its fields. */
   public static final class Section24Config extends GeneratedMessage4<Section24Config, Section24Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Shared default Section24Config, registered below.
       */
      private static final Section24Config DEFAULT_INSTANCE = new Section24Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section24Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // Op 3 yields field info with an empty array for this class.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section24Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section24Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Builders begin from Section24Config's default instance.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 25; no caller reads its fields. */
   public static final class Section25Config extends GeneratedMessage4<Section25Config, Section25Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Default Section25Config, created before its registration.
       */
      private static final Section25Config DEFAULT_INSTANCE = new Section25Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section25Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // Ordinals 1 and 2 are answered here, since subMessageMethod rejects them.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section25Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section25Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Private builder starting from DEFAULT_INSTANCE.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 26; no caller reads its fields. */
   public static final class Section26Config extends GeneratedMessage4<Section26Config, Section26Config.Builder> implements MessageLiteOrBuilder {
      /**
       * One default Section26Config, registered under its class.
       */
      private static final Section26Config DEFAULT_INSTANCE = new Section26Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section26Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // 1 and 2 are created locally; 3 to 7 use the shared handler.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section26Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section26Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Only op 2 creates this builder.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 27; no caller reads its fields. */
   public static final class Section27Config extends GeneratedMessage4<Section27Config, Section27Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Default Section27Config, registered as the class loads.
       */
      private static final Section27Config DEFAULT_INSTANCE = new Section27Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section27Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // Op 4 hands back this default instance through subMessageMethod.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section27Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section27Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Starts from Section27Config's default instance.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 28; no caller reads its fields. */
   public static final class Section28Config extends GeneratedMessage4<Section28Config, Section28Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Shared Section28Config default, built before registration.
       */
      private static final Section28Config DEFAULT_INSTANCE = new Section28Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section28Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // Op 7 returns null with no state written.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section28Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section28Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Private, reachable only within ConfigMessage6.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 29; no caller reads its fields. */
   public static final class Section29Config extends GeneratedMessage4<Section29Config, Section29Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Default Section29Config, registered in the static block below.
       */
      private static final Section29Config DEFAULT_INSTANCE = new Section29Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section29Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // 1 makes a fresh Section29Config, 2 a Builder; other ordinals are delegated.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section29Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section29Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Builders begin from the default instance.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 30; no caller reads its fields. */
   public static final class Section30Config extends GeneratedMessage4<Section30Config, Section30Config.Builder> implements MessageLiteOrBuilder {
      /**
       * One default Section30Config, registered under its class.
       */
      private static final Section30Config DEFAULT_INSTANCE = new Section30Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section30Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // This class's parser is created once in SUB_PARSERS and then reused.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section30Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section30Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Only op 2 or other code in ConfigMessage6 creates this builder.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 31; no caller reads its fields. */
   public static final class Section31Config extends GeneratedMessage4<Section31Config, Section31Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Default Section31Config, registered on class load.
       */
      private static final Section31Config DEFAULT_INSTANCE = new Section31Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section31Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // An unmapped ordinal throws UnsupportedOperationException from subMessageMethod.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section31Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section31Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Starts from Section31Config's default instance.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 32; no caller reads its fields. */
   public static final class Section32Config extends GeneratedMessage4<Section32Config, Section32Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Shared default Section32Config, created before registration.
       */
      private static final Section32Config DEFAULT_INSTANCE = new Section32Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section32Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // Ordinals 1 and 2 are answered here; 3 to 7 come from subMessageMethod.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section32Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section32Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Private builder starting from DEFAULT_INSTANCE.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 33; no caller reads its fields. */
   public static final class Section33Config extends GeneratedMessage4<Section33Config, Section33Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Default Section33Config, registered below.
       */
      private static final Section33Config DEFAULT_INSTANCE = new Section33Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section33Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // Op 6 yields the byte 1 with nothing memoized.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section33Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section33Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Only op 2 creates this builder.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 34; no caller reads its fields. */
   public static final class Section34Config extends GeneratedMessage4<Section34Config, Section34Config.Builder> implements MessageLiteOrBuilder {
      /**
       * One default Section34Config, registered under its class.
       */
      private static final Section34Config DEFAULT_INSTANCE = new Section34Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section34Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // 1 builds a new instance, 2 a Builder, and the rest is shared.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section34Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section34Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Builders begin from Section34Config's default instance.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 35; no caller reads its fields. */
   public static final class Section35Config extends GeneratedMessage4<Section35Config, Section35Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Default Section35Config, registered as the class loads.
       */
      private static final Section35Config DEFAULT_INSTANCE = new Section35Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section35Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // Parser requests resolve in SUB_PARSERS keyed by Section35Config.class.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section35Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section35Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Private, so only ConfigMessage6 code can create one.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 36; no caller reads its fields. */
   public static final class Section36Config extends GeneratedMessage4<Section36Config, Section36Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Shared Section36Config default, built before registration.
       */
      private static final Section36Config DEFAULT_INSTANCE = new Section36Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section36Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // Op 3 returns field info with an empty array.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section36Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section36Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Starts from the default instance.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 37; no caller reads its fields. */
   public static final class Section37Config extends GeneratedMessage4<Section37Config, Section37Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Default Section37Config, registered in the static block.
       */
      private static final Section37Config DEFAULT_INSTANCE = new Section37Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section37Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // Ordinals 1 and 2 are handled here, as subMessageMethod throws for them.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section37Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section37Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Only op 2 creates this builder.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 38; no caller reads its fields. */
   public static final class Section38Config extends GeneratedMessage4<Section38Config, Section38Config.Builder> implements MessageLiteOrBuilder {
      /**
       * One default Section38Config, registered below.
       */
      private static final Section38Config DEFAULT_INSTANCE = new Section38Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section38Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // 1 and 2 are created locally; 3 to 7 are delegated with DEFAULT_INSTANCE.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section38Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section38Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Builders begin from Section38Config's default instance.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 39; no caller reads its fields. */
   public static final class Section39Config extends GeneratedMessage4<Section39Config, Section39Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Default Section39Config, registered under its class; the outer extraConfig field holds
       * this type.
       */
      private static final Section39Config DEFAULT_INSTANCE = new Section39Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section39Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // 1 gives a fresh Section39Config, 2 a Builder; other ordinals go to subMessageMethod.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section39Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section39Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Private, yet ConfigMessage6.Builder.setExtraConfig takes one, so callers obtain it
            // through op 2.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 40; no caller reads its fields. */
   public static final class Section40Config extends GeneratedMessage4<Section40Config, Section40Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Default Section40Config, created before registration.
       */
      private static final Section40Config DEFAULT_INSTANCE = new Section40Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section40Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // Op 7 returns null and writes nothing.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section40Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section40Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Starts from the default instance.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 41; no caller reads its fields. */
   public static final class Section41Config extends GeneratedMessage4<Section41Config, Section41Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Shared default Section41Config, registered on class load.
       */
      private static final Section41Config DEFAULT_INSTANCE = new Section41Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section41Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // This class's parser is created once in SUB_PARSERS and reused afterwards.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section41Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section41Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Only op 2 or ConfigMessage6 code creates this builder.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 42; no caller reads its fields. */
   public static final class Section42Config extends GeneratedMessage4<Section42Config, Section42Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Default Section42Config, registered in the static block below.
       */
      private static final Section42Config DEFAULT_INSTANCE = new Section42Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section42Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // Ordinals 1 and 2 are answered here; 3 to 7 use the shared handler.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section42Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section42Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Builders begin from Section42Config's default instance.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 43; no caller reads its fields. */
   public static final class Section43Config extends GeneratedMessage4<Section43Config, Section43Config.Builder> implements MessageLiteOrBuilder {
      /**
       * One default Section43Config, registered under its class.
       */
      private static final Section43Config DEFAULT_INSTANCE = new Section43Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section43Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // Op 6 reports 1, and op 7 stores nothing.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section43Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section43Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Private builder starting from DEFAULT_INSTANCE.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 44; no caller reads its fields. */
   public static final class Section44Config extends GeneratedMessage4<Section44Config, Section44Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Default Section44Config, built before registration.
       */
      private static final Section44Config DEFAULT_INSTANCE = new Section44Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section44Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // 1 makes a new instance, 2 a Builder; the others are delegated.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section44Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section44Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Only op 2 creates this builder.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 45; no caller reads its fields. */
   public static final class Section45Config extends GeneratedMessage4<Section45Config, Section45Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Shared Section45Config default, registered as the class loads.
       */
      private static final Section45Config DEFAULT_INSTANCE = new Section45Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section45Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // An ordinal past 7 ends in UnsupportedOperationException from subMessageMethod.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section45Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section45Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Starts from Section45Config's default instance.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 47; no caller reads its fields. */
   public static final class Section47Config extends GeneratedMessage4<Section47Config, Section47Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Default Section47Config, registered below.
       */
      private static final Section47Config DEFAULT_INSTANCE = new Section47Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section47Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // Parser lookups go to SUB_PARSERS keyed by Section47Config.class.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section47Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section47Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Private, so only code in ConfigMessage6 can create one.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 48; no caller reads its fields. */
   public static final class Section48Config extends GeneratedMessage4<Section48Config, Section48Config.Builder> implements MessageLiteOrBuilder {
      /**
       * One default Section48Config, registered under its class.
       */
      private static final Section48Config DEFAULT_INSTANCE = new Section48Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section48Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // Ordinals 1 and 2 are created here; 3 to 7 come from subMessageMethod with this
         // instance.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section48Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section48Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Builders begin from the default instance.
            super(DEFAULT_INSTANCE);
         }
      }
   }

   /** Sub-message of field 49; no caller reads its fields. */
   public static final class Section49Config extends GeneratedMessage4<Section49Config, Section49Config.Builder> implements MessageLiteOrBuilder {
      /**
       * Default Section49Config, created before its registration.
       */
      private static final Section49Config DEFAULT_INSTANCE = new Section49Config();

      static {
         GeneratedMessage4.registerDefaultInstance(Section49Config.class, DEFAULT_INSTANCE);
      }

      @Override
      public Object dynamicMethod(int methodId, Object param0, Object param1) {
         // Op 3 yields field info with an empty array, and op 4 this default instance.
         int op = MethodToInvoke2.ordinals[methodId - 1];
         return op == 1 ? new Section49Config() : op == 2 ? new Builder() : subMessageMethod(methodId, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessage4.Builder<Section49Config, Builder> implements MessageLiteOrBuilder {
         private Builder() {
            // Only op 2 creates this builder, starting from Section49Config's default instance.
            super(DEFAULT_INSTANCE);
         }
      }
   }
}
