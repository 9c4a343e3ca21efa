/*
 * Wraps sun.misc.Unsafe to read and write fields, array elements and raw memory at given offsets.
 * The static initializer first obtains Unsafe. It then picks one MemoryAccessor strategy from
 * PlatformDetector and the supported address types. Finally it probes by reflection which Unsafe
 * methods exist and records two availability flags. On a detected platform, byte and boolean
 * access is emulated by reading and rewriting the aligned int that holds the byte, using native
 * byte order. Otherwise DirectAccessor calls Unsafe for every type. Every get and put helper
 * dereferences ACCESSOR, so each one needs a non-null accessor.
 */
package app.core2;

import app.core.NativeBridge;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteOrder;
import java.security.AccessController;
import java.util.logging.Level;
import java.util.logging.Logger;

import sun.misc.Unsafe;

public final class UnsafeUtil {
   // Method names and log texts used by the availability checks below.
   public static final String OBJECT_SETTER_NAME = null;
   public static final String DOUBLE_GETTER_NAME = null;
   public static final String FLOAT_SETTER_NAME = null;
   public static final String BYTE_GETTER_NAME = null;
   public static final String LONG_SETTER_NAME = null;
   public static final String BYTE_SETTER_NAME = null;
   public static final String FIELD_OFFSET_NAME = null;
   public static final String DOUBLE_SETTER_NAME = null;
   public static final String LOG_ACCESSOR_CHECK = null;
   public static final String MEMORY_COPY_NAME = null;
   public static final String LOG_MESSAGE_PREFIX = null;
   public static final String ARRAY_BASE_NAME = null;
   public static final String LOG_SOURCE_CLASS = null;
   public static final String INT_GETTER_NAME = null;
   public static final String OBJECT_GETTER_NAME = null;
   public static final String INT_SETTER_NAME = null;
   public static final String LOG_MEMORY_CHECK = null;
   public static final String LONG_GETTER_NAME = null;
   public static final String BOOLEAN_GETTER_NAME = null;
   public static final String FLOAT_GETTER_NAME = null;
   public static final String BOOLEAN_SETTER_NAME = null;
   public static final String ARRAY_SCALE_NAME = null;
   private static final Logger LOGGER;
   /**
    * Null when getUnsafe fails, in which case ACCESSOR stays null and both availability flags stay
    * false.
    */
   private static final Unsafe UNSAFE;
   /**
    * The class whose methods isAccessorSupported probes. It must be assigned before those probes
    * run, because they read it.
    */
   private static final Class<?> MEMORY_CLASS;
   /**
    * True only on a detected platform where MEMORY_CLASS has the whole probed method set with long
    * address parameters. USE_INT_ACCESS is the same check with int addresses.
    */
   private static final boolean USE_LONG_ACCESS;
   private static final boolean USE_INT_ACCESS;
   /**
    * Null when UNSAFE is null. Also null when the platform is detected but neither long nor int
    * address probing succeeded.
    */
   private static final MemoryAccessor ACCESSOR;
   /**
    * Set by the first reflective probe: true only when Unsafe was found, the Buffer address field
    * exists, and the required methods were found.
    */
   private static final boolean MEMORY_ACCESS_AVAILABLE;
   /**
    * Set by the second reflective probe: true only when Unsafe was found and every offset-based
    * accessor needed for this platform exists.
    */
   private static final boolean ALL_ACCESSORS_AVAILABLE;
   /**
    * Offset of element 0 inside a byte[]. getArrayByte and putArrayByte add their index to it. It
    * is -1 when ALL_ACCESSORS_AVAILABLE is false.
    */
   private static final long BYTE_ARRAY_BASE_OFFSET;
   /**
    * Chooses between the big-endian and little-endian byte emulation paths in the word-based
    * accessors.
    */
   public static final boolean BIG_ENDIAN;

