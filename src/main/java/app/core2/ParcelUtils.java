/*
 * Reads and writes Parcel fields in a tagged layout: each field begins with an int whose low 16
 * bits are the field id and whose high 16 bits hold the payload size, or 0xFFFF followed by a
 * separate size int. Writers of variable-length values reserve the size slot, write the payload,
 * then patch the size in. Readers read the size, decode, then jump to start plus size. A whole
 * object is framed by beginHeader and finishObject when writing, and by readHeader and enforceEnd
 * when reading, with id 20293 marking the object header.
 */
package app.core2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.NativeBridge;

import java.util.ArrayList;
import java.util.List;

public class ParcelUtils {
	/**
	 * Appends the parcel's current position and total data size to the message.
	 */
	public static class ParcelException extends RuntimeException {
		public ParcelException(String msg, Parcel p) {
			super(msg + NativeBridge.getString(25760) + p.dataPosition() + NativeBridge.getString(25761) + p.dataSize());
		}
	}

	/**
	 * Used by the nullable readers after the size has already been read; the message shows the
	 * expected size and the actual size in decimal and hex.
	 */
	private static void enforceSizeEquals(Parcel p, int size, int expected) {
		if (size != expected) {
			String sizeString = Integer.toHexString(size);
			throw new ParcelException(
					new StringBuilder(String.valueOf(sizeString).length() + 46).append(NativeBridge.getString(8085))
					                                                          .append(expected)
					                                                          .append(NativeBridge.getString(8086))
					                                                          .append(size)
					                                                          .append(NativeBridge.getString(8087))
					                                                          .append(sizeString)
					                                                          .append(NativeBridge.getString(8088))
					                                                          .toString(),
					p
			);
		}
	}

	/**
	 * Returns the offset where the object's fields end, for use with enforceEnd. Example: payload
	 * starts at 8 with size 40, so end is 48; if dataSize is 44 this throws. The end < start test
	 * catches int overflow from a huge size.
	 */
	public static int readHeader(Parcel p) {
		int header = p.readInt();
		int headerSize = readSize(p, header);
		int start = p.dataPosition();
		if ((header & 65535) != 20293) {
			final String str = NativeBridge.getString(8090);
			final String valueOf = String.valueOf(Integer.toHexString(header));
			throw new ParcelException(valueOf.length() != 0 ? str.concat(valueOf) : new String(str), p);
		}
		int end = start + headerSize;
		if (end < start || end > p.dataSize()) {
			throw new ParcelException(
					StringBuilderFactory.concatTwoInts(54, NativeBridge.getString(8091), start, NativeBridge.getString(8092), end),
			                             p
			);
		}
		return end;
	}

	/**
	 * The caller must consume every field, skipping unknown ids with skipField, so that the
	 * position lands exactly on end.
	 */
	public static void enforceEnd(Parcel p, int end) {
		if (p.dataPosition() != end) {
			throw new ParcelException(StringBuilderFactory.concatInt(37, NativeBridge.getString(8089), end), p);
		}
	}

	/**
	 * start must be the value that beginHeader returned for this object.
	 */
	public static void finishObject(Parcel p, int start) {
		writeHeaderSize(p, start);
	}

	public static int beginHeader(Parcel p) {
		return writeHeaderPlaceholder(p, 20293);
	}

	/**
	 * Here type is the field id and field is the payload size. A size below 65535 is packed into
	 * the high half, e.g. id 3 with size 4 gives 0x00040003. Otherwise the high half is 0xFFFF and
	 * the size follows in its own int.
	 */
	private static void writeHeader(Parcel p, int type, int field) {
		if (field >= 65535) {
			p.writeInt(-65536 | type);
			p.writeInt(field);
		}
		else {
			p.writeInt(type | field << 16);
		}
	}

	/**
	 * An all-ones high half means the size is in the next int. Example: 0x00080005 gives size 8
	 * for field 5. This is why writeHeader switches to the long form at 65535.
	 */
	public static int readSize(Parcel p, int l) {
		return (l & -65536) != -65536 ? l >> 16 & 65535 : p.readInt();
	}

	/**
	 * l must be the header int just read, so that the cursor is where readSize expects it.
	 */
	public static void skipField(Parcel p, int pos) {
		int size = readSize(p, pos);
		p.setDataPosition(p.dataPosition() + size);
	}

	/**
	 * Always uses the long form with a zero size, so the size can be patched later at any length.
	 * Returns the payload start; the size slot is at start - 4.
	 */
	private static int writeHeaderPlaceholder(Parcel p, int field) {
		p.writeInt(field | -65536);
		p.writeInt(0);
		return p.dataPosition();
	}

