package app.core2;

import app.core.NativeBridge;

/**
 * UTF-8 validation, length and encoding helpers for byte arrays.
 */
public final class Utf83 {

   /**
    * Chosen once at class load; both processors are used through the same calls below.
    */
   private static final Utf8Processor2 processor =
         UnsafeUtil.hasUnsafeArrayOperations() && UnsafeUtil.isAndroid64() && !PlatformCheck.isRestricted()
               ? new UnsafeUtf8Processor()
               : new SafeUtf8Processor();

   /**
    * Returns whether the given byte array is a well-formed UTF-8 byte sequence.
    *
    * <p>This is a convenience method, equivalent to a call to {@link
    * #isWellFormed(byte[],int,int)} with {@code off = 0} and {@code len =
    * bytes.length}.
    *
    * @param bytes the bytes to check
    * @return whether the byte array is a well-formed UTF-8 sequence
    */
   public static boolean isWellFormed(byte[] bytes) {
      return isWellFormed(bytes, 0, bytes.length);
   }

   /**
    * Returns whether the given byte array slice is a well-formed UTF-8 byte
    * sequence.
    *
    * @param bytes  the bytes to check
    * @param offset the start offset of the slice to check
    * @param count  the bound of the slice to check
    * @return whether the byte array is a well-formed UTF-8 byte sequence
    */
   public static boolean isWellFormed(byte[] bytes, int offset, int count) {
      // A start state of 0 and a result of 0 mean the slice holds only complete, valid sequences.
      return processor.processBytes(0, bytes, offset, count) == 0;
   }


   /**
    * Returns the state of the incomplete UTF-8 sequence made of the byte before
    * {@code offset} and the bytes from {@code offset} up to {@code length}.
    *
    * @param bytes  the input byte array
    * @param offset the index after the first byte of the sequence
    * @param length the end index of the slice
    * @return the sequence state, or -1
    */
   public static int partialIsWellFormed(byte[] bytes, int offset, int length) {
      // The lead byte sits just before offset, so offset must be at least 1. -1 means malformed;
      // otherwise the bytes are packed low to high, e.g. 0xE2 then 0x82 gives 0x82E2.
      int byte1 = bytes[offset - 1];

      switch (length - offset) {
         case 0:
            // 0xF4 (-12 as a byte) is the highest UTF-8 lead byte and 0xBF (-65) the highest
            // continuation byte; larger values are malformed. ASCII bytes also give -1.
            return byte1 > -12 ? -1 : byte1;

         case 1:
            byte byte2 = bytes[offset];
            return byte1 <= -12 && byte2 <= -65 ? byte1 ^ byte2 << 8 : -1;

         case 2:
            return maskThreeBytes(byte1, bytes[offset], bytes[offset + 1]);

         // At most two bytes may follow the lead byte; a longer tail is a caller error.
         default:
            throw new AssertionError();
      }
   }

   /**
    * Same as {@link #partialIsWellFormed(byte[], int, int)} when no byte
    * follows the first one.
    */
   public static int partialByte(int byte1) {
      return byte1 > -12 ? -1 : byte1;
   }

   /**
    * Same as {@link #partialIsWellFormed(byte[], int, int)} when one byte
    * follows the first one.
    */
   public static int partialTwoBytes(int byte1, int byte2) {
      return byte1 <= -12 && byte2 <= -65 ? byte1 ^ byte2 << 8 : -1;
   }

   /**
    * Same as {@link #partialIsWellFormed(byte[], int, int)} when two bytes
    * follow the first one.
    */
   public static int partialThreeBytes(int byte1, int byte2, int byte3) {
      return maskThreeBytes(byte1, byte2, byte3);
   }

   /**
    * Returns the number of bytes the given sequence takes in UTF-8.
    *
    * @throws UnpairedSurrogateException on an unpaired surrogate
    * @throws IllegalArgumentException  if the length does not fit in an int
    */
   public static int encodedLength(CharSequence seq) {
      int utf16Length = seq.length();
      int utf8Length = utf16Length;
      int i = 0;

      // Skip the leading ASCII characters.
      while (i < utf16Length && seq.charAt(i) < 0x80) {
         i++;
      }

      for (; i < utf16Length; i++) {
         char c = seq.charAt(i);
         if (c < 0x800) {
            // Adds 1 exactly when c is above 0x7F, e.g. 0xE9 counts as 2 bytes, without a branch.
            utf8Length += ((0x7f - c) >>> 31); // branch free!
         } else {
            // The slower path counts the rest and also checks surrogates.
            utf8Length += encodedLengthGeneral(seq, i);
            break;
         }
      }

      // A wrapped total falls below the UTF-16 length; the message adds 2^32 to report the real
      // count.
      if (utf8Length < utf16Length) {
         // The int length overflowed.
         throw new IllegalArgumentException(NativeBridge.___78(11070)
               + (utf8Length + (1L << 32)));
      }
      return utf8Length;
   }

   private static int encodedLengthGeneral(CharSequence seq, int start) {
      int utf16Length = seq.length();
      int utf8Length = 0;
      for (int i = start; i < utf16Length; i++) {
         char c = seq.charAt(i);
         if (c < 0x800) {
            utf8Length += (0x7f - c) >>> 31; // branch free!
         } else {
            // Chars from 0x800 take 3 bytes; a valid surrogate pair adds 2 for its first half and
            // skips the second, giving 4 bytes.
            utf8Length += 2;
            if (Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE) {
               // Check that we have a well-formed surrogate pair.
               if (Character.codePointAt(seq, i) < 0x10000) {
                  throw new UnpairedSurrogateException(i, utf16Length);
               }
               i++;
            }
         }
      }
      return utf8Length;
   }

   /**
    * Encodes the given characters as UTF-8 into {@code out}.
    */
   public static int encodeUtf8(CharSequence in, byte[] out, int offset, int length) {
      return processor.encodeChars(in, out, offset, length);
   }

   /**
    * Returns -1 unless the lead byte and both continuation bytes are in range.
    */
   private static int maskThreeBytes(int byte1, int byte2, int byte3) {
      if (byte1 <= -12 && byte2 <= -65 && byte3 <= -65) {
         return byte1 ^ byte2 << 8 ^ byte3 << 16;
      } else {
         return -1;
      }
   }

}