   static {
      NativeBridge.___92(UnsafeUtil.class, 45);
      LOGGER = Logger.getLogger(UnsafeUtil.class.getName());
      UNSAFE = getUnsafe();
      // Must come before the two isAccessorSupported calls. A static final read before its
      // assignment would still be null, and the probes would fail.
      MEMORY_CLASS = PlatformDetector.getDetectedClass();
      USE_LONG_ACCESS = isAccessorSupported(long.class);
      USE_INT_ACCESS = isAccessorSupported(int.class);
      MemoryAccessor accessor = null;
      // Accessor choice: on a detected platform, long-address support is preferred, then
      // int-address support. Without the detected platform, DirectAccessor is used, which maps
      // every typed access to Unsafe.
      if(UNSAFE != null) {
         if(PlatformDetector.isAvailable()) {
            if(USE_LONG_ACCESS) {
               accessor = new LongBasedAccessor(UNSAFE);
            } else if(USE_INT_ACCESS) {
               accessor = new IntBasedAccessor(UNSAFE);
            }
         } else {
            accessor = new DirectAccessor(UNSAFE);
         }
      }

      ACCESSOR = accessor;

      // Raw memory access needs the buffer address field and the address-based accessors.
      boolean memoryAccess = false;
      if(UNSAFE != null) {
         try {
            Class<?> unsafeClass = UNSAFE.getClass();
            // getMethod throws when a method is missing. The catch below turns any failure into a
            // logged warning and leaves memoryAccess false.
            unsafeClass.getMethod(FIELD_OFFSET_NAME, Field.class);
            unsafeClass.getMethod(LONG_GETTER_NAME, Object.class, long.class);
            if(bufferAddressField() != null) {
               // On a detected platform, finding the address field is enough. The address-based
               // Unsafe methods are probed only on other platforms.
               if(PlatformDetector.isAvailable()) {
                  memoryAccess = true;
               } else {
                  unsafeClass.getMethod(BYTE_GETTER_NAME, long.class);
                  unsafeClass.getMethod(BYTE_SETTER_NAME, long.class, byte.class);
                  unsafeClass.getMethod(INT_GETTER_NAME, long.class);
                  unsafeClass.getMethod(INT_SETTER_NAME, long.class, int.class);
                  unsafeClass.getMethod(LONG_GETTER_NAME, long.class);
                  unsafeClass.getMethod(LONG_SETTER_NAME, long.class, long.class);
                  unsafeClass.getMethod(MEMORY_COPY_NAME, long.class, long.class, long.class);
                  unsafeClass.getMethod(MEMORY_COPY_NAME, Object.class, long.class, Object.class, long.class, long.class);
                  memoryAccess = true;
               }
            }
         } catch (Throwable e) {
            String text = String.valueOf(e);
            LOGGER.logp(Level.WARNING, LOG_SOURCE_CLASS, LOG_MEMORY_CHECK, StringBuilderFactory.concat(text.length() + 71, LOG_MESSAGE_PREFIX, text));
         }
      }

      MEMORY_ACCESS_AVAILABLE = memoryAccess;

      // Object and array access needs the offset-based accessors.
      boolean allAccessors = false;
      if(UNSAFE != null) {
         try {
            Class<?> unsafeClass = UNSAFE.getClass();
            unsafeClass.getMethod(FIELD_OFFSET_NAME, Field.class);
            unsafeClass.getMethod(ARRAY_BASE_NAME, Class.class);
            unsafeClass.getMethod(ARRAY_SCALE_NAME, Class.class);
            unsafeClass.getMethod(INT_GETTER_NAME, Object.class, long.class);
            unsafeClass.getMethod(INT_SETTER_NAME, Object.class, long.class, int.class);
            unsafeClass.getMethod(LONG_GETTER_NAME, Object.class, long.class);
            unsafeClass.getMethod(LONG_SETTER_NAME, Object.class, long.class, long.class);
            unsafeClass.getMethod(OBJECT_GETTER_NAME, Object.class, long.class);
            unsafeClass.getMethod(OBJECT_SETTER_NAME, Object.class, long.class, Object.class);
            // Byte, boolean, float and double accessors on objects are needed only where
            // DirectAccessor calls them. Elsewhere the word-based accessors build these types from
            // int and long access.
            if(!PlatformDetector.isAvailable()) {
               unsafeClass.getMethod(BYTE_GETTER_NAME, Object.class, long.class);
               unsafeClass.getMethod(BYTE_SETTER_NAME, Object.class, long.class, byte.class);
               unsafeClass.getMethod(BOOLEAN_GETTER_NAME, Object.class, long.class);
               unsafeClass.getMethod(BOOLEAN_SETTER_NAME, Object.class, long.class, boolean.class);
               unsafeClass.getMethod(FLOAT_GETTER_NAME, Object.class, long.class);
               unsafeClass.getMethod(FLOAT_SETTER_NAME, Object.class, long.class, float.class);
               unsafeClass.getMethod(DOUBLE_GETTER_NAME, Object.class, long.class);
               unsafeClass.getMethod(DOUBLE_SETTER_NAME, Object.class, long.class, double.class);
            }

            allAccessors = true;
         } catch (Throwable e) {
            String text = String.valueOf(e);
            // Warnings from the two probes differ only in LOG_MEMORY_CHECK versus
            // LOG_ACCESSOR_CHECK, so the log shows which probe failed.
            LOGGER.logp(Level.WARNING, LOG_SOURCE_CLASS, LOG_ACCESSOR_CHECK, StringBuilderFactory.concat(text.length() + 71, LOG_MESSAGE_PREFIX, text));
         }
      }

      ALL_ACCESSORS_AVAILABLE = allAccessors;
      // Must follow the ALL_ACCESSORS_AVAILABLE assignment, because arrayBaseOffset reads that
      // flag. Read earlier, it would still be false and give -1.
      BYTE_ARRAY_BASE_OFFSET = (long)arrayBaseOffset(byte[].class);
      arrayBaseOffset(boolean[].class);
      arrayIndexScale(boolean[].class);
      arrayBaseOffset(int[].class);
      arrayIndexScale(int[].class);
      arrayBaseOffset(long[].class);
      arrayIndexScale(long[].class);
      arrayBaseOffset(float[].class);
      arrayIndexScale(float[].class);
      arrayBaseOffset(double[].class);
      arrayIndexScale(double[].class);
      arrayBaseOffset(Object[].class);
      arrayIndexScale(Object[].class);
      // The address field is looked up a second time here, and its offset is queried only when an
      // accessor exists.
      Field addressField = bufferAddressField();
      if(addressField != null) {
         MemoryAccessor memoryAccessor = ACCESSOR;
         if(memoryAccessor != null) {
            memoryAccessor.unsafe.objectFieldOffset(addressField);
         }
      }

      // Native order, not any Java default, decides where each byte sits within the int word in
      // the emulation helpers.
      BIG_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
   }

