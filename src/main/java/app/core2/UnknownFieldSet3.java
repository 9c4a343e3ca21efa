/*
 * Holds protocol-buffer-style unknown fields as two parallel arrays, tags and values, with count
 * entries; each tag's low three bits give the wire type and the remaining bits the field number.
 * writeTo walks the entries, and writeField encodes each one by wire type, recursing for groups.
 * writeAsMessageSetTo and getSerializedSize instead treat every entry as a message-set item. Both
 * size methods cache into the shared memoizedSize, merge builds a new set by concatenation, and
 * equals and hashCode compare entries in stored order.
 */
package app.core2;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSet3 {
    /**
     * This shared empty set has zero entries and zero-length arrays, so every loop over count does
     * nothing.
     */
    private static final UnknownFieldSet3 DEFAULT_INSTANCE = new UnknownFieldSet3(0, new int[0], new Object[0], false);
    private int count;
    private int[] tags;
    private Object[] values;
    /**
     * -1 marks the size as not yet computed, and the first size call stores its result here.
     */
    private int memoizedSize = -1;

    /**
     * The value's type follows the wire type: Long for 0 and 1, ByteBuffer2 for 2, a nested
     * UnknownFieldSet3 for 3 and Integer for 5, and a mismatched value fails the cast. For
     * example, tag 13 gives field 1 with wire type 5 and is written as fixed32.
     */
    private static void writeField(int tag, Object value, Marker6 writer) throws IOException {
        int fieldNumber = tag >>> 3;
        switch (tag & 7) {
            case 0:
                CodedOutput output = (CodedOutput) writer;
                output.writeUInt64(fieldNumber, ((Long) value).longValue());
                return;
            case 1:
                CodedOutput output2 = (CodedOutput) writer;
                output2.writeFixed64(fieldNumber, ((Long) value).longValue());
                return;
            case 2:
                CodedOutput output3 = (CodedOutput) writer;
                output3.writeBytes(fieldNumber, (ByteBuffer2) value);
                return;
            // A group is framed by start and end tags with the same field number, and the nested
            // set's entries are written between them.
            case 3:
                CodedOutput groupOutput = (CodedOutput) writer;
                groupOutput.writeStartGroup(fieldNumber);
                ((UnknownFieldSet3) value).writeTo(writer);
                groupOutput.writeEndGroup(fieldNumber);
                return;
            case 5:
                CodedOutput output4 = (CodedOutput) writer;
                output4.writeFixed32(fieldNumber, ((Integer) value).intValue());
                return;
            // Wire types 4, 6 and 7 are not handled and throw.
            default:
                throw new RuntimeException(Errors.invalidWireType());
        }
    }

    /**
     * Each entry becomes a message-set item keyed by its field number; the wire-type bits of the
     * tag are dropped and the value is passed as stored.
     */
    public final void writeAsMessageSetTo(Marker6 writer) throws IOException {
        CodedOutput output = (CodedOutput) writer;
        // throw null raises NullPointerException for a null writer, while a writer that is not a
        // CodedOutput has already failed the cast with ClassCastException.
        if (output == null) {
            throw null;
        }
        for (int i = 0; i < this.count; i++) {
            int node = this.tags[i];
            int fieldNumber = node >>> 3;
            Object obj = this.values[i];
            CodedOutput nailedOutput = (CodedOutput) writer;
            nailedOutput.writeMessageSetItem(fieldNumber, obj);
        }
    }

    public final void writeTo(Marker6 writer) throws IOException {
        // An empty set returns before the null check, so a null writer passes when count is 0.
        if (this.count == 0) {
            return;
        }
        if (((CodedOutput) writer) == null) {
            throw null;
        }
        for (int i = 0; i < this.count; i++) {
            int tag = this.tags[i];
            Object value = this.values[i];
            writeField(tag, value, writer);
        }
    }

    /**
     * Sizes the message-set layout of writeAsMessageSetTo: per entry, a field-2 UInt32 holding the
     * field number, twice the varint size of 8, and the value as field-3 bytes, so every value
     * must be a ByteBuffer2. The cache is shared with computeSerializedSize, so whichever size
     * method runs first fixes the value both return.
     */
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        for (int i = 0; i < this.count; i++) {
            int fieldNumber = this.tags[i] >>> 3;
            size2 += CodedSizes.computeUInt32Size(2, fieldNumber) + (CodedSizes.computeUInt32SizeNoTag(8) << 1) + CodedSizes.computeBytesSize(3, (ByteBuffer2) this.values[i]);
        }
        this.memoizedSize = size2;
        return size2;
    }

    private UnknownFieldSet3() {
        this(0, new int[8], new Object[8], true);
    }

    private UnknownFieldSet3(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
    }

    public static UnknownFieldSet3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Concatenates first's entries, then second's, into new exactly-sized arrays, keeping
     * duplicate field numbers and leaving both inputs unmodified. For example, counts 2 and 3 give
     * count 5, with second's entries at indexes 2 to 4.
     */
    public static UnknownFieldSet3 merge(UnknownFieldSet3 first, UnknownFieldSet3 second) {
        int count = first.count + second.count;
        int[] fieldNumbers = Arrays.copyOf(first.tags, count);
        System.arraycopy(second.tags, 0, fieldNumbers, first.count, second.count);
        Object[] objects = Arrays.copyOf(first.values, count);
        System.arraycopy(second.values, 0, objects, first.count, second.count);
        return new UnknownFieldSet3(count, fieldNumbers, objects, true);
    }

    /**
     * Passes each entry, in stored order, to Preconditions2.printField with its field number as a
     * decimal string.
     */
    public final void printTo(StringBuilder buffer, int indentLevel) {
        for (int i = 0; i < this.count; i++) {
            Preconditions2.printField(buffer, indentLevel, String.valueOf(this.tags[i] >>> 3), this.values[i]);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (!(object instanceof UnknownFieldSet3)) {
            return false;
        }
        UnknownFieldSet3 other = (UnknownFieldSet3) object;
        int count = this.count;
        // Sets are equal only when counts match, tags match position by position and values are
        // pairwise equal, so the same fields in another order compare unequal. Values must be
        // non-null because equals is called on them.
        if (count == other.count) {
            int[] tags = this.tags;
            int[] otherTags = other.tags;
            boolean equal = true;
            for (int i = 0; i < count; i++) {
                if (tags[i] != otherTags[i]) {
                    equal = false;
                    break;
                }
            }
            if (equal) {
                Object[] values = this.values;
                Object[] otherValues = other.values;
                for (int i = 0; i < this.count; i++) {
                    if (!values[i].equals(otherValues[i])) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Sizes the standard encoding that writeTo produces, dispatching on wire type just as
     * writeField does.
     */
    public final int computeSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        for (int i = 0; i < this.count; i++) {
            int node = this.tags[i];
            int fieldNumber = node >>> 3;
            switch (node & 7) {
                case 0:
                    Long value = (Long) this.values[i];
                    size2 += CodedSizes.computeUInt64Size(fieldNumber, value);
                    break;
                case 1:
                    ((Long) this.values[i]).longValue();
                    size2 += CodedSizes.computeFixed64Size(fieldNumber);
                    break;
                case 2:
                    ByteBuffer2 value2 = (ByteBuffer2) this.values[i];
                    size2 += CodedSizes.computeBytesSize(fieldNumber, value2);
                    break;
                case 3:
                    // The start and end tags each cost computeTagSize, hence the shift by one,
                    // plus the nested set's own size.
                    size2 += (CodedSizes.computeTagSize(fieldNumber) << 1) + ((UnknownFieldSet3) this.values[i]).computeSerializedSize();
                    break;
                case 5:
                    ((Integer) this.values[i]).intValue();
                    size2 += CodedSizes.computeFixed32Size(fieldNumber);
                    break;
                default:
                    throw new IllegalStateException(Errors.invalidWireType());
            }
        }
        this.memoizedSize = size2;
        return size2;
    }

    /**
     * Combines count, tags and values in the order equals compares them, so equal sets hash alike.
     * For an empty set, (0+527)*31 is 16337, adding 17 gives 16354, times 31 gives 506974, and
     * adding 17 gives 506991.
     */
    @Override
    public final int hashCode() {
        int count = this.count;
        int result = (count + 527) * 31;
        int tagsHash = 17;
        for (int i = 0; i < count; i++) {
            tagsHash = (tagsHash * 31) + this.tags[i];
        }
        int result2 = (result + tagsHash) * 31;
        int valuesHash = 17;
        for (int i = 0; i < this.count; i++) {
            valuesHash = (valuesHash * 31) + this.values[i].hashCode();
        }
        return result2 + valuesHash;
    }
}
