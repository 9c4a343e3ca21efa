/*
 * Factory that returns one fixed TypeAdapter when the requested raw type is exactly baseType or
 * exactly subType, and returns null for any other type.
 */
package app.core2;

import com.google.gson.TypeAdapter;

import app.core.NativeBridge;

public final class ExactTypeAdapterFactory implements RequestFactory2 {
    public final Class baseType;
    public final Class subType;
    public final TypeAdapter typeAdapter;

    public ExactTypeAdapterFactory(Class baseType, Class subType, TypeAdapter typeAdapter) {
        this.baseType = baseType;
        this.subType = subType;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        // Matches on exact class identity, not assignability, so a further subclass of subType
        // gets null.
        if (rawType == this.baseType) return this.typeAdapter;
        if (rawType != this.subType) return null;
        return this.typeAdapter;
    }

    @Override
    public String toString() {
        return StringBuilderFactory.create(NativeBridge.___78(4219)).append(this.baseType.getName()).append(NativeBridge.___78(4220)).append(this.subType.getName()).append(NativeBridge.___78(4221)).append(this.typeAdapter).append(NativeBridge.___78(4222)).toString();
    }
}
