/*
 * Stores unknown protobuf fields as parallel tag and value arrays in insertion order and keeps
 * duplicates. The writers and size methods walk the first count entries and dispatch on the wire
 * type held in each tag's low three bits. The size is cached in memoizedSize once computed. A
 * mutable flag gates addField, and the shared default instance is empty and immutable.
 */
package app.core2;

import java.io.IOException;
import java.util.Arrays;

/**
 * Keeps the tag/value pairs of unknown fields.
 */
public final class UnknownFieldSet2 {
  /** Tag = ((fieldNumber << WIRE_TYPE_BITS) | wireType). */
  private static final int WIRE_TYPE_BITS = 3;
  /**
   * The mask keeps a tag's low three bits. Tag 26 is (3 << 3) | 2, so it splits into field 3 and
   * wire type 2, which is length-delimited.
   */
  private static final int WIRE_TYPE_MASK = 7;
  private static final int WIRETYPE_VARINT = 0;
  private static final int WIRETYPE_FIXED64 = 1;
  private static final int WIRETYPE_LENGTH_DELIMITED = 2;
  private static final int WIRETYPE_START_GROUP = 3;
  private static final int WIRETYPE_FIXED32 = 5;

  /**
   * Only the first count slots of tags and values are live; the later slots are spare capacity.
   */
  private int count;
  private int[] tags;
  private Object[] values;
  private boolean mutable;
  /**
   * A value of -1 means no size has been computed yet.
   */
  private int memoizedSize = -1;

  /** Creates a new mutable {@code UnknownFieldSet2}. */
  public static UnknownFieldSet2 newInstance() {
    return new UnknownFieldSet2(0, new int[8], new Object[8], true /* mutable */);
  }

  /**
   * Every entry is written as a MessageSet extension under its field number, with the wire type
   * dropped. Unlike writeTo, a null output throws even when the set is empty, and the output must
   * be a StreamFieldWriter.
   */
  public final void writeAllTo(FieldWriter output) throws IOException {
    if (output == null) {
      throw new NullPointerException();
    }
    for (int i = 0; i < count; ++i) {
      int field = tags[i] >>> WIRE_TYPE_BITS;
      Object value = values[i];

      ((StreamFieldWriter) output).writeMessageSetExtension(field, value);
    }
  }

  public final void writeTo(FieldWriter output) throws IOException {
    // An empty set writes nothing and accepts a null output.
    if (count != 0) {
      if (output == null) {
        throw new NullPointerException();
      }

      for (int i = 0; i < count; ++i) {
        int tag = tags[i];
        Object value = values[i];
        writeField(tag, value, output);
      }
    }
  }

  private static void writeField(int tag, Object value, FieldWriter output)
      throws IOException {
    final int fieldNumber = tag >>> WIRE_TYPE_BITS;
    // Each value's type must match its wire type: Long for varint and fixed64, ByteString2 for
    // length-delimited, a nested set for groups, and Integer for fixed32. Wire types 4, 6 and 7
    // throw.
    switch (tag & WIRE_TYPE_MASK) {
      case WIRETYPE_VARINT:
        ((StreamFieldWriter) output).writeUInt64(fieldNumber, (Long) value);
        break;
      case WIRETYPE_FIXED64:
        ((StreamFieldWriter) output).writeFixed64(fieldNumber, (Long) value);
        break;
      case WIRETYPE_LENGTH_DELIMITED:
        ((StreamFieldWriter) output).writeBytes(fieldNumber, (ByteString2) value);
        break;
      case WIRETYPE_START_GROUP:
        // A group is written as its start tag, then the nested set's fields, then an end tag with
        // the same field number.
        final StreamFieldWriter writer = (StreamFieldWriter) output;
        writer.writeStartGroup(fieldNumber);
        ((UnknownFieldSet2) value).writeTo(output);
        writer.writeEndGroup(fieldNumber);
        break;
      case WIRETYPE_FIXED32:
        ((StreamFieldWriter) output).writeFixed32(fieldNumber, (Integer) value);
        break;
      default:
        throw new RuntimeException(ProtoException.createWrapped());
    }
  }

  public final void printTo(StringBuilder buffer, int level) {
    for (int i = 0; i < count; i++) {
      // Fields are printed under their field number, with the wire type shifted away.
      MessagePrinter.printField(buffer, level, String.valueOf(tags[i] >>> WIRE_TYPE_BITS), values[i]);
    }
  }

