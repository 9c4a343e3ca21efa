/*
 * A single shared TypeAdapterRegistry for TaggedValue subclasses. isAdaptable accepts any class
 * assignable to TaggedValue. getAdapter rejects other classes and gets the ConfigProvider by
 * calling invoke(3, null, null) on TaggedValue.instanceOf for that class.
 */
package app.core2;

import app.core.NativeBridge;

public final class ia0 implements TypeAdapterRegistry {

    private static final ia0 INSTANCE = new ia0();

    private ia0() {
    }

    public static ia0 getInstance() {
        return INSTANCE;
    }


    @Override
    public final boolean isAdaptable(Class<?> cls) {
        return TaggedValue.class.isAssignableFrom(cls);
    }

    @Override
    public final ConfigProvider getAdapter(Class<?> cls) {
        if(!TaggedValue.class.isAssignableFrom(cls)) {
            String prefix = NativeBridge.___78(21199);
            String name = cls.getName();
            // Either branch yields the prefix followed by the class name, and an empty name leaves
            // just the prefix.
            throw new IllegalArgumentException(name.length() != 0 ? prefix.concat(name) : new String(prefix));
        }
        try {
            // Any exception from the lookup or the call, including a result that is not a
            // ConfigProvider, is wrapped in a RuntimeException that names the class and keeps the
            // cause.
            return (ConfigProvider) TaggedValue.instanceOf(cls.asSubclass(TaggedValue.class)).invoke(3, null, null);
        } catch(Exception e) {
            String failurePrefix = NativeBridge.___78(21200);
            String name2 = cls.getName();
            throw new RuntimeException(name2.length() != 0 ? failurePrefix.concat(name2) : new String(failurePrefix), e);
        }
    }
}