	/**
	 * Example: start 16 and the payload ends at 40, so 24 is written at offset 12 and the position
	 * is restored to 40 so that writing can continue.
	 */
	private static void writeHeaderSize(Parcel p, int start) {
		int writtenDataSize = p.dataPosition();
		p.setDataPosition(start - 4);
		p.writeInt(writtenDataSize - start);
		p.setDataPosition(writtenDataSize);
	}

	/**
	 * Booleans take a 4-byte int, 1 or 0, which is the size that readBoolean enforces.
	 */
	public static void writeBoolean(Parcel p, int pos, boolean val) {
		writeHeader(p, pos, 4);
		p.writeInt(val ? 1 : 0);
	}

	/**
	 * A null with allow_null false writes nothing, so the field is absent. With allow_null true a
	 * size-0 header is written, which the readers turn back into null.
	 */
	public static void writeBooleanObject(Parcel p, int pos, Boolean cache, boolean allow_null) {
		if (cache == null) {
			if (allow_null) {
				writeHeader(p, pos, 0);
			}
		}
		else {
			writeHeader(p, pos, 4);
			p.writeInt(cache ? 1 : 0);
		}
	}

	public static void writeBundle(Parcel p, int pos, Bundle b, boolean allow_null) {
		if (b == null) {
			if (allow_null) {
				writeHeader(p, pos, 0);
			}
		}
		else {
			int start = writeHeaderPlaceholder(p, pos);
			p.writeBundle(b);
			writeHeaderSize(p, start);
		}
	}

	/**
	 * Widened to a 4-byte int; readByte narrows it back.
	 */
	public static void writeByte(Parcel p, int pos, byte val) {
		writeHeader(p, pos, 4);
		p.writeInt(val);
	}

	public static void writeByteArray(Parcel p, int pos, byte[] cache, boolean allow_null) {
		if (cache == null) {
			if (allow_null) {
				writeHeader(p, pos, 0);
			}
		}
		else {
			int start = writeHeaderPlaceholder(p, pos);
			p.writeByteArray(cache);
			writeHeaderSize(p, start);
		}
	}

	/**
	 * Payload is the array count followed by each inner array in Parcel's own byte-array form.
	 */
	public static void writeByteArrayArray(Parcel p, int pos, byte[][] cache, boolean allow_null) {
		if (cache == null) {
			if (allow_null) {
				writeHeader(p, pos, 0);
			}
		}
		else {
			int start = writeHeaderPlaceholder(p, pos);
			int length = cache.length;
			p.writeInt(length);
			for (int i = 0; i < length; i++) {
				p.writeByteArray(cache[i]);
			}
			writeHeaderSize(p, start);
		}
	}

	public static void writeDouble(Parcel p, int pos, double val) {
		writeHeader(p, pos, 8);
		p.writeDouble(val);
	}

	public static void writeDoubleObject(Parcel p, int pos, Double cache, boolean allow_null) {
		if (cache == null) {
			if (allow_null) {
				writeHeader(p, pos, 0);
			}
		}
		else {
			writeHeader(p, pos, 8);
			p.writeDouble(cache);
		}
	}

	public static void writeFloat(Parcel p, int pos, float val) {
		writeHeader(p, pos, 4);
		p.writeFloat(val);
	}

	public static void writeFloatObject(Parcel p, int pos, Float val, boolean allow_null) {
		if (val == null) {
			if (allow_null) {
				writeHeader(p, pos, 0);
			}
		}
		else {
			writeHeader(p, pos, 4);
			p.writeFloat(val);
		}
	}

	public static void writeBinder(Parcel p, int pos, IBinder b, boolean allow_null) {
		if (b == null) {
			if (allow_null) {
				writeHeader(p, pos, 0);
			}
		}
		else {
			int start = writeHeaderPlaceholder(p, pos);
			p.writeStrongBinder(b);
			writeHeaderSize(p, start);
		}
	}

	public static void writeInt(Parcel p, int pos, int val) {
		writeHeader(p, pos, 4);
		p.writeInt(val);
	}

	public static void writeIntArray(Parcel p, int pos, int[] cache, boolean allow_null) {
		if (cache == null) {
			if (allow_null) {
				writeHeader(p, pos, 0);
			}
		}
		else {
			int start = writeHeaderPlaceholder(p, pos);
			p.writeIntArray(cache);
			writeHeaderSize(p, start);
		}
	}

	public static void writeLong(Parcel p, int pos, long val) {
		writeHeader(p, pos, 8);
		p.writeLong(val);
	}

	public static void writeLongObject(Parcel p, int pos, Long cache, boolean allow_null) {
		if (cache == null) {
			if (allow_null) {
				writeHeader(p, pos, 0);
			}
		}
		else {
			writeHeader(p, pos, 8);
			p.writeLong(cache);
		}
	}

