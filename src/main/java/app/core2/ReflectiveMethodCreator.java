package app.core2;

import java.lang.reflect.Method;

/** Allocates an instance through an allocator object's method that takes the class. */
public class ReflectiveMethodCreator extends InstanceCreator {
    private final Method method;
    private final Object target;

    public ReflectiveMethodCreator(Method method, Object target) {
        this.method = method;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T createInstance(Class<T> cls) throws Exception {
        checkConcrete(cls);
        return (T) method.invoke(target, cls);
    }

}
