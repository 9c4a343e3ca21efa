/*
 * Gson adapter that routes a type through user serializer and deserializer objects via the
 * JsonElement tree. When one side is missing, that direction goes through the next matching Gson
 * adapter instead. AdapterFactory decides which types get a wrapper and hands itself in as the
 * factory to skip. Each wrapper caches that fallback adapter in delegate on first need, shared by
 * read and write.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;

public final class TypeAdapterWrapper<T> extends TypeAdapter<T> {
    private final JsonSerializer<T> writer;
    private final Deserializer<T> reader;
    public final Gson gson;
    private final TypeToken<T> typeToken;
    private final RequestFactory2 factory;
    /**
     * Context object passed to every serialize and deserialize call; it adds no members of its
     * own.
     */
    private final TypeAdapterWrapper<T>.Binding callbacks = new Binding();
    /**
     * Null until read or write first needs the fallback, then reused.
     */
    private TypeAdapter<T> delegate;

    @Override
    public T read(JsonReader jsonReader) throws IOException {
        if (this.reader == null) {
            TypeAdapter delegate = this.delegate;
            if (delegate == null) {
                // Passing this.factory makes Gson return the next adapter after it, so the wrapper
                // does not resolve to itself.
                delegate = this.gson.getDelegateAdapter(this.factory, this.typeToken);
                this.delegate = delegate;
            }

            return (T) delegate.read(jsonReader);
        } else {
            // emptyJson stays true only if E() hits end of input before anything is read. That
            // case yields DefaultSentinel.INSTANCE and returns null, while a later EOFException becomes JsonSyntaxException.
            boolean emptyJson = true;
            JsonElement element;
            try {
                jsonReader.peek();
                emptyJson = false;
                element = JsonTypeAdapters.ELEMENT.read(jsonReader);
            } catch (EOFException e) {
                if (!emptyJson) {
                    throw new JsonSyntaxException(e);
                }

                element = DefaultSentinel.INSTANCE;
            } catch (MalformedJsonException e) {
                // Malformed input and bad numbers become JsonSyntaxException; other I/O errors
                // become JsonIOException.
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }

            if (element == null) {
                throw null;
            } else if (!(element instanceof DefaultSentinel)) {
                // The deserializer gets the full generic type from the token, not just the raw
                // class.
                return this.reader.deserialize(element, this.typeToken.getType(), this.callbacks);
            } else {
                return null;
            }
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, T value) throws IOException {
        JsonSerializer<T> writer = this.writer;
        if (writer == null) {
            TypeAdapter delegate = this.delegate;
            if (delegate == null) {
                delegate = this.gson.getDelegateAdapter(this.factory, this.typeToken);
                this.delegate = delegate;
            }

            delegate.write(jsonWriter, value);
        } else if (value == null) {
            jsonWriter.nullValue();
        } else {
            // Serializes to a tree first, then writes that tree with the element adapter.
            JsonElement element = writer.serialize(value, this.typeToken.getType(), this.callbacks);
            JsonTypeAdapters.ELEMENT.write(jsonWriter, element);
        }
    }

    public TypeAdapterWrapper(JsonSerializer<T> tmpWriter, Deserializer<T> tmpReader, Gson gson, TypeToken<T> typeToken, RequestFactory2 factory) {
        this.writer = tmpWriter;
        this.reader = tmpReader;
        this.gson = gson;
        this.typeToken = typeToken;
        this.factory = factory;
    }

    /**
     * Factory that matches rawType and any subtype of it, wrapping tmpAdapter.
     */
    public static RequestFactory2 newFactory(Class<?> rawType, Object tmpAdapter) {
        return new AdapterFactory(tmpAdapter, null, false, rawType);
    }

    private final class Binding implements Marker3, EmptyContract {
    }

    private static final class AdapterFactory implements RequestFactory2 {
        private final TypeToken<?> typeToken;
        private final boolean exactType;
        private final Class<?> rawType;
        private final JsonSerializer<?> serializer;
        private final Deserializer<?> deserializer;

        public AdapterFactory(Object tmpAdapter, TypeToken<?> token, boolean exactType, Class<?> rawType) {
            // tmpAdapter may implement either side or both; the missing side falls back to the
            // delegate adapter.
            this.serializer = tmpAdapter instanceof JsonSerializer ? (JsonSerializer)tmpAdapter : null;
            this.deserializer = tmpAdapter instanceof Deserializer ? (Deserializer)tmpAdapter : null;
            MediaSessionCompat.checkArgument(this.serializer != null || this.deserializer != null);
            // The token argument is ignored, so create always takes the rawType branch.
            this.typeToken = null;
            this.exactType = exactType;
            this.rawType = rawType;
        }

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            TypeToken<?> typeToken = this.typeToken;
            // Example: with rawType Number, a requested Integer matches and gets a wrapper. String
            // does not, and the null result lets Gson try its other factories.
            boolean matches = typeToken != null
                    ? typeToken.equals(type) || this.exactType && this.typeToken.getType() == type.getRawType()
                    : this.rawType.isAssignableFrom(type.getRawType());

            return matches ? (TypeAdapter<T>) new TypeAdapterWrapper(this.serializer, this.deserializer, gson, type, this) : null;
        }
    }
}
