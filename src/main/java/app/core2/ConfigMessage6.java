package app.core2;

import app.core.NativeBridge;

public final class ConfigMessage6 extends GeneratedMessage4.ExtendableMessage<ConfigMessage6, ConfigMessage6.Builder> implements MessageLiteOrBuilder {

   private static volatile Parser<ConfigMessage6> PARSER;
   private static final ConfigMessage6 DEFAULT_INSTANCE = new ConfigMessage6();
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
   private SchedulerConfig extraConfig;
   private Section40Config section40;
   private Section41Config section41;
   private Section42Config section42;
   private Section43Config section43;
   private Section44Config section44;
   private Section45Config section45;
   private Section47Config section47;
   private Section48Config section48;
   private Section49Config section49;
   private int bitFlags;
   private int bitFlags2;
   private ColorConfig primaryConfig;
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
   private byte memoizedInitialized = 2;
   private ProtoList<ConfigProto2> entries = ProtoLists2.emptyList();

   static {
      GeneratedMessage4.registerDefaultInstance(ConfigMessage6.class, DEFAULT_INSTANCE);
   }

   private ConfigMessage6() {
   }

   public static ConfigMessage6.Builder newBuilder(ConfigMessage6 prototype) {
      GeneratedMessage4.Builder builder = DEFAULT_INSTANCE.createBuilder();
      builder.mergeFrom(prototype);
      return (ConfigMessage6.Builder) builder;
   }

   public static void setSecondaryConfig(ConfigMessage6 sess, ModeConfig config) {
      if (sess == null) {
         throw null;
      } else {
         config.getClass();
         sess.secondaryConfig = config;
         sess.bitFlags |= 128;
      }
   }

   public static void setPrimaryConfig(ConfigMessage6 sess, ColorConfig config) {
      if (sess == null) {
         throw null;
      } else {
         config.getClass();
         sess.primaryConfig = config;
         sess.bitFlags |= 1;
      }
   }

   public static void setExtraConfig(ConfigMessage6 sess, SchedulerConfig config) {
      if (sess == null) {
         throw null;
      } else {
         config.getClass();
         sess.extraConfig = config;
         sess.bitFlags2 |= 64;
      }
   }

   public static void setIntValue(ConfigMessage6 sess, CounterValue value) {
      if (sess == null) {
         throw null;
      } else {
         sess.intValue = value.getNumber();
         sess.bitFlags |= 2;
      }
   }

   public static void setEnabled(ConfigMessage6 sess, boolean val) {
      sess.bitFlags |= 4;
      sess.enabled = val;
   }

   @Override
   public Object dynamicMethod(int methodId, Object param0, Object param1) {
      byte initialized = 1;
      Object result;
      switch(MethodToInvoke2.ordinals[methodId - 1]) {
         case 1:
            result = new ConfigMessage6();
            break;
         case 2:
            result = new ConfigMessage6.Builder((MethodToInvoke2)null);
            break;
         case 3:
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
            result = Byte.valueOf(this.memoizedInitialized);
            break;
         case 7:
            if(param0 == null) {
               initialized = 0;
            }

            this.memoizedInitialized = (byte)initialized;
            result = null;
            break;
         default:
            throw new UnsupportedOperationException();
      }

      return result;
   }

   public static ConfigMessage6.Builder newBuilder() {
      return (ConfigMessage6.Builder) DEFAULT_INSTANCE.createBuilder();
   }

   public static ConfigMessage6 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final ColorConfig getPrimaryConfig() {
      ColorConfig primaryConfig = this.primaryConfig;
      return primaryConfig == null ? ColorConfig.getDefaultInstance() : primaryConfig;
   }

   public static final class Builder extends GeneratedMessage4.ExtendableBuilder<ConfigMessage6, ConfigMessage6.Builder> implements MessageLiteOrBuilder {

      public Builder setSecondaryConfig(ModeConfig config) {
         if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
         }

         ConfigMessage6.setSecondaryConfig((ConfigMessage6)this.message, config);
         return this;
      }

      public Builder setPrimaryConfig(ColorConfig.Builder value) {
         if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
         }

         ConfigMessage6.setPrimaryConfig((ConfigMessage6)this.message, (ColorConfig)value.build());
         return this;
      }

      public Builder setExtraConfig(SchedulerConfig.Builder value) {
         if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
         }

         ConfigMessage6.setExtraConfig((ConfigMessage6)this.message, (SchedulerConfig)value.build());
         return this;
      }

      public Builder setEnabled(boolean enabled) {
         if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
         }

         ConfigMessage6.setEnabled((ConfigMessage6)this.message, enabled);
         return this;
      }

      public Builder(MethodToInvoke2 marker) {
         super(ConfigMessage6.getDefaultInstance());
      }

      private Builder() {
         super(ConfigMessage6.getDefaultInstance());
      }
   }
}
