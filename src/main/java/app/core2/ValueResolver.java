package app.core2;

/** Resolves a class by name. */
public final class ValueResolver {
    private ValueResolver() {
    }

    /** The named class, initialized when initialize is true; null when it is missing. */
    public static Object resolve(String className, boolean initialize) {
        try {
            return Class.forName(className, initialize, ValueResolver.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
