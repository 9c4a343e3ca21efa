/*
 * Wraps a Gson type adapter so that writing may use the value's runtime class, while reading
 * always goes to the wrapped adapter for the declared type.
 */
package app.core2;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
    private final TypeAdapter<T> delegate;
    private final Type declaredType;
    private final Gson gson;

    @Override
    public void write(JsonWriter writer, T value) throws IOException {
        TypeAdapter typeAdapter = this.delegate;
        Type type = this.declaredType;
        // A non-null value whose declared type is a Class or a type variable is written by its
        // runtime class; for example, a String held where Object is declared looks up the String
        // adapter.
        if (value != null && (type == Object.class || (type instanceof TypeVariable) || (type instanceof Class))) {
            type = value.getClass();
        }
        if (type != this.declaredType) {
            typeAdapter = this.gson.getAdapter(TypeToken.fromType(type));
            // prefer the declared adapter over a reflective one for the runtime type
            if ((typeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter) && !(this.delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                typeAdapter = this.delegate;
            }
        }
        // A null value keeps the declared type and so is written by the wrapped adapter.
        typeAdapter.write(writer, value);
    }

    public RuntimeTypeAdapter(Gson gson, TypeAdapter<T> typeAdapter, Type type) {
        this.gson = gson;
        this.delegate = typeAdapter;
        this.declaredType = type;
    }

    @Override
    public T read(JsonReader reader) throws IOException {
        return this.delegate.read(reader);
    }
}