   private UnsafeUtil() {
   }

   /**
    * Looks for the Buffer field that holds a raw address. On a detected platform, a first name is
    * tried and returned as soon as it exists, with no type check. Otherwise, or if that name is
    * missing, a second name is accepted only when its type is long. Returns null when neither name
    * fits.
    */
   private static Field bufferAddressField() {
      if(PlatformDetector.isAvailable()) {
         String name = NativeBridge.___78(18308);
         Field field = null;
         try {
            // getDeclaredField throws NoSuchFieldException for a missing name. Any throwable here
            // just leaves field null.
            field = Buffer.class.getDeclaredField(name);
         } catch (Throwable e) {
            // field not present on this platform
         }

         if(field != null) {
            return field;
         }
      }

      String name = NativeBridge.___78(18309);
      Field field = null;
      try {
         field = Buffer.class.getDeclaredField(name);
      } catch (Throwable e) {
         // field not present on this platform
      }

      if(field != null && field.getType() == long.class) {
         return field;
      }

      return null;
   }

   private static int arrayBaseOffset(Class<?> arrayClass) {
      int offset;
      // Returns -1 instead of querying Unsafe when ALL_ACCESSORS_AVAILABLE is false.
      if(ALL_ACCESSORS_AVAILABLE) {
         offset = ACCESSOR.unsafe.arrayBaseOffset(arrayClass);
      } else {
         offset = -1;
      }

      return offset;
   }

