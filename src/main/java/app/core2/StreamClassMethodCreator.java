package app.core2;

import java.lang.reflect.Method;

/** Allocates an instance through a static method taking the class and a constructor id. */
public class StreamClassMethodCreator extends ReflectiveMethodCreator {
    private final Method method;
    private final int constructorId;

    public StreamClassMethodCreator(Method method, int constructorId) {
        super(method, null);
        this.method = method;
        this.constructorId = constructorId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T createInstance(Class<T> cls) throws Exception {
        checkConcrete(cls);
        // The method is static, so the receiver is null; it gets the class and the stored
        // constructor id.
        return (T) method.invoke(null, cls, constructorId);
    }
}