	public static void writeParcelable(Parcel p, int pos, Parcelable parcelable, int flags, boolean allow_null) {
		if (parcelable == null) {
			if (allow_null) {
				writeHeader(p, pos, 0);
			}
		}
		else {
			int start = writeHeaderPlaceholder(p, pos);
			parcelable.writeToParcel(p, flags);
			writeHeaderSize(p, start);
		}
	}

	public static void writeString(Parcel p, int pos, String cache, boolean allow_null) {
		if (cache == null) {
			if (allow_null) {
				writeHeader(p, pos, 0);
			}
		}
		else {
			int start = writeHeaderPlaceholder(p, pos);
			p.writeString(cache);
			writeHeaderSize(p, start);
		}
	}

	public static void writeStringArray(Parcel p, int pos, String[] cache, boolean allow_null) {
		if (cache == null) {
			if (allow_null) {
				writeHeader(p, pos, 0);
			}
		}
		else {
			int start = writeHeaderPlaceholder(p, pos);
			p.writeStringArray(cache);
			writeHeaderSize(p, start);
		}
	}

	public static void writeStringList(Parcel p, int pos, List<String> cache, boolean allow_null) {
		if (cache == null) {
			if (allow_null) {
				writeHeader(p, pos, 0);
			}
		}
		else {
			int start = writeHeaderPlaceholder(p, pos);
			p.writeStringList(cache);
			writeHeaderSize(p, start);
		}
	}

	/**
	 * Payload is the element count, then per element either 0 for null or a size-prefixed entry.
	 */
	public static <T extends Parcelable> void writeParcelableArray(Parcel parcel, int pos, T[] cache, int flags, boolean allow_null) {
		if (cache == null) {
			if (allow_null) {
				writeHeader(parcel, pos, 0);
			}
		}
		else {
			int start = writeHeaderPlaceholder(parcel, pos);
			int length = cache.length;
			parcel.writeInt(length);
			for (int i = 0; i < length; i++) {
				T parcelable = cache[i];
				if (parcelable == null) {
					parcel.writeInt(0);
				}
				else {
					writeSizedParcelable(parcel, parcelable, flags);
				}
			}
			writeHeaderSize(parcel, start);
		}
	}

	/**
	 * Writes 1 as a placeholder, writes the element, then overwrites the placeholder with the
	 * element's byte length. A non-zero int therefore marks a present element.
	 */
	private static <T extends Parcelable> void writeSizedParcelable(Parcel p, T parcelable, int flags) {
		int sizePos = p.dataPosition();
		p.writeInt(1);
		int dataStart = p.dataPosition();
		parcelable.writeToParcel(p, flags);
		int dataEnd = p.dataPosition();
		p.setDataPosition(sizePos);
		p.writeInt(dataEnd - dataStart);
		p.setDataPosition(dataEnd);
	}

	/**
	 * Elements are always written with flags 0, whatever the list holds.
	 */
	public static <T extends Parcelable> void writeParcelableList(Parcel p, int pos, List<T> cache, boolean allow_null) {
		if (cache == null) {
			if (allow_null) {
				writeHeader(p, pos, 0);
			}
		}
		else {
			int listStart = writeHeaderPlaceholder(p, pos);
			int size = cache.size();
			p.writeInt(size);
			for (int i = 0; i < size; i++) {
				T t = cache.get(i);
				if (t == null) {
					p.writeInt(0);
				}
				else {
					writeSizedParcelable(p, t, 0);
				}
			}
			writeHeaderSize(p, listStart);
		}
	}

	/**
	 * Used by primitive readers, which require the exact fixed width; for example readLong needs
	 * 8, so an int field read as a long throws.
	 */
	private static void enforceFieldSize(Parcel p, int l, int size) {
		int didSize = readSize(p, l);
		if (didSize != size) {
			String didString = Integer.toHexString(didSize);
			throw new ParcelException(
					new StringBuilder(String.valueOf(didString).length() + 46).append(NativeBridge.getString(8081))
					                                                         .append(size)
					                                                         .append(NativeBridge.getString(8082))
					                                                         .append(didSize)
					                                                         .append(NativeBridge.getString(8083))
					                                                         .append(didString)
					                                                         .append(NativeBridge.getString(8084))
					                                                         .toString(),
					p
			);
		}
	}

	/**
	 * Any non-zero value reads as true.
	 */
	public static boolean readBoolean(Parcel p, int l) {
		enforceFieldSize(p, l, 4);
		return p.readInt() != 0;
	}

	/**
	 * Size 0 means a null was written; any other size must equal the value's width.
	 */
	public static Boolean readBooleanObject(Parcel p, int l) {
		int header_size = readSize(p, l);
		if (header_size == 0) {
			return null;
		}
		enforceSizeEquals(p, header_size, 4);
		return p.readInt() != 0;
	}

