/*
 * Defines a lite protobuf-style message with three int fields and a presence mask, and exposes
 * only its shared default instance. Construction, schema lookup and parsing all go through
 * dynamicMethod, which takes a one-based operation number that is mapped through
 * MethodToInvoke.switchMap.
 */
package app.core2;

import app.core.NativeBridge;

public final class DimensionProto extends GeneratedMessage3<DimensionProto, DimensionProto.Builder> implements MessageLiteMarker {
   private static final DimensionProto DEFAULT_INSTANCE;
   private static volatile MessageParser<DimensionProto> PARSER;
   private int zzc;
   private int zzd;
   private int zze;
   private int zzf;

   static {
      DimensionProto instance = new DimensionProto();
      DEFAULT_INSTANCE = instance;
      GeneratedMessage3.registerDefaultInstance(DimensionProto.class, instance);
   }

   private DimensionProto() {
   }

   public static DimensionProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      switch(MethodToInvoke.switchMap[method - 1]) {
      case 1:
         return new DimensionProto();
      case 2:
         return new DimensionProto.Builder(null);
      case 3:
         // This info array mixes NativeBridge strings with StringDefaults.INSTANCE and
         // EnumDefaults.INSTANCE objects, unlike the plain string arrays of the other messages
         // here.
         return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{NativeBridge.___78(10375), NativeBridge.___78(10376), StringDefaults.INSTANCE, NativeBridge.___78(10377), EnumDefaults.INSTANCE, NativeBridge.___78(10378), EnumDefaults.INSTANCE});
      case 4:
         return DEFAULT_INSTANCE;
      case 5: {
         // Double-checked lazy initialization on the class lock. The cast is unchecked because the
         // local variable is typed Object.
         Object parser = PARSER;
         if (parser == null) {
            synchronized(DimensionProto.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessage3.DefaultInstanceProvider<>(DEFAULT_INSTANCE);
                  PARSER = (MessageParser<DimensionProto>) parser;
               }
            }
         }
         return parser;
      }
      case 6:
         // Returns byte 1 on every call.
         return (byte)1;
      case 7:
         return null;
      default:
         // Any mapped value outside 1 to 7 is rejected.
         throw new UnsupportedOperationException();
      }
   }

   public static final class Builder extends GeneratedMessage3.GeneratedBuilder<DimensionProto, DimensionProto.Builder> implements MessageLiteMarker {
      /**
       * The argument is ignored, and the builder starts from the default instance.
       */
      public Builder(MethodToInvoke ignored) {
         super(DimensionProto.getDefaultInstance());
      }
   }
}
