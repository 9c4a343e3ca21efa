package app.core2;

import java.lang.reflect.AccessibleObject;

/** Reflection access for Java below 9: setAccessible is enough. */
public final class LegacyReflection extends ReflectionAccess {
    @Override
    public void makeAccessible(AccessibleObject obj) {
        // Changes the object in place; nothing else is checked.
        obj.setAccessible(true);
    }
}
