package app.core2;

import java.lang.reflect.Method;

/** Allocates an instance through a static method taking the class and Object.class. */
public class InputStreamMethodCreator extends ReflectiveMethodCreator {
    private final Method method;

    public InputStreamMethodCreator(Method method) {
        super(method, null);
        this.method = method;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T createInstance(Class<T> cls) throws Exception {
        // Abstract types are rejected before the reflective call is made.
        checkConcrete(cls);
        // The method is static, so the receiver is null; exceptions it throws arrive wrapped in
        // InvocationTargetException.
        return (T) method.invoke(null, cls, Object.class);
    }
}