   private static int arrayIndexScale(Class<?> arrayClass) {
      int scale;
      // Uses the same guard as arrayBaseOffset, with -1 as the result when the flag is false.
      if(ALL_ACCESSORS_AVAILABLE) {
         scale = ACCESSOR.unsafe.arrayIndexScale(arrayClass);
      } else {
         scale = -1;
      }

      return scale;
   }

   public static Object getObject(Object target, long offset) {
      // Goes straight to Unsafe through the accessor's field, so it behaves the same with all
      // three accessor strategies.
      return ACCESSOR.unsafe.getObject(target, offset);
   }

   public static boolean getBooleanBigEndian(Object target, long offset) {
      // Any non-zero byte reads as true; the put paths store 1 or 0.
      return readByteBigEndian(target, offset) != 0;
   }

   public static boolean getBooleanLittleEndian(Object target, long offset) {
      return readByteLittleEndian(target, offset) != 0;
   }

   public static byte getByteBigEndian(Object target, long offset) {
      return readByteBigEndian(target, offset);
   }

   public static byte getByteLittleEndian(Object target, long offset) {
      return readByteLittleEndian(target, offset);
   }

   private static byte readByteBigEndian(Object target, long offset) {
      // Reads the aligned int that contains the byte and shifts the byte down. In big-endian order
      // byte 0 of a word is the most significant. For example, offset 5 reads the word at 4 and
      // shifts by ((~5 & 3) << 3) = 16 bits.
      return (byte)(getInt(target, ~3L & offset) >>> (int)((~offset & 3L) << 3));
   }

   private static byte readByteLittleEndian(Object target, long offset) {
      // Little-endian version of the same read: offset 5 reads the word at 4 and shifts by ((5 &
      // 3) << 3) = 8 bits.
      return (byte)(getInt(target, ~3L & offset) >>> (int)((offset & 3L) << 3));
   }

   public static byte getArrayByte(byte[] bytes, long index) {
      // The index counts from element 0, and adding BYTE_ARRAY_BASE_OFFSET turns it into an offset
      // Unsafe can use.
      return ACCESSOR.getByte(bytes, BYTE_ARRAY_BASE_OFFSET + index);
   }

   public static int getInt(Object target, long offset) {
      return ACCESSOR.getInt(target, offset);
   }

   public static long getLong(Object target, long offset) {
      return ACCESSOR.getLong(target, offset);
   }

   public static <T> T newInstance(Class<T> type) {
      try {
         // allocateInstance creates the object without running any constructor, so every field
         // starts at its default value. InstantiationException is rethrown unchecked as
         // IllegalStateException.
         return (T)UNSAFE.allocateInstance(type);
      } catch (InstantiationException e) {
         throw new IllegalStateException(e);
      }
   }

   public static Unsafe getUnsafe() {
      Unsafe unsafe = null;
      try {
         // UnsafeAction runs inside doPrivileged. Any throwable it raises yields null instead of
         // an exception.
         unsafe = AccessController.doPrivileged(new UnsafeAction());
      } catch (Throwable e) {
         // Unsafe not reachable
      }

      return unsafe;
   }

   public static void putBooleanBigEndian(Object target, long offset, boolean value) {
      putByteBigEndian(target, offset, (byte)(value ? 1 : 0));
   }

   private static void putByteBigEndian(Object target, long offset, byte value) {
      // Clearing the low two bits gives the start of the enclosing 4-byte word; for example,
      // offsets 4 to 7 all map to 4.
      long wordOffset = ~3L & offset;
      int word = getInt(target, wordOffset);
      // The shift is 24, 16, 8 or 0 bits for offsets whose low two bits are 0, 1, 2 or 3, so byte
      // 0 lands in the top bits.
      int shift = (~(int)offset & 3) << 3;
      // Read-modify-write of the whole word. The mask ~(255 << shift) clears only the target byte.
      // Masking the value with 0xff stops a negative byte's sign bits from overwriting the other
      // three bytes. For example, -1 with shift 16 ORs in 0x00FF0000.
      ACCESSOR.putInt(target, wordOffset, (0xff & value) << shift | word & ~(255 << shift));
   }

