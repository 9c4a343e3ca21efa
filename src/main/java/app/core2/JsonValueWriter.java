/*
 * Serializes values as JSON through an android.util.JsonWriter that wraps the given Writer.
 * writeValue dispatches on runtime type: null, numbers, arrays, collections and maps are written
 * directly. Registered FieldWriters fill a JSON object by calling back into this writer's put
 * methods, and registered ValueEncoders write a bare value. Enums write their name, and anything
 * else fails with EncodingException. Most writes first pass through beginValue, which throws once
 * the writer is no longer open.
 */
package app.core2;

import android.util.Base64;
import android.util.JsonWriter;

import app.core.NativeBridge;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements ValueWriter, StructuredWriter {
    /**
     * Optional enclosing writer; beginValue closes it and drops the link before this writer
     * writes.
     */
    private JsonValueWriter parent;
    /**
     * Cleared when a child writer closes this one; from then on beginValue throws
     * IllegalStateException.
     */
    private boolean open;
    private final JsonWriter jsonWriter;
    private final Map<Class<?>, ValueEncoder<?>> valueWriters;
    private final Map<Class<?>, FieldWriter<?>> objectWriters;

    public JsonValueWriter(Writer writer, Map<Class<?>, FieldWriter<?>> objectWriters, Map<Class<?>, ValueEncoder<?>> valueWriters) {
        this.parent = null;
        this.open = true;
        this.jsonWriter = new JsonWriter(writer);
        this.objectWriters = objectWriters;
        this.valueWriters = valueWriters;
    }

    /**
     * Throws IllegalStateException when this writer is closed. If a parent is linked, it runs the
     * parent's check first, then marks the parent closed, unlinks it and ends the current JSON
     * object, so the parent cannot write again.
     */
    private void beginValue() throws IOException {
        if (!this.open) {
            throw new IllegalStateException(NativeBridge.getString(27625));
        }
        JsonValueWriter fieldValueWriter = this.parent;
        if (fieldValueWriter != null) {
            fieldValueWriter.beginValue();
            this.parent.open = false;
            this.parent = null;
            this.jsonWriter.endObject();
        }
    }

    /**
     * The open check runs before flushing, so flushing a closed writer throws.
     */
    public final void flush() throws IOException {
        beginValue();
        this.jsonWriter.flush();
    }

    @Override
    public final ValueWriter putInt(String name, int value) throws IOException, EncodingException {
        beginValue();
        this.jsonWriter.name(name);
        beginValue();
        this.jsonWriter.value((long) value);
        return this;
    }

    @Override
    public final ValueWriter putLong(String name, long value) throws IOException, EncodingException {
        beginValue();
        this.jsonWriter.name(name);
        beginValue();
        this.jsonWriter.value(value);
        return this;
    }

    @Override
    public final ValueWriter putObject(String name, Object value) throws IOException, EncodingException {
        beginValue();
        this.jsonWriter.name(name);
        if (value == null) {
            this.jsonWriter.nullValue();
            return this;
        }
        return writeValue(value);
    }

    /**
     * The order of checks decides the encoding. Number, array, Collection and Map are tested
     * before the registries, so a writer registered for an ArrayList subclass is never consulted.
     * Arrays and collections recurse element by element.
     */
    public final JsonValueWriter writeValue(Object value) throws IOException, EncodingException {
        if (value == null) {
            this.jsonWriter.nullValue();
            return this;
        } else if (value instanceof Number) {
            this.jsonWriter.value((Number) value);
            return this;
        } else if (value.getClass().isArray()) {
            // Byte arrays become one Base64 string with no line breaks (flag 2 is NO_WRAP) rather
            // than a JSON array, e.g. {1, 2, 3} becomes AQID.
            if ((value instanceof byte[])) {
                byte[] bytes = (byte[]) value;
                beginValue();
                this.jsonWriter.value(Base64.encodeToString(bytes, 2));
                return this;
            }
            this.jsonWriter.beginArray();
            if ((value instanceof int[])) {
                int[] iArr = (int[]) value;
                int length = iArr.length;
                for (int i = 0; i < length; i++) {
                    this.jsonWriter.value((long) iArr[i]);
                }
            } else if ((value instanceof long[])) {
                long[] jArr = (long[]) value;
                int length = jArr.length;
                for (int i2 = 0; i2 < length; i2++) {
                    beginValue();
                    this.jsonWriter.value(jArr[i2]);
                }
            } else if ((value instanceof double[])) {
                double[] dArr = (double[]) value;
                int length3 = dArr.length;
                for (int i4 = 0; i4 < length3; i4++) {
                    this.jsonWriter.value(dArr[i4]);
                }
            } else if ((value instanceof boolean[])) {
                boolean[] zArr = (boolean[]) value;
                int length4 = zArr.length;
                for (int i5 = 0; i5 < length4; i5++) {
                    this.jsonWriter.value(zArr[i5]);
                }
            } else if ((value instanceof Number[])) {
                Number[] numberArr = (Number[]) value;
                int length5 = numberArr.length;
                for (int i6 = 0; i6 < length5; i6++) {
                    writeValue(numberArr[i6]);
                }
            } else {
                Object[] objArr = (Object[]) value;
                int length6 = objArr.length;
                for (int i7 = 0; i7 < length6; i7++) {
                    writeValue(objArr[i7]);
                }
            }
            this.jsonWriter.endArray();
            return this;
        } else if ((value instanceof Collection)) {
            this.jsonWriter.beginArray();
            for (Object obj : (Collection) value) {
                writeValue(obj);
            }
            this.jsonWriter.endArray();
            return this;
        } else if (value instanceof Map) {
            this.jsonWriter.beginObject();
            // Keys must be Strings: any other key type causes a ClassCastException, which is
            // rethrown as an EncodingException naming the key and its class. Null values become
            // JSON null.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                Object key = entry.getKey();
                try {
                    String str = (String) key;
                    Object value2 = entry.getValue();
                    beginValue();
                    this.jsonWriter.name(str);
                    if (value2 == null) {
                        this.jsonWriter.nullValue();
                    } else {
                        writeValue(value2);
                    }
                } catch (ClassCastException e) {
                    throw new EncodingException(String.format(NativeBridge.getString(27626), new Object[]{key, key.getClass()}), e);
                }
            }
            this.jsonWriter.endObject();
            return this;
        } else {
            // Lookup uses the exact runtime class, so a subclass does not match its parent's
            // entry. FieldWriter output is wrapped in beginObject and endObject.
            FieldWriter writer = this.objectWriters.get(value.getClass());
            if (writer != null) {
                this.jsonWriter.beginObject();
                writer.write(value, this);
                this.jsonWriter.endObject();
                return this;
            }
            // A ValueEncoder gets no wrapper, so whatever it writes through this writer stands as
            // the value.
            ValueEncoder writer2 = this.valueWriters.get(value.getClass());
            if (writer2 != null) {
                writer2.encode(value, this);
                return this;
            } else if (value instanceof Enum) {
                String name = ((Enum) value).name();
                beginValue();
                this.jsonWriter.value(name);
                return this;
            } else {
                // No handler matched; the message ends with the value's canonical class name.
                StringBuilder sb = new StringBuilder(NativeBridge.getString(27627));
                sb.append(value.getClass().getCanonicalName());
                throw new EncodingException(sb.toString());
            }
        }
    }

    @Override
    public final StructuredWriter add(String str) throws IOException, EncodingException {
        beginValue();
        this.jsonWriter.value(str);
        return this;
    }

    @Override
    public final StructuredWriter writeBoolean(boolean z) throws IOException, EncodingException {
        beginValue();
        this.jsonWriter.value(z);
        return this;
    }

}
