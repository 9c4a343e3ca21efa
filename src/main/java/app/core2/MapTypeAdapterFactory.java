/*
 * Gson type adapter factory for Map types. create rejects non-Map types, resolves the key and
 * value types, and builds a MapTypeAdapter from their adapters plus a constructor for the concrete
 * map class. Reading accepts either a JSON object or an array of key-value pairs. Writing uses an
 * object with string keys, unless complexMapKeySerialization is on and some key serialises to an
 * array or object; then the whole map is written as pairs.
 */
package app.core2;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.core.NativeBridge;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public final class MapTypeAdapterFactory implements RequestFactory2 {
    private final Context2 constructorConstructor;
    /**
     * When false, keys are written with String.valueOf and keyAdapter is not used for them. When
     * true, each key goes through keyAdapter first.
     */
    public final boolean complexMapKeySerialization;

    private final class MapTypeAdapter<K, V> extends TypeAdapter<Map<K, V>> {
        private final TypeAdapter<K> keyAdapter;
        private final ObjectConstructor<? extends Map<K, V>> mapConstructor;
        private final TypeAdapter<V> valueAdapter;

        /**
         * Both adapters are wrapped in RuntimeTypeAdapter together with their declared types.
         */
        public MapTypeAdapter(Gson gson, Type keyType, TypeAdapter<K> keyTypeAdapter, Type valueType, TypeAdapter<V> valueTypeAdapter, ObjectConstructor<? extends Map<K, V>> constructor) {
            this.keyAdapter = new RuntimeTypeAdapter(gson, keyTypeAdapter, keyType);
            this.valueAdapter = new RuntimeTypeAdapter(gson, valueTypeAdapter, valueType);
            this.mapConstructor = constructor;
        }

        @Override
        public Map<K, V> read(JsonReader reader) throws IOException {
            JsonToken token = reader.peek();
            Map<K, V> map;
            // A JSON null yields a null map, not an empty one.
            if (token == JsonToken.NULL) {
                reader.nextNull();
                map = null;
            } else {
                map = (Map) this.mapConstructor.construct();
                K key;
                V value;
                // Array form, e.g. [[1,"a"],[2,"b"]]: each inner array holds exactly one key
                // followed by one value.
                if (token == JsonToken.BEGIN_ARRAY) {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        reader.beginArray();
                        key = this.keyAdapter.read(reader);
                        value = this.valueAdapter.read(reader);
                        // A repeated key is an error, not an overwrite; for example, {"a":1,"a":2}
                        // fails on the second "a".
                        if (map.put(key, value) != null) {
                            throw new JsonParseException(NativeBridge.___78(13326) + key);
                        }
                        reader.endArray();
                    }
                    reader.endArray();
                } else {
                    reader.beginObject();
                    while (reader.hasNext()) {
                        // Turns the pending property name into a value token so keyAdapter can
                        // parse it like any other value; for example, the name "5" can be read as
                        // the number key 5.
                        JsonReaderInternalAccess.INSTANCE.promoteNameToValue(reader);
                        key = this.keyAdapter.read(reader);
                        value = this.valueAdapter.read(reader);
                        if (map.put(key, value) != null) {
                            throw new JsonParseException(NativeBridge.___78(13326) + key);
                        }
                    }
                    reader.endObject();
                }
            }
            return map;
        }

        @Override
        public void write(JsonWriter writer, Map<K, V> value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            int i;
            // Keys are first written into JSON trees, so the choice between object and pair form
            // is made only after every key has been seen.
            if (MapTypeAdapterFactory.this.complexMapKeySerialization) {
                List<JsonElement> keys = new ArrayList(value.size());
                List<V> values = new ArrayList(value.size());
                boolean enumerateOnly = false;
                for (Entry<K, V> entry : value.entrySet()) {
                    JsonElement keyElement;
                    try {
                        JsonTreeWriter treeWriter = new JsonTreeWriter();
                        this.keyAdapter.write(treeWriter, entry.getKey());
                        keyElement = treeWriter.toJsonTree();
                    } catch (IOException e) {
                        throw new JsonIOException(e);
                    }
                    keys.add(keyElement);
                    values.add(entry.getValue());
                    // One array or object key is enough to switch the whole map to pair form.
                    enumerateOnly |= (keyElement instanceof ElementList || keyElement instanceof JsonObject);
                }
                // Pair form: a key {"x":1} with value 2 gives [[{"x":1},2]]. The method returns
                // here, before the shared endObject below.
                if (enumerateOnly) {
                    writer.beginArray();
                    int n = keys.size();
                    for (i = 0; i < n; i++) {
                        writer.beginArray();
                        JsonTypeAdapters.ELEMENT_ADAPTER.write(writer, (JsonElement) keys.get(i));
                        this.valueAdapter.write(writer, values.get(i));
                        writer.endArray();
                    }
                    writer.endArray();
                    return;
                }
                writer.beginObject();
                int n = keys.size();
                for (i = 0; i < n; i++) {
                    String keyString;
                    JsonElement keyElement = (JsonElement) keys.get(i);
                    // Scalar keys become property names: number 1.5 gives "1.5", true gives
                    // "true", and strings pass through unchanged.
                    if (keyElement instanceof JsonScalar) {
                        JsonScalar primitive = (JsonScalar) keyElement;
                        if (primitive.isNumber()) {
                            keyString = String.valueOf(primitive.asNumber());
                        } else if (primitive.isBoolean()) {
                            keyString = Boolean.toString(primitive.asBoolean());
                        } else if (primitive.isString()) {
                            keyString = primitive.getAsString();
                        } else {
                            throw new AssertionError();
                        }
                    } else if (keyElement instanceof DefaultSentinel) {
                        // A DefaultSentinel key tree gets a fixed name from NativeBridge. No other
                        // tree kind can reach this branch, because array and object keys already
                        // chose pair form.
                        keyString = NativeBridge.___78(13327);
                    } else {
                        throw new AssertionError();
                    }
                    writer.name(keyString);
                    this.valueAdapter.write(writer, values.get(i));
                }
            } else {
                writer.beginObject();
                for (Entry<K, V> entry2 : value.entrySet()) {
                    writer.name(String.valueOf(entry2.getKey()));
                    this.valueAdapter.write(writer, entry2.getValue());
                }
            }
            // Closes the object opened in either the complex-key branch or the plain branch.
            writer.endObject();
        }
    }

    public MapTypeAdapterFactory(Context2 constructorConstructor, boolean complexMapKeySerialization) {
        this.constructorConstructor = constructorConstructor;
        this.complexMapKeySerialization = complexMapKeySerialization;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Type type = typeToken.getType();
        // Returning null tells Gson to try its next factory for non-Map types.
        if (!Map.class.isAssignableFrom(typeToken.getRawType())) {
            return null;
        }
        Type[] types = TypeHelper.resolveMapTypes(type, TypeHelper.rawTypeOf(type));
        // Boolean key types, primitive or boxed, use JsonTypeAdapters.BOOLEAN_ADAPTER instead of a
        // Gson lookup. Every other key type, and the value type, go through gson.getAdapter.
        TypeAdapter<?> keyAdapter = (types[0] == Boolean.TYPE || types[0] == Boolean.class) ? JsonTypeAdapters.BOOLEAN_ADAPTER : gson.getAdapter(TypeToken.fromType(types[0]));
        return new MapTypeAdapter(gson, types[0], keyAdapter, types[1], gson.getAdapter(TypeToken.fromType(types[1])), this.constructorConstructor.get(typeToken));
    }
}
