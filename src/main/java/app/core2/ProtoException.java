/*
 * An IOException subtype for parse failures, with static factories that each build an exception
 * carrying a fixed message. Five factories take their message from NativeBridge.lookup, and two
 * spell it out.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.IOException;

public class ProtoException extends IOException {
   public ProtoException(String message) {
      super(message);
   }

   public static ProtoException createDefault() {
      return new ProtoException(NativeBridge.lookup(30562));
   }

   public static ProtoException createAlternate() {
      return new ProtoException(NativeBridge.lookup(30563));
   }

   /**
    * Returns a WireTypeException rather than a ProtoException, so its declared type differs from
    * that of the other factories.
    */
   public static WireTypeException createWrapped() {
      return new WireTypeException(NativeBridge.lookup(30564));
   }

   public static ProtoException createOther() {
      return new ProtoException(NativeBridge.lookup(30565));
   }

   public static ProtoException createLast() {
      return new ProtoException(NativeBridge.lookup(30566));
   }

   /**
    * Used when a length prefix for an embedded string or message is below zero.
    */
   public static ProtoException negativeSize() {
      return new ProtoException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
   }

   /**
    * Used when input ends partway through a field.
    */
   public static ProtoException truncatedMessage() {
      return new ProtoException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
   }
}
