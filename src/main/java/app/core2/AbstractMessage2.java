/*
 * Serializes a message to bytes in two forms: an exact-size byte array and a ByteString3 built
 * through a ProtoOutputBuffer. Both forms depend on subclasses whose getEncodedSize agrees with
 * the number of bytes writeTo actually emits. An IOException from writing is rethrown unchecked,
 * with the concrete class name in its message.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.IOException;

public abstract class AbstractMessage2<MessageType extends AbstractMessage2<MessageType, BuilderType>, BuilderType extends MessageBuilder2<MessageType, BuilderType>> implements ErrorInfo {
   /**
    * Starts at zero; no code in this class reads or changes it afterwards.
    */
   public int memoizedHashCode = 0;

   public final byte[] toByteArray() {
      try {
         byte[] bytes = new byte[this.getEncodedSize()];
         ResponseWriter output = ResponseWriter.forArray(bytes);
         this.writeTo(output);
         // Leftover space means writeTo emitted fewer bytes than getEncodedSize reported, so the
         // tail of the array would hold zeros. This is raised as IllegalStateException instead of
         // returning the array.
         if (output.spaceLeft() != 0) {
            throw new IllegalStateException(NativeBridge.___78(2952));
         } else {
            return bytes;
         }
      } catch (IOException e) {
         String name = this.getClass().getName();
         // The first argument only presizes the builder: name length plus 62 plus 10 characters.
         throw new RuntimeException(
            StringBuilderFactory.sized(name.length() + 62 + 10, NativeBridge.___78(2953), name, NativeBridge.___78(2954), NativeBridge.___78(2955)).append(NativeBridge.___78(2956)).toString(), e
         );
      }
   }

   public void setRecursionLimit(int limit) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final ByteString3 getHeaders() {
      try {
         ProtoOutputBuffer out = ByteString3.newBuffer(this.getEncodedSize());
         this.writeTo(out.getCodedOutput());
         return out.build();
      } catch (IOException e) {
         String detail = NativeBridge.___78(2957);
         String name = this.getClass().getName();
         StringBuilder sb = StringBuilderFactory.sized(name.length() + 62 + detail.length(), NativeBridge.___78(2958), name, NativeBridge.___78(2959), detail);
         throw new RuntimeException(sb.append(NativeBridge.___78(2960)).toString(), e);
      }
   }

   public int getSerializedSize() {
      throw new UnsupportedOperationException();
   }
}