   public static void putBooleanLittleEndian(Object target, long offset, boolean value) {
      putByteLittleEndian(target, offset, (byte)(value ? 1 : 0));
   }

   private static void putByteLittleEndian(Object target, long offset, byte value) {
      long wordOffset = ~3L & offset;
      int word = getInt(target, wordOffset);
      // Little-endian shift: offsets whose low two bits are 0, 1, 2 or 3 use 0, 8, 16 or 24 bits.
      int shift = ((int)offset & 3) << 3;
      ACCESSOR.putInt(target, wordOffset, (0xff & value) << shift | word & ~(255 << shift));
   }

   public static void putByte(Object target, long offset, byte value) {
      // Always uses the big-endian word layout, whatever the native order. The word-based
      // accessors call it only when BIG_ENDIAN is true.
      putByteBigEndian(target, offset, value);
   }

   public static void putDouble(Object target, long offset, double value) {
      ACCESSOR.putDouble(target, offset, value);
   }

   public static void putFloat(Object target, long offset, float value) {
      ACCESSOR.putFloat(target, offset, value);
   }

   public static void putInt(Object target, long offset, int value) {
      ACCESSOR.putInt(target, offset, value);
   }

   public static void putLong(Object target, long offset, long value) {
      ACCESSOR.putLong(target, offset, value);
   }

   public static void putObject(Object target, long offset, Object value) {
      ACCESSOR.unsafe.putObject(target, offset, value);
   }

   public static void putBoolean(Object target, long offset, boolean value) {
      ACCESSOR.putBoolean(target, offset, value);
   }

   public static void putByteVolatile(Object target, long offset, byte value) {
      // Delegates to the little-endian word update. The word-based accessors call it only when
      // BIG_ENDIAN is false.
      putByteLittleEndian(target, offset, value);
   }

   public static void putArrayByte(byte[] bytes, long index, byte value) {
      // Writes through the chosen accessor, so on a detected platform this becomes a word update
      // rather than a single byte store.
      ACCESSOR.putByte(bytes, BYTE_ARRAY_BASE_OFFSET + index, value);
   }

   public static boolean isUnsafeAvailable() {
      // Result of the object and array probe; it is false whenever UNSAFE is null or any probed
      // method was missing.
      return ALL_ACCESSORS_AVAILABLE;
   }

   public static boolean isMemoryAccessAvailable() {
      // Result of the raw memory probe; it is false whenever UNSAFE is null, the address field is
      // missing, or any required method is missing.
      return MEMORY_ACCESS_AVAILABLE;
   }

   private static boolean isAccessorSupported(Class<?> addressType) {
      Class<?> byteArray = byte[].class;
      // Without a detected platform there is nothing to probe, so both address types report false.
      if(!PlatformDetector.isAvailable()) {
         return false;
      }

      try {
         Class<?> memoryClass = MEMORY_CLASS;
         // Probes eight methods that take addressType as the address parameter. The first missing
         // one ends the probe with false. A null MEMORY_CLASS also throws inside the try and gives
         // false.
         memoryClass.getMethod(NativeBridge.___78(18310), addressType, boolean.class);
         memoryClass.getMethod(NativeBridge.___78(18311), addressType, long.class, boolean.class);
         memoryClass.getMethod(NativeBridge.___78(18312), addressType, int.class, boolean.class);
         memoryClass.getMethod(NativeBridge.___78(18313), addressType, boolean.class);
         memoryClass.getMethod(NativeBridge.___78(18314), addressType, byte.class);
         memoryClass.getMethod(NativeBridge.___78(18315), addressType);
         memoryClass.getMethod(NativeBridge.___78(18316), addressType, byteArray, int.class, int.class);
         memoryClass.getMethod(NativeBridge.___78(18317), addressType, byteArray, int.class, int.class);
         return true;
      } catch (Throwable e) {
         return false;
      }
   }

