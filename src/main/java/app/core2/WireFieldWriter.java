/*
 * Adapter that forwards typed field writes to a CodedOutputStream. It turns floats and doubles
 * into their raw bit patterns, and lists into either one call per element or a single packed run.
 * forWriter keeps one adapter per stream by storing it in the stream's a field, and writeGroup
 * hands that same adapter to the schema for nested messages. Packed list writers make two passes:
 * the first sums each element's size, the second emits the elements. The sum is passed to output
 * before any element, so both passes must cover the same elements in the same order. Non-packed
 * writers repeat the field number on every element.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class WireFieldWriter implements FieldWriter {
    /**
     * The stream every call writes to; the constructor also stores this wrapper back into its a
     * field.
     */
    private final CodedOutputStream output;

    /**
     * Packed example: three floats give dataSize 3 * 4 = 12, then three l0 calls; unpacked, they
     * become three U calls, each with fieldNumber. Raw bits keep NaN payloads as they are instead
     * of folding them into one canonical NaN.
     */
    public final void writeFloatList(int fieldNumber, List<Float> value, boolean packed) throws IOException {
        if (packed) {
            // A packed empty list still makes the t call and passes a size of 0, while an unpacked
            // empty list writes nothing.
            output.t(fieldNumber, 2);
            int dataSize = 0;
            for (int i = 0; i < value.size(); ++i) {
                // A null element throws NullPointerException while unboxing here, after the t call
                // has already been made.
                value.get(i).floatValue();
                dataSize += 4;
            }
            output.j0(dataSize);
            for (int i = 0; i < value.size(); ++i) {
                output.l0(Float.floatToRawIntBits(value.get(i).floatValue()));
            }
        } else {
            for (int i = 0; i < value.size(); ++i) {
                output.U(fieldNumber, Float.floatToRawIntBits(value.get(i).floatValue()));
            }
        }
    }

    /**
     * Each double counts 8, so two values give 16; raw long bits keep NaN payloads as written.
     */
    public final void writeDoubleList(int fieldNumber, List<Double> value, boolean packed) throws IOException {
        if (packed) {
            output.t(fieldNumber, 2);
            int dataSize = 0;
            for (int i = 0; i < value.size(); ++i) {
                value.get(i).doubleValue();
                dataSize += 8;
            }
            output.j0(dataSize);
            for (int i = 0; i < value.size(); ++i) {
                output.P(Double.doubleToRawLongBits(value.get(i).doubleValue()));
            }
        } else {
            for (int i = 0; i < value.size(); ++i) {
                output.J(fieldNumber, Double.doubleToRawLongBits(value.get(i).doubleValue()));
            }
        }
    }

    /**
     * Variable-size elements: each one's size comes from CodedOutputStream.n0, so the sum depends
     * on the values and not just the count.
     */
    public final void writePackedInt32List(int fieldNumber, List<Integer> value, boolean packed) throws IOException {
        if (packed) {
            output.t(fieldNumber, 2);
            int dataSize = 0;
            for (int i = 0; i < value.size(); ++i) {
                dataSize += CodedOutputStream.n0(value.get(i));
            }
            output.j0(dataSize);
            for (int i = 0; i < value.size(); ++i) {
                output.i0(value.get(i));
            }
        } else {
            for (int i = 0; i < value.size(); ++i) {
                output.I(fieldNumber, value.get(i));
            }
        }
    }

    /**
     * Each boolean counts one byte and is written as 1 or 0, so true, false, true gives size 3 and
     * the bytes 1, 0, 1.
     */
    public final void writeBoolList(int fieldNumber, List<Boolean> value, boolean packed) throws IOException {
        if (packed) {
            output.t(fieldNumber, 2);
            int dataSize = 0;
            for (int i = 0; i < value.size(); ++i) {
                value.get(i).booleanValue();
                dataSize += 1;
            }
            output.j0(dataSize);
            for (int i = 0; i < value.size(); ++i) {
                output.f((byte) (value.get(i).booleanValue() ? 1 : 0));
            }
        } else {
            for (int i = 0; i < value.size(); ++i) {
                output.x(fieldNumber, value.get(i).booleanValue());
            }
        }
    }

    /**
     * Writes the raw long bits through J, the same call writeFixed64 and writeSFixed64 use.
     */
    public final void writeDouble(int fieldNumber, double fieldValue) throws IOException {
        output.J(fieldNumber, Double.doubleToRawLongBits(fieldValue));
    }

    /**
     * Writes the raw int bits through U, shared with writeFixed32 and writeSFixed32.
     */
    public final void writeFloat(int fieldNumber, float fieldValue) throws IOException {
        output.U(fieldNumber, Float.floatToRawIntBits(fieldValue));
    }

    public final <K, V> void writeMap(int fieldNumber, TypedMapHolder<K, V> defaultDataHolder, Map<K, V> data) throws IOException {
        Iterator<Map.Entry<K, V>> iterator = data.entrySet().iterator();
        // An empty map returns at once without writing anything.
        if (!iterator.hasNext()) {
            return;
        }
        Map.Entry<K, V> entry = iterator.next();
        output.t(fieldNumber, 2);
        entry.getKey();
        entry.getValue();
        // A non-empty map always fails here after its tag is written.
        throw null;
    }

    /**
     * Each element must be a ProtoMessage11, else ClassCastException. Elements are written in list
     * order, each with fieldNumber, and an empty list writes nothing.
     */
    public final void writeMessageList(int fieldNumber, List<?> messageList, MessageSerializer schema) throws IOException {
        for (int i = 0; i < messageList.size(); ++i) {
            Object message = messageList.get(i);
            output.j(fieldNumber, (ProtoMessage11) message, schema);
        }
    }

    /**
     * Sizes come from CodedOutputStream.T, packed elements go through y, and unpacked ones go
     * through g, the same calls as writeInt64List.
     */
    public final void writeUInt64List(int fieldNumber, List<Long> value, boolean packed) throws IOException {
        if (packed) {
            output.t(fieldNumber, 2);
            int dataSize = 0;
            for (int i = 0; i < value.size(); ++i) {
                dataSize += CodedOutputStream.T(value.get(i));
            }
            output.j0(dataSize);
            for (int i = 0; i < value.size(); ++i) {
                output.y(value.get(i));
            }
        } else {
            for (int i = 0; i < value.size(); ++i) {
                output.g(fieldNumber, value.get(i).longValue());
            }
        }
    }

    /**
     * Private, so instances come from forWriter. Storing this into output.a ties the wrapper to
     * its stream so later lookups find it.
     */
    private WireFieldWriter(CodedOutputStream output) {
        ArgumentChecks.checkNotNull(output, NativeBridge.___78(16554));
        this.output = output;
        output.a = this;
    }

    /**
     * Returns the wrapper already cached in the stream, or creates one, which caches itself, so
     * repeated calls for one stream share an instance.
     */
    public static WireFieldWriter forWriter(CodedOutputStream writer) {
        WireFieldWriter result = writer.a;
        return result != null ? result : new WireFieldWriter(writer);
    }

    public final void writeFixed32(int fieldNumber, int fieldValue) throws IOException {
        output.U(fieldNumber, fieldValue);
    }


    public final void writeUInt64(int fieldNumber, long fieldValue) throws IOException {
        output.g(fieldNumber, fieldValue);
    }

    public final void writeSFixed64(int fieldNumber, long fieldValue) throws IOException {
        output.J(fieldNumber, fieldValue);
    }

    /**
     * Uses p0 for sizing and k0 for packed elements, and R per element when unpacked; writeSInt32
     * makes the same R call for a single value.
     */
    public final void writeSInt32List(int fieldNumber, List<Integer> value, boolean packed) throws IOException {
        if (packed) {
            output.t(fieldNumber, 2);
            int dataSize = 0;
            for (int i = 0; i < value.size(); ++i) {
                dataSize += CodedOutputStream.p0(value.get(i));
            }
            output.j0(dataSize);
            for (int i = 0; i < value.size(); ++i) {
                output.k0(value.get(i));
            }
        } else {
            for (int i = 0; i < value.size(); ++i) {
                output.R(fieldNumber, value.get(i));
            }
        }
    }

    /**
     * Fixed 4 bytes per element whatever the value, so five integers give 20; l0 when packed, U
     * when not.
     */
    public final void writeFixed32List(int fieldNumber, List<Integer> value, boolean packed) throws IOException {
        if (packed) {
            output.t(fieldNumber, 2);
            int dataSize = 0;
            for (int i = 0; i < value.size(); ++i) {
                value.get(i).intValue();
                dataSize += 4;
            }
            output.j0(dataSize);
            for (int i = 0; i < value.size(); ++i) {
                output.l0(value.get(i));
            }
        } else {
            for (int i = 0; i < value.size(); ++i) {
                output.U(fieldNumber, value.get(i));
            }
        }
    }

    /**
     * Fixed 8 bytes per element, so the size depends only on the list length; P when packed, J
     * when not.
     */
    public final void writeSFixed64List(int fieldNumber, List<Long> value, boolean packed) throws IOException {
        if (packed) {
            output.t(fieldNumber, 2);
            int dataSize = 0;
            for (int i = 0; i < value.size(); ++i) {
                value.get(i).longValue();
                dataSize += 8;
            }
            output.j0(dataSize);
            for (int i = 0; i < value.size(); ++i) {
                output.P(value.get(i));
            }
        } else {
            for (int i = 0; i < value.size(); ++i) {
                output.J(fieldNumber, value.get(i).longValue());
            }
        }
    }

    /**
     * Same U call as writeFixed32.
     */
    public final void writeSFixed32(int fieldNumber, int fieldValue) throws IOException {
        output.U(fieldNumber, fieldValue);
    }

    public final void writeEnumList(int fieldNumber, List<Integer> value, boolean packed) throws IOException {
        if (packed) {
            output.t(fieldNumber, 2);
            int dataSize = 0;
            for (int i = 0; i < value.size(); ++i) {
                dataSize += CodedOutputStream.n0(value.get(i));
            }
            output.j0(dataSize);
            for (int i = 0; i < value.size(); ++i) {
                output.i0(value.get(i));
            }
        } else {
            for (int i = 0; i < value.size(); ++i) {
                output.I(fieldNumber, value.get(i));
            }
        }
    }

    public final void writeEnum(int fieldNumber, int fieldValue) throws IOException {
        output.I(fieldNumber, fieldValue);
    }

    /**
     * Sizes come from X, packed elements go through K, and unpacked ones go through u, the call
     * writeVarint64 also makes.
     */
    public final void writeSInt64List(int fieldNumber, List<Long> value, boolean packed) throws IOException {
        if (packed) {
            output.t(fieldNumber, 2);
            int dataSize = 0;
            for (int i = 0; i < value.size(); ++i) {
                dataSize += CodedOutputStream.X(value.get(i));
            }
            output.j0(dataSize);
            for (int i = 0; i < value.size(); ++i) {
                output.K(value.get(i));
            }
        } else {
            for (int i = 0; i < value.size(); ++i) {
                output.u(fieldNumber, value.get(i).longValue());
            }
        }
    }

    /**
     * Same g call as writeUInt64.
     */
    public final void writeInt64(int fieldNumber, long fieldValue) throws IOException {
        output.g(fieldNumber, fieldValue);
    }

    public final void writeBytes(int fieldNumber, ByteString2 fieldValue) throws IOException {
        output.h(fieldNumber, fieldValue);
    }

    /**
     * A ByteString2 goes to v. Anything else, including null because instanceof is false for it,
     * is cast to ProtoMessage11 and goes to w, so other types throw ClassCastException.
     */
    public final void writeAny(int fieldNumber, Object fieldValue) throws IOException {
        if (fieldValue instanceof ByteString2) {
            output.v(fieldNumber, (ByteString2) fieldValue);
        } else {
            output.w(fieldNumber, (ProtoMessage11) fieldValue);
        }
    }

    public final void writeMessage(int fieldNumber, Object fieldValue, MessageSerializer schema) throws IOException {
        output.j(fieldNumber, (ProtoMessage11) fieldValue, schema);
    }

    public final void writeString(int fieldNumber, String fieldValue) throws IOException {
        output.k(fieldNumber, fieldValue);
    }

    /**
     * A LazyStringList2 may hold String or ByteString2 items: strings go through k as in
     * writeString, and anything else is cast to ByteString2 and goes through h as in writeBytes.
     * Plain lists write every item as a String.
     */
    public final void writeStringList(int fieldNumber, List<String> list) throws IOException {
        if (list instanceof LazyStringList2) {
            LazyStringList2 lazyList = (LazyStringList2) list;
            for (int i = 0; i < list.size(); ++i) {
                Object element = lazyList.itemAt(i);
                if (element instanceof String) {
                    output.k(fieldNumber, (String) element);
                } else {
                    output.h(fieldNumber, (ByteString2) element);
                }
            }
        } else {
            for (int i = 0; i < list.size(); ++i) {
                output.k(fieldNumber, list.get(i));
            }
        }
    }

    public final void writeInt32List(int fieldNumber, List<Integer> value, boolean packed) throws IOException {
        if (packed) {
            output.t(fieldNumber, 2);
            int dataSize = 0;
            for (int i = 0; i < value.size(); ++i) {
                dataSize += CodedOutputStream.n0(value.get(i));
            }
            output.j0(dataSize);
            for (int i = 0; i < value.size(); ++i) {
                output.i0(value.get(i));
            }
        } else {
            for (int i = 0; i < value.size(); ++i) {
                output.I(fieldNumber, value.get(i).intValue());
            }
        }
    }

    /**
     * startGroup and endGroup differ only in the second argument to t, 3 versus 4, and writeGroup
     * brackets a nested message with the same pair.
     */
    public final void startGroup(int fieldNumber) throws IOException {
        output.t(fieldNumber, 3);
    }

    public final void endGroup(int fieldNumber) throws IOException {
        output.t(fieldNumber, 4);
    }

    public final void writeVarint64(int fieldNumber, long fieldValue) throws IOException {
        output.u(fieldNumber, fieldValue);
    }

    /**
     * Between the same t calls as startGroup and endGroup, the schema gets the wrapper cached in
     * the stream's a field, which the constructor set to this adapter, so nested fields land on
     * the same stream.
     */
    public final void writeGroup(int fieldNumber, Object fieldValue, MessageSerializer schema) throws IOException {
        CodedOutputStream oldOut = output;
        ProtoMessage11 message = (ProtoMessage11) fieldValue;
        oldOut.t(fieldNumber, 3);
        schema.writeTo(message, oldOut.a);
        oldOut.t(fieldNumber, 4);
    }

    /**
     * One h call per element, in list order, each carrying fieldNumber; bytes have no packed form
     * here.
     */
    public final void writeBytesList(int fieldNumber, List<ByteString2> value) throws IOException {
        for (int i = 0; i < value.size(); ++i) {
            output.h(fieldNumber, value.get(i));
        }
    }

    /**
     * Same as writeFixed32List: 4 bytes per element, l0 when packed, U when not.
     */
    public final void writeSFixed32List(int fieldNumber, List<Integer> value, boolean packed) throws IOException {
        if (packed) {
            output.t(fieldNumber, 2);
            int dataSize = 0;
            for (int i = 0; i < value.size(); ++i) {
                value.get(i).intValue();
                dataSize += 4;
            }
            output.j0(dataSize);
            for (int i = 0; i < value.size(); ++i) {
                output.l0(value.get(i));
            }
        } else {
            for (int i = 0; i < value.size(); ++i) {
                output.U(fieldNumber, value.get(i));
            }
        }
    }

    /**
     * Same x call as an unpacked writeBoolList element.
     */
    public final void writeBool(int fieldNumber, boolean fieldValue) throws IOException {
        output.x(fieldNumber, fieldValue);
    }

    public final void writeTag(int fieldNumber, int fieldValue) throws IOException {
        output.I(fieldNumber, fieldValue);
    }

    public final void writeFixed64(int fieldNumber, long fieldValue) throws IOException {
        output.J(fieldNumber, fieldValue);
    }


    /**
     * The only method here that calls O.
     */
    public final void writeUInt32(int fieldNumber, int fieldValue) throws IOException {
        output.O(fieldNumber, fieldValue);
    }

    /**
     * Same T sizing and y or g calls as writeUInt64List.
     */
    public final void writeInt64List(int fieldNumber, List<Long> value, boolean packed) throws IOException {
        if (packed) {
            output.t(fieldNumber, 2);
            int dataSize = 0;
            for (int i = 0; i < value.size(); ++i) {
                dataSize += CodedOutputStream.T(value.get(i));
            }
            output.j0(dataSize);
            for (int i = 0; i < value.size(); ++i) {
                output.y(value.get(i));
            }
        } else {
            for (int i = 0; i < value.size(); ++i) {
                output.g(fieldNumber, value.get(i));
            }
        }
    }

    public final void writeSInt32(int fieldNumber, int fieldValue) throws IOException {
        output.R(fieldNumber, fieldValue);
    }

    /**
     * Same layout as writeSFixed64List: 8 bytes per element, P when packed, J per element
     * otherwise.
     */
    public final void writeFixed64List(int fieldNumber, List<Long> value, boolean packed) throws IOException {
        if (packed) {
            output.t(fieldNumber, 2);
            int dataSize = 0;
            for (int i = 0; i < value.size(); ++i) {
                value.get(i).longValue();
                dataSize += 8;
            }
            output.j0(dataSize);
            for (int i = 0; i < value.size(); ++i) {
                output.P(value.get(i));
            }
        } else {
            for (int i = 0; i < value.size(); ++i) {
                output.J(fieldNumber, value.get(i));
            }
        }
    }

}
