/*
 * Gson TypeAdapter that writes an AtomicLongArray as a JSON array and reads one back, passing each
 * element through the supplied Number adapter. Reading collects the values in a list first,
 * because the length is known only at the closing bracket.
 */
package app.core2;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLongArray;

public final class LongArrayAdapter extends TypeAdapter<AtomicLongArray> {
    public final TypeAdapter<Number> elementAdapter;

    public LongArrayAdapter(TypeAdapter<Number> elementAdapter) {
        this.elementAdapter = elementAdapter;
    }

    @Override
    public void write(JsonWriter out, AtomicLongArray value) throws IOException {
        AtomicLongArray array = value;
        out.beginArray();
        int i = 0;
        for (int length = array.length(); i < length; i++) {
            // Each long is boxed so the element adapter decides its JSON form.
            this.elementAdapter.write(out, Long.valueOf(array.get(i)));
        }
        out.endArray();
    }

    @Override
    public AtomicLongArray read(JsonReader reader) throws IOException {
        JsonReader in = reader;
        ArrayList list = new ArrayList();
        in.beginArray();
        while (in.hasNext()) {
            // Each number is narrowed with longValue, so a fractional value such as 2.7 is stored
            // as 2.
            list.add(Long.valueOf(((Number) this.elementAdapter.read(in)).longValue()));
        }
        in.endArray();
        int length = list.size();
        // An empty JSON array gives a zero-length array.
        AtomicLongArray array = new AtomicLongArray(length);
        for (int i = 0; i < length; i++) {
            array.set(i, ((Number) list.get(i)).longValue());
        }
        return array;
    }
}