   public static boolean getBoolean(Object target, long offset) {
      return ACCESSOR.getBoolean(target, offset);
   }

   public static float getFloat(Object target, long offset) {
      return ACCESSOR.getFloat(target, offset);
   }

   public static double getDouble(Object target, long offset) {
      return ACCESSOR.getDouble(target, offset);
   }

   /**
    * Accessor used on a detected platform when only int addresses are supported. Byte and boolean
    * go through the word-based helpers chosen by BIG_ENDIAN. Float and double are stored as their
    * int and long bit patterns.
    */
   private static final class IntBasedAccessor extends MemoryAccessor {
      public IntBasedAccessor(Unsafe unsafe) {
         super(unsafe);
      }

      @Override
      public final boolean getBoolean(Object target, long offset) {
         boolean value;
         if(UnsafeUtil.BIG_ENDIAN) {
            value = UnsafeUtil.getBooleanBigEndian(target, offset);
         } else {
            value = UnsafeUtil.getBooleanLittleEndian(target, offset);
         }

         return value;
      }

      @Override
      public final byte getByte(Object target, long offset) {
         byte value;
         if(UnsafeUtil.BIG_ENDIAN) {
            value = UnsafeUtil.getByteBigEndian(target, offset);
         } else {
            value = UnsafeUtil.getByteLittleEndian(target, offset);
         }

         return value;
      }

      @Override
      public final double getDouble(Object target, long offset) {
         // Reads the 8 bytes as a long and reinterprets them, matching how putDouble stores
         // doubleToLongBits.
         return Double.longBitsToDouble(this.getLong(target, offset));
      }

      @Override
      public final float getFloat(Object target, long offset) {
         // Float is read as its 4-byte int pattern, matching the putFloat path below.
         return Float.intBitsToFloat(this.getInt(target, offset));
      }

      @Override
      public final void putBoolean(Object target, long offset, boolean value) {
         if(UnsafeUtil.BIG_ENDIAN) {
            UnsafeUtil.putBooleanBigEndian(target, offset, value);
         } else {
            UnsafeUtil.putBooleanLittleEndian(target, offset, value);
         }
      }

      @Override
      public final void putByte(Object target, long offset, byte value) {
         if(UnsafeUtil.BIG_ENDIAN) {
            // Both branches rewrite the whole enclosing int word, so neighbouring bytes are read
            // and written back unchanged.
            UnsafeUtil.putByte(target, offset, value);
         } else {
            UnsafeUtil.putByteVolatile(target, offset, value);
         }
      }

      @Override
      public final void putDouble(Object target, long offset, double value) {
         this.putLong(target, offset, Double.doubleToLongBits(value));
      }

      @Override
      public final void putFloat(Object target, long offset, float value) {
         this.putInt(target, offset, Float.floatToIntBits(value));
      }
   }

   /**
    * Behaves the same as IntBasedAccessor and is chosen instead when long-address probing
    * succeeded.
    */
   private static final class LongBasedAccessor extends MemoryAccessor {
      public LongBasedAccessor(Unsafe unsafe) {
         super(unsafe);
      }

      @Override
      public final boolean getBoolean(Object target, long offset) {
         boolean value;
         if(UnsafeUtil.BIG_ENDIAN) {
            value = UnsafeUtil.getBooleanBigEndian(target, offset);
         } else {
            value = UnsafeUtil.getBooleanLittleEndian(target, offset);
         }

         return value;
      }

      @Override
      public final byte getByte(Object target, long offset) {
         byte value;
         if(UnsafeUtil.BIG_ENDIAN) {
            value = UnsafeUtil.getByteBigEndian(target, offset);
         } else {
            value = UnsafeUtil.getByteLittleEndian(target, offset);
         }

         return value;
      }

      @Override
      public final double getDouble(Object target, long offset) {
         return Double.longBitsToDouble(this.getLong(target, offset));
      }

      @Override
      public final float getFloat(Object target, long offset) {
         return Float.intBitsToFloat(this.getInt(target, offset));
      }

