package app.core2;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

/** Type utilities, handed on to the Gson library's own. */
public final class Types {
    private Types() {
    }

    public static Type canonicalize(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    public static Class<?> getRawType(Type type) {
        return $Gson$Types.getRawType(type);
    }

    /**
     * Compares by structure, not identity, so equal generic types built by different code match.
     */
    public static boolean equals(Type a, Type b) {
        return $Gson$Types.equals(a, b);
    }

    public static String typeToString(Type type) {
        return $Gson$Types.typeToString(type);
    }
}
