/*
 * Defines a lite protobuf-style message that holds app, device and session info submessages plus a
 * presence mask, and has no accessors of its own. The message runtime drives creation, schema info
 * and parsing through dynamicMethod, keyed by a one-based operation number.
 */
package app.core2;

import app.core.NativeBridge;

public final class SessionProto extends GeneratedMessage3<SessionProto, SessionProto.Builder> implements MessageLiteMarker {
   private static final SessionProto DEFAULT_INSTANCE;
   private static volatile MessageParser<SessionProto> PARSER;
   private int zzc;
   private AppInfoProto zzd;
   private DeviceInfoProto zze;
   private SessionInfoProto zzf;

   static {
      SessionProto instance = new SessionProto();
      DEFAULT_INSTANCE = instance;
      GeneratedMessage3.registerDefaultInstance(SessionProto.class, instance);
   }

   private SessionProto() {
   }

   public static SessionProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // Method 1 reads switchMap[0], and the mapped case selects the operation.
      switch(MethodToInvoke.switchMap[method - 1]) {
      case 1:
         return new SessionProto();
      case 2:
         return new SessionProto.Builder(null);
      case 3:
         // Gives the runtime the default instance, an empty info string and four NativeBridge
         // entries.
         return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{NativeBridge.___78(14392), NativeBridge.___78(14393), NativeBridge.___78(14394), NativeBridge.___78(14395)});
      case 4:
         return DEFAULT_INSTANCE;
      case 5: {
         // Double-checked locking on the class: the volatile PARSER means a thread that reads it
         // as non-null sees a constructed parser.
         Object parser = PARSER;
         if (parser == null) {
            synchronized(SessionProto.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessage3.DefaultInstanceProvider<>(DEFAULT_INSTANCE);
                  PARSER = (MessageParser<SessionProto>) parser;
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
         throw new UnsupportedOperationException();
      }
   }

   public static final class Builder extends GeneratedMessage3.GeneratedBuilder<SessionProto, SessionProto.Builder> implements MessageLiteMarker {
      /**
       * The argument is ignored, and the builder starts from the default instance.
       */
      public Builder(MethodToInvoke ignored) {
         super(SessionProto.getDefaultInstance());
      }
   }
}