  /**
   * Get the number of bytes required to encode this set.
   */
  public final int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < count; ++i) {
      int tag = tags[i];
      int fieldNumber = tag >>> WIRE_TYPE_BITS;
      switch (tag & WIRE_TYPE_MASK) {
        case WIRETYPE_VARINT:
          size += FieldEncoder.computeUInt64Size(fieldNumber, (Long) values[i]);
          break;
        // The cast and unboxing require the value to be a non-null Long, while a fixed64 field's
        // size depends on the field number alone.
        case WIRETYPE_FIXED64:
          ((Long) values[i]).longValue();
          size += FieldEncoder.computeFixed64Size(fieldNumber);
          break;
        case WIRETYPE_LENGTH_DELIMITED:
          size += FieldEncoder.computeBytesSize(fieldNumber, (ByteString2) values[i]);
          break;
        case WIRETYPE_START_GROUP:
          // A group costs two tags, one for the start and one for the end, plus the size of its
          // nested set.
          size +=
              (FieldEncoder.computeTagSize(fieldNumber) << 1)
                  + ((UnknownFieldSet2) values[i]).getSerializedSize();
          break;
        case WIRETYPE_FIXED32:
          ((Integer) values[i]).intValue();
          size += FieldEncoder.computeFixed32Size(fieldNumber);
          break;
        default:
          throw new IllegalStateException(ProtoException.createWrapped());
      }
    }
    memoizedSize = size;
    return size;
  }

  /**
   * Get the number of bytes required to encode this set, using {@code MessageSet} wire format.
   * Every value is taken as a length-delimited item.
   */
  public final int getSerializedSizeAsMessageSet() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < count; ++i) {
      int fieldNumber = tags[i] >>> WIRE_TYPE_BITS;
      ByteString2 value = (ByteString2) values[i];
      // Each item counts start and end tags for field 1, the field number as a uint32 in field 2,
      // and the value's bytes in field 3.
      size +=
          (FieldEncoder.computeTagSize(1) << 1)
              + FieldEncoder.computeUInt32Size(2, fieldNumber)
              + FieldEncoder.computeBytesSize(3, value);
    }
    memoizedSize = size;
    return size;
  }

  /**
   * Returns the shared immutable empty instance.
   */
  public static UnknownFieldSet2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Zero-length arrays and a false mutable flag make addField on this instance throw.
   */
  private static final UnknownFieldSet2 DEFAULT_INSTANCE =
      new UnknownFieldSet2(0, new int[0], new Object[0], false);

  /**
   * Adds a field to the {@code UnknownFieldSet2}. If a field with the same number already exists,
   * the new one is appended, not replaced.
   */
  public final void addField(int tag, Object value) {
    if (!mutable) {
      throw new UnsupportedOperationException();
    }
    // Capacity grows by 8 below 4 entries and by half otherwise, so a full array of 8 grows to 12,
    // then to 18.
    if (count == tags.length) {
      // Resize arrays.
      final int increment = count < 4 ? 8 : count >> 1;
      final int newLength = count + increment;
      tags = Arrays.copyOf(tags, newLength);
      values = Arrays.copyOf(values, newLength);
    }
    tags[count] = tag;
    values[count] = value;
    count++;
  }

  private UnknownFieldSet2() {
    this(0, new int[8], new Object[8], true /* mutable */);
  }

  /**
   * The given arrays are adopted as they are, not copied.
   */
  private UnknownFieldSet2(int count, int[] tags, Object[] values, boolean mutable) {
    this.count = count;
    this.tags = tags;
    this.values = values;
    this.mutable = mutable;
  }

  /** Combine two unknown field sets and return the result without modifying any of the inputs. */
  public static UnknownFieldSet2 merge(UnknownFieldSet2 majorKey, UnknownFieldSet2 minorKey) {
    // The result lists majorKey's entries before minorKey's. The arrays are new but the value
    // objects are shared. The result is sized exactly, so its first addField grows it.
    int count = majorKey.count + minorKey.count;
    int[] tags = Arrays.copyOf(majorKey.tags, count);
    System.arraycopy(minorKey.tags, 0, tags, majorKey.count, minorKey.count);
    Object[] values = Arrays.copyOf(majorKey.values, count);
    System.arraycopy(minorKey.values, 0, values, majorKey.count, minorKey.count);
    return new UnknownFieldSet2(count, tags, values, true /* mutable */);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof UnknownFieldSet2)) {
      return false;
    }
    UnknownFieldSet2 other = (UnknownFieldSet2) obj;
    // Only the live entries are compared, in order, with values compared by equals; spare capacity
    // never matters.
    if (count == other.count) {
      boolean differentTags = false;
      int[] tags1 = this.tags;
      int[] tags2 = other.tags;
      for (int i = 0; i < count; i++) {
        if (tags1[i] != tags2[i]) {
          differentTags = true;
          break;
        }
      }
      if (differentTags == false) {
        boolean differentObjects = false;
        Object[] objects1 = this.values;
        Object[] objects2 = other.values;
        for (int i = 0; i < count; i++) {
          if (!objects1[i].equals(objects2[i])) {
            differentObjects = true;
            break;
          }
        }
        if (differentObjects == false) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Hashes only the live tags and values, matching what equals compares.
    int result = 17;
    result = 31 * result + count;
    int[] tags = this.tags;
    int tagsHashCode = 17;
    for (int i = 0; i < count; i++) {
      tagsHashCode = 31 * tagsHashCode + tags[i];
    }
    result = 31 * result + tagsHashCode;
    Object[] objects = this.values;
    int valuesHashCode = 17;
    for (int i = 0; i < count; i++) {
      valuesHashCode = 31 * valuesHashCode + objects[i].hashCode();
    }
    result = 31 * result + valuesHashCode;
    return result;
  }

  /** Makes this instance immutable. */
  public final void makeImmutable() {
    // There is no way back, and later addField calls throw.
    mutable = false;
  }
}
