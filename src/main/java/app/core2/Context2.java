/*
 * Picks how to build an instance of a requested type, trying these sources in turn: a creator
 * registered for the exact generic type, one registered for its raw class, the class's no-argument
 * constructor, a default collection or map factory, and finally UnsafeAllocatorProvider. Each
 * branch returns a Factory whose create method builds the object later, so looking up a factory
 * and constructing an object happen at separate times.
 */
package app.core2;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

public final class Context2 {

    /**
     * Kept as passed, not copied, so entries the caller adds to this map later are seen by get.
     */
    private final Map<Type,InstanceCreator2<?>> instanceCreators;

    private final ReflectionAccess unsafeAllocator = ReflectionAccess.getInstance();

    public Context2(Map<Type, InstanceCreator2<?>> instanceCreators){
        this.instanceCreators=instanceCreators;
    }

    public <T> Factory<T> get(TypeToken<T> token) {
        final Type type = token.getType();
        Class<? super T> rawType = token.getRawType();
        InstanceCreator2<?> typeCreator = this.instanceCreators.get(type);
        if (typeCreator != null) {
            return new Factory<T>() {
                public T create() {
                    return (T) typeCreator.createInstance(type);
                }
            };
        }
        final InstanceCreator2<?> rawTypeCreator = this.instanceCreators.get(rawType);
        if (rawTypeCreator != null) {
            return new Factory<T>() {
                public T create() {
                    // The full generic type is passed even to a creator registered under the raw
                    // class, so that creator can still see the type arguments.
                    return (T) rawTypeCreator.createInstance(type);
                }
            };
        }
        Factory defaultConstructor = null;
        try {
            // Interfaces declare no constructors, so for List<String> this throws
            // NoSuchMethodException and the search falls through to ListFactory2.
            Constructor<? super T> constructor = rawType.getDeclaredConstructor();
            if (!constructor.isAccessible()) {
                this.unsafeAllocator.makeAccessible(constructor);
            }
            defaultConstructor = new ReflectiveFactory(this, constructor);
        } catch (NoSuchMethodException ignored) {

        }
        if (defaultConstructor != null) {
            return defaultConstructor;
        }
        Factory factory = null;
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                factory = new TreeSetFactory(this);
            } else if (EnumSet.class.isAssignableFrom(rawType)) {
                factory = new EnumSetConstructor(this, type);
            } else if (Set.class.isAssignableFrom(rawType)) {
                factory = new LinkedSetFactory(this);
            } else if (Queue.class.isAssignableFrom(rawType)) {
                factory = new ArrayDequeFactory(this);
            } else {
                factory = new ListFactory2(this);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            // ConcurrentNavigableMap is tested first because it is also a ConcurrentMap and a
            // SortedMap, so either later test would catch it.
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                factory = new NavigableMapFactory(this);
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                factory = new ConcurrentMapFactory(this);
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                factory = new SortedMapFactory(this);
            } else if (type instanceof ParameterizedType && !String.class.isAssignableFrom(TypeToken.fromType(((ParameterizedType) type).getActualTypeArguments()[0]).getRawType())) {
                factory = new MapFactory(this);
            } else {
                factory = new StringMapFactory(this);
            }
        }
        if (factory != null) {
            return factory;
        }
        // Reached by any type that has no creator, no no-argument constructor and no collection or
        // map match.
        return new UnsafeAllocatorProvider(this, rawType, type);
    }

    @Override
    public String toString() {
        return this.instanceCreators.toString();
    }
}