      @Override
      public final void putBoolean(Object target, long offset, boolean value) {
         if(UnsafeUtil.BIG_ENDIAN) {
            UnsafeUtil.putBooleanBigEndian(target, offset, value);
         } else {
            UnsafeUtil.putBooleanLittleEndian(target, offset, value);
         }
      }

      @Override
      public final void putByte(Object target, long offset, byte value) {
         if(UnsafeUtil.BIG_ENDIAN) {
            UnsafeUtil.putByte(target, offset, value);
         } else {
            UnsafeUtil.putByteVolatile(target, offset, value);
         }
      }

      @Override
      public final void putDouble(Object target, long offset, double value) {
         this.putLong(target, offset, Double.doubleToLongBits(value));
      }

      @Override
      public final void putFloat(Object target, long offset, float value) {
         this.putInt(target, offset, Float.floatToIntBits(value));
      }
   }

   /**
    * Used when no platform is detected. Every typed access maps straight to the matching Unsafe
    * method, with no word emulation.
    */
   private static final class DirectAccessor extends MemoryAccessor {
      public DirectAccessor(Unsafe unsafe) {
         super(unsafe);
      }

      @Override
      public final byte getByte(Object target, long offset) {
         return this.unsafe.getByte(target, offset);
      }

      @Override
      public final void putByte(Object target, long offset, byte value) {
         this.unsafe.putByte(target, offset, value);
      }

      @Override
      public final void putDouble(Object target, long offset, double value) {
         this.unsafe.putDouble(target, offset, value);
      }

      @Override
      public final void putFloat(Object target, long offset, float value) {
         this.unsafe.putFloat(target, offset, value);
      }

      @Override
      public final void putBoolean(Object target, long offset, boolean value) {
         this.unsafe.putBoolean(target, offset, value);
      }

      @Override
      public final boolean getBoolean(Object target, long offset) {
         return this.unsafe.getBoolean(target, offset);
      }

      @Override
      public final float getFloat(Object target, long offset) {
         return this.unsafe.getFloat(target, offset);
      }

      @Override
      public final double getDouble(Object target, long offset) {
         return this.unsafe.getDouble(target, offset);
      }
   }

   /**
    * Base for the three access strategies. Int and long access always go straight to Unsafe, and
    * the remaining types are left to subclasses.
    */
   private abstract static class MemoryAccessor {
      /**
       * UnsafeUtil also reads this field directly for object access and array offsets, bypassing
       * the abstract methods.
       */
      public Unsafe unsafe;

      public MemoryAccessor(Unsafe unsafe) {
         this.unsafe = unsafe;
      }

      public abstract byte getByte(Object target, long offset);

      public abstract void putByte(Object target, long offset, byte value);

      public abstract void putDouble(Object target, long offset, double value);

      public abstract void putFloat(Object target, long offset, float value);

      /**
       * Final and direct: the word-based byte helpers rely on this put and getInt below reaching
       * Unsafe without looping back through a subclass.
       */
      public final void putInt(Object target, long offset, int value) {
         this.unsafe.putInt(target, offset, value);
      }

      public final void putLong(Object target, long offset, long value) {
         this.unsafe.putLong(target, offset, value);
      }

      public abstract void putBoolean(Object target, long offset, boolean value);

      public abstract boolean getBoolean(Object target, long offset);

      public abstract float getFloat(Object target, long offset);

      public abstract double getDouble(Object target, long offset);

      public final int getInt(Object target, long offset) {
         return this.unsafe.getInt(target, offset);
      }

      public final long getLong(Object target, long offset) {
         return this.unsafe.getLong(target, offset);
      }
   }

   /** Whether array contents can be read and written through Unsafe. */
   public static boolean hasUnsafeArrayOperations() {
      return UNSAFE != null && ALL_ACCESSORS_AVAILABLE;
   }

   /** Whether this is a 64-bit Android runtime. */
   public static boolean isAndroid64() {
      // True only when a memory class was detected, Unsafe exists, and native pointers are 8 bytes
      // wide.
      return MEMORY_CLASS != null && UNSAFE != null && UNSAFE.addressSize() == 8;
   }
}
