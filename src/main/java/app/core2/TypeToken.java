/*
 * Wraps a Java generic Type, taken either from an anonymous subclass's type argument or passed in
 * directly, canonicalized through Types, with its raw class and hash computed once. Equality
 * compares the canonical types with Types.equals, and toString uses Types.typeToString.
 */
package app.core2;

import app.core.NativeBridge;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {
    public final Type type;
    public final Class<? super T> rawType;
    public final int hash;

    public TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        // Direct instantiation without a type argument leaves a plain Class superclass and is
        // rejected; use an anonymous subclass such as new TypeToken<List<String>>() {}.
        if (superclass instanceof Class) {
            throw new RuntimeException(NativeBridge.getString(2158));
        }
        this.type = Types.canonicalize(
                ((ParameterizedType) superclass)
                        .getActualTypeArguments()[0]);
        this.rawType = (Class<? super T>) Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    public TypeToken(Type type) {
        if (type == null) {
            // A null type raises a NullPointerException.
            throw null;
        }
        this.type = Types.canonicalize(type);
        this.rawType = (Class<? super T>) Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    public static <T> TypeToken<T> of(Class<T> type) {
        return new TypeToken<>((Type) type);
    }

    public static TypeToken<?> fromType(Type type) {
        return new TypeToken<>(type);
    }

    public final Class<? super T> getRawType() {
        return this.rawType;
    }

    public final Type getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof TypeToken)
                && Types.equals(this.type, ((TypeToken<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return Types.typeToString(this.type);
    }
}
