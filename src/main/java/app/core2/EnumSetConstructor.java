/*
 * Builds an empty EnumSet whose element class comes from a parameterized Type, so EnumSet<Color>
 * gives EnumSet.noneOf(Color.class).
 */
package app.core2;

import app.core.NativeBridge;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public class EnumSetConstructor<T> implements Factory<T> {
    public EnumSetConstructor(Context2 priority, Type type) {
        this.type = type;
    }

    @Override
    public T construct() {
        // A raw type, or a type argument that is not a Class (such as a wildcard or a type
        // variable), cannot name the enum class, so it raises ApiException with the type's text
        // appended.
        if (this.type instanceof ParameterizedType) {
            Type type = ((ParameterizedType) this.type).getActualTypeArguments()[0];
            if (type instanceof Class) {
                return (T) EnumSet.noneOf((Class) type);
            } else {
                throw new ApiException(NativeBridge.getString(21970) + this.type.toString());
            }
        } else {
            throw new ApiException(NativeBridge.getString(21970) + this.type.toString());
        }
    }

    public final Type type;
}
