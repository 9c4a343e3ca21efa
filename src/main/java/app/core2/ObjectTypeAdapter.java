/*
 * Reads any JSON into plain Java values and writes values by handing them to the adapter for their
 * runtime class. read recurses through arrays and objects, building Lists and ObjectMaps. FACTORY
 * gives out this adapter only when the requested raw type is exactly Object and returns null for
 * every other type.
 */
package app.core2;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ObjectTypeAdapter extends TypeAdapter<Object> {

  public ObjectTypeAdapter(Gson gson) {
    this.gson = gson;
  }
  public static final RequestFactory2 FACTORY = new RequestFactory2() {
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      return type.getRawType() == Object.class ? (TypeAdapter<T>) new ObjectTypeAdapter(gson) : null;
    }
  };

  private final Gson gson;

  @Override
  public Object read(JsonReader reader) throws IOException {
    JsonToken token = reader.peek();
    switch (token) {
      case BEGIN_ARRAY:
        List<Object> list = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
          // Recursion handles nesting, so [1,[2]] becomes a List holding 1.0 and a List holding
          // 2.0.
          list.add(read(reader));
        }
        reader.endArray();
        return list;

      case BEGIN_OBJECT:
        ObjectMap map = new ObjectMap();
        reader.beginObject();
        while (reader.hasNext()) {
          map.put(reader.nextName(), read(reader));
        }
        reader.endObject();
        return map;

      case STRING:
        return reader.nextString();

      case NUMBER:
        // Every number becomes a Double, so 3 reads back as 3.0, and integers above 2^53 can lose
        // precision.
        return reader.nextDouble();

      case BOOLEAN:
        return reader.nextBoolean();

      case NULL:
        reader.nextNull();
        return null;

      default:
        // Reached for names, end tokens or end of document, none of which can start a value.
        throw new IllegalStateException();
    }
  }

  @Override
  public void write(JsonWriter writer, Object value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }

    TypeAdapter<Object> typeAdapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.of(value.getClass()));
    // A value whose runtime class resolves back to this adapter, such as a bare new Object(), is
    // written as {} rather than calling write on itself without end.
    if (typeAdapter instanceof ObjectTypeAdapter) {
      writer.beginObject();
      writer.endObject();
      return;
    }

    typeAdapter.write(writer, value);
  }
}
