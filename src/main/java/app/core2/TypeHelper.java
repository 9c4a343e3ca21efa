package app.core2;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

/** Resolves the key and value types of map types, through the Gson library. */
public final class TypeHelper {
    private TypeHelper() {
    }

    public static Class<?> rawTypeOf(Type type) {
        return $Gson$Types.getRawType(type);
    }

    /**
     * The result holds the key type, then the value type; Gson gives Object for both when the map
     * type is raw.
     */
    public static Type[] resolveMapTypes(Type context, Class<?> rawType) {
        return $Gson$Types.getMapKeyAndValueTypes(context, rawType);
    }
}
