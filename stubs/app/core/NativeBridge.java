package app.core;

/**
 * Stands in for the protection library's native bridge (its native part is not here).
 * The string calls return a placeholder built from the id alone, never a hidden text;
 * the class registration calls change nothing.
 */
public final class NativeBridge {

    private NativeBridge() {
    }

    private static String placeholder(int id) {
        return "#" + id;
    }

    public static String getString(int id) { return placeholder(id); }
    public static String ___78(int id) { return placeholder(id); }
    public static String decode(int id) { return placeholder(id); }
    public static String lookup(int id) { return placeholder(id); }
    public static String decodeString(int id) { return placeholder(id); }
    public static String decryptString(int id) { return placeholder(id); }
    public static String string(int id) { return placeholder(id); }
    public static String get(int id) { return placeholder(id); }
    public static String resolveString(int id) { return placeholder(id); }
    public static String resolve(int id) { return placeholder(id); }
    public static String lookupString(int id) { return placeholder(id); }

    public static void ___92(Class<?> cls, int id) { }
    public static void initClass(Class<?> cls, int id) { }
    public static void register(Class<?> cls, int id) { }
    public static void init(Class<?> cls, int id) { }
    public static void registerIds(Class<?> cls, int id) { }
    public static void registerClass(Class<?> cls, int id) { }
    public static void initialize(Class<?> cls, int id) { }
}
