/*
 * Message type with one int field and three float fields, built on the GeneratedMessage runtime.
 * dynamicMethod answers the runtime's requests by kind: a new instance, a builder, the schema
 * description, the shared default instance, a lazily created parser, and a fixed byte value. The
 * default instance is created and registered in the static block, and the builders and parser all
 * start from it.
 */
package app.core2;

import app.core.NativeBridge;

public final class Vector3Proto extends GeneratedMessage<Vector3Proto, Vector3Proto.Builder> implements MessageLite {
   private static final Vector3Proto DEFAULT_INSTANCE;
   // The message schema looks these fields up by name.
   private int zzc;
   private float zzd;
   private float zze;
   private float zzf;
   private static volatile ProtoParser<Vector3Proto> PARSER;

   @Override
   public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
      // The method value is mapped through switchMap, offset by one. Any value that maps to no
      // case here reaches the default branch and throws UnsupportedOperationException.
      switch (MethodType.switchMap[methodToInvoke - 1]) {
         case 1:
            return new Vector3Proto();
         case 2:
            return new Vector3Proto.Builder(null);
         case 3:
            // The four field-name strings go to RawMessageInfo3 together with the default instance
            // and an empty info string.
            Object[] objects = new Object[]{NativeBridge.___78(14168), NativeBridge.___78(14169), NativeBridge.___78(14170), NativeBridge.___78(14171)};
            return new RawMessageInfo3(DEFAULT_INSTANCE, "", objects);
         case 4:
            return DEFAULT_INSTANCE;
         case 5:
            ProtoParser<Vector3Proto> parser;
            // Double-checked locking ensures only one parser is ever created. The volatile field
            // lets other threads see the finished parser without taking the lock.
            if ((parser = PARSER) == null) {
               synchronized(Vector3Proto.class) {
                  if ((parser = PARSER) == null) {
                     parser = PARSER = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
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

   private Vector3Proto() {
   }

   public static Vector3Proto getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   static {
      // The default instance must exist before it is registered and before any Builder asks for it
      // through getDefaultInstance.
      DEFAULT_INSTANCE = new Vector3Proto();
      GeneratedMessage.registerDefaultInstance(Vector3Proto.class, DEFAULT_INSTANCE);
   }

   public static final class Builder extends GeneratedMessage.GeneratedBuilder<Vector3Proto, Builder> implements MessageLite {
      /**
       * The argument is ignored, so every builder starts from the default instance.
       */
      public Builder(MethodType ignored) {
         super(Vector3Proto.getDefaultInstance());
      }
   }
}
