/*
 * Chains several TypeInfoFactory instances and answers with the first one, in constructor order,
 * that supports the class.
 */
package app.core2;

import app.core.NativeBridge;

public final class CompositeTypeRegistry implements TypeInfoFactory {
    private TypeInfoFactory[] delegates;

    public CompositeTypeRegistry(TypeInfoFactory... factories) {
        this.delegates = factories;
    }

    @Override
    public final boolean isSupported(Class<?> cls) {
        for (TypeInfoFactory delegate : this.delegates) {
            if (delegate.isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final TypeInfo infoFor(Class<?> cls) {
        // Earlier delegates take priority. With no delegates, or with none that match, the method
        // throws UnsupportedOperationException, whose message is a fixed prefix joined to the
        // class name.
        for (TypeInfoFactory delegate : this.delegates) {
            if (delegate.isSupported(cls)) {
                return delegate.infoFor(cls);
            }
        }
        String prefix = NativeBridge.___78(12783);
        String name = cls.getName();
        throw new UnsupportedOperationException(name.length() != 0 ? prefix.concat(name) : new String(prefix));
    }
}
