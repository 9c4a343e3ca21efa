package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import java.io.EOFException;
import java.io.IOException;

/**
 * Uses the supplied reader or writer when one is present. Otherwise it uses the adapter from
 * gson.d(factory, typeToken), fetched on first use and cached in delegate.
 */
public final class TypeAdapterWrapper<T> extends b92<T> {
    private final y82<T> writer;
    private final q82<T> reader;
    public final l82 gson;
    private final db2<T> typeToken;
    private final c92 factory;
    private final TypeAdapterWrapper<T>.Binding callbacks = new Binding();
    private b92<T> delegate;

    @Override
    public T b(eb2 jsonReader) throws IOException {
        if (this.reader == null) {
            b92 delegate = this.delegate;
            if (delegate == null) {
                delegate = this.gson.d(this.factory, this.typeToken);
                this.delegate = delegate;
            }

            return (T) delegate.b(jsonReader);
        } else {
            // emptyJson stays true only if E() hits end of input before anything is read. That
            // case yields t82.a and returns null, while a later EOFException becomes z82.
            boolean emptyJson = true;
            r82 element;
            try {
                jsonReader.E();
                emptyJson = false;
                element = xa2.X.b(jsonReader);
            } catch (EOFException e) {
                if (!emptyJson) {
                    throw new z82(e);
                }

                element = t82.a;
            } catch (hb2 e) {
                throw new z82(e);
            } catch (IOException e) {
                throw new s82(e);
            } catch (NumberFormatException e) {
                throw new z82(e);
            }

            if (element == null) {
                throw null;
            } else if (!(element instanceof t82)) {
                return this.reader.a(element, this.typeToken.d(), this.callbacks);
            } else {
                return null;
            }
        }
    }

    @Override
    public void c(gb2 jsonWriter, T value) throws IOException {
        y82<T> writer = this.writer;
        if (writer == null) {
            b92 delegate = this.delegate;
            if (delegate == null) {
                delegate = this.gson.d(this.factory, this.typeToken);
                this.delegate = delegate;
            }

            delegate.c(jsonWriter, value);
        } else if (value == null) {
            jsonWriter.m();
        } else {
            r82 element = writer.b(value, this.typeToken.d(), this.callbacks);
            xa2.X.c(jsonWriter, element);
        }
    }

    public TypeAdapterWrapper(y82<T> tmpWriter, q82<T> tmpReader, l82 gson, db2<T> typeToken, c92 factory) {
        this.writer = tmpWriter;
        this.reader = tmpReader;
        this.gson = gson;
        this.typeToken = typeToken;
        this.factory = factory;
    }

    public static c92 newFactory(Class<?> rawType, Object tmpAdapter) {
        return new AdapterFactory(tmpAdapter, null, false, rawType);
    }

    private final class Binding implements x82, p82 {
    }

    private static final class AdapterFactory implements c92 {
        private final db2<?> typeToken;
        private final boolean exactType;
        private final Class<?> rawType;
        private final y82<?> serializer;
        private final q82<?> deserializer;

        public AdapterFactory(Object tmpAdapter, db2<?> token, boolean exactType, Class<?> rawType) {
            // tmpAdapter may implement either interface or both, but at least one must match.
            this.serializer = tmpAdapter instanceof y82 ? (y82)tmpAdapter : null;
            this.deserializer = tmpAdapter instanceof q82 ? (q82)tmpAdapter : null;
            MediaSessionCompat.z(this.serializer != null || this.deserializer != null);
            // typeToken is always null here, so b always matches by rawType.isAssignableFrom and
            // exactType has no effect.
            this.typeToken = null;
            this.exactType = exactType;
            this.rawType = rawType;
        }

        @Override
        public <T> b92<T> b(l82 gson, db2<T> type) {
            db2<?> typeToken = this.typeToken;
            boolean matches = typeToken != null
                    ? typeToken.equals(type) || this.exactType && this.typeToken.d() == type.c()
                    : this.rawType.isAssignableFrom(type.c());

            // Returns null when the type does not match.
            return matches ? (b92<T>) new TypeAdapterWrapper(this.serializer, this.deserializer, gson, type, this) : null;
        }
    }
}