	/**
	 * start is captured before decoding, and afterwards the position is forced to start + size so
	 * that the cursor stays on the next field header even if the decoder reads a different number
	 * of bytes.
	 */
	public static Bundle readBundle(Parcel p, int l) {
		int header_size = readSize(p, l);
		int start = p.dataPosition();
		if (header_size == 0) {
			return null;
		}
		Bundle dest = p.readBundle();
		p.setDataPosition(start + header_size);
		return dest;
	}

	public static byte readByte(Parcel p, int l) {
		enforceFieldSize(p, l, 4);
		return (byte) p.readInt();
	}

	public static byte[] readByteArray(Parcel p, int l) {
		int header_size = readSize(p, l);
		int start = p.dataPosition();
		if (header_size == 0) {
			return null;
		}
		byte[] dest = p.createByteArray();
		p.setDataPosition(start + header_size);
		return dest;
	}

	/**
	 * Mirrors writeByteArrayArray: a count, then that many byte arrays.
	 */
	public static byte[][] readByteArrayArray(Parcel p, int l) {
		int header_size = readSize(p, l);
		int start = p.dataPosition();
		if (header_size == 0) {
			return null;
		}
		int length = p.readInt();
		byte[][] dest = new byte[length][];
		for (int i = 0; i < length; i++) {
			dest[i] = p.createByteArray();
		}
		p.setDataPosition(start + header_size);
		return dest;
	}

	public static double readDouble(Parcel p, int l) {
		enforceFieldSize(p, l, 8);
		return p.readDouble();
	}

	public static Double readDoubleObject(Parcel p, int l) {
		int header_size = readSize(p, l);
		if (header_size == 0) {
			return null;
		}
		enforceSizeEquals(p, header_size, 8);
		return p.readDouble();
	}

	public static float readFloat(Parcel p, int l) {
		enforceFieldSize(p, l, 4);
		return p.readFloat();
	}

	public static Float readFloatObject(Parcel p, int l) {
		int header_size = readSize(p, l);
		if (header_size == 0) {
			return null;
		}
		enforceSizeEquals(p, header_size, 4);
		return p.readFloat();
	}

	public static IBinder readBinder(Parcel p, int l) {
		int header_size = readSize(p, l);
		int start = p.dataPosition();
		if (header_size == 0) {
			return null;
		}
		IBinder dest = p.readStrongBinder();
		p.setDataPosition(start + header_size);
		return dest;
	}

	public static int readInt(Parcel p, int l) {
		enforceFieldSize(p, l, 4);
		return p.readInt();
	}

	public static int[] readIntArray(Parcel p, int l) {
		int header_size = readSize(p, l);
		int start = p.dataPosition();
		if (header_size == 0) {
			return null;
		}
		int[] dest = p.createIntArray();
		p.setDataPosition(start + header_size);
		return dest;
	}

	public static long readLong(Parcel p, int l) {
		enforceFieldSize(p, l, 8);
		return p.readLong();
	}

	public static Long readLongObject(Parcel p, int l) {
		int header_size = readSize(p, l);
		if (header_size == 0) {
			return null;
		}
		enforceSizeEquals(p, header_size, 8);
		return p.readLong();
	}

	public static <T extends Parcelable> T readParcelable(Parcel p, int l, Parcelable.Creator<T> creator) {
		int header_size = readSize(p, l);
		int start = p.dataPosition();
		if (header_size == 0) {
			return null;
		}
		T dest = creator.createFromParcel(p);
		p.setDataPosition(start + header_size);
		return dest;
	}

	public static String readString(Parcel p, int l) {
		int header_size = readSize(p, l);
		int start = p.dataPosition();
		if (header_size == 0) {
			return null;
		}
		String dest = p.readString();
		p.setDataPosition(start + header_size);
		return dest;
	}

	public static String[] readStringArray(Parcel p, int l) {
		int header_size = readSize(p, l);
		int start = p.dataPosition();
		if (header_size == 0) {
			return null;
		}
		String[] dest = p.createStringArray();
		p.setDataPosition(start + header_size);
		return dest;
	}

	public static ArrayList<String> readStringList(Parcel p, int l) {
		int header_size = readSize(p, l);
		int start = p.dataPosition();
		if (header_size == 0) {
			return null;
		}
		ArrayList<String> dest = p.createStringArrayList();
		p.setDataPosition(start + header_size);
		return dest;
	}

	/**
	 * createTypedArray treats each non-zero per-element int as a present marker, so it reads the
	 * sizes written by writeSizedParcelable. It does not use them to skip, so each element must
	 * read back exactly the bytes it wrote.
	 */
	public static <T> T[] readParcelableArray(Parcel p, int l, Parcelable.Creator<T> creator) {
		int header_size = readSize(p, l);
		int start = p.dataPosition();
		if (header_size == 0) {
			return null;
		}
		T[] dest = p.createTypedArray(creator);
		p.setDataPosition(start + header_size);
		return dest;
	}
}
