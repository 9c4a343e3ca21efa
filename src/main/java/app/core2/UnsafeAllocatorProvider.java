package app.core2;

import java.lang.reflect.Type;

/** Allocates instances of classes that have no usable no-argument constructor. */
public class UnsafeAllocatorProvider extends InstanceAllocatorProvider {
    public UnsafeAllocatorProvider(Context2 context, Class rawType, Type type) {
        // All state and behaviour live in InstanceAllocatorProvider; this subclass adds nothing.
        super(context, rawType, type);
    }
}
