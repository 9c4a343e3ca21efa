/*
 * Creates objects by invoking a stored constructor with no arguments and wraps any failure in an
 * exception that names the constructor.
 */
package app.core2;

import app.core.NativeBridge;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ReflectiveFactory implements Factory {
    public final Constructor constructor;

    public ReflectiveFactory(Context2 context, Constructor constructor) {
        this.constructor = constructor;
    }

    public Object create() {
        String messageSuffix = NativeBridge.___78(29119);
        String messagePrefix = NativeBridge.___78(29120);
        try {
            // Passing null as the argument array means no arguments, so the constructor must take
            // none.
            return this.constructor.newInstance(null);
        } catch (InstantiationException e) {
            StringBuilder sb = DescriptionBuilder.startBuilder(messagePrefix);
            throw new RuntimeException(sb.append(this.constructor).append(messageSuffix).toString(), e);
        } catch (InvocationTargetException e2) {
            StringBuilder sb2 = DescriptionBuilder.startBuilder(messagePrefix);
            // The exception thrown inside the constructor becomes the cause, not its reflective
            // wrapper.
            throw new RuntimeException(sb2.append(this.constructor).append(messageSuffix).toString(), e2.getTargetException());
        } catch (IllegalAccessException e3) {
            // An access failure surfaces as an AssertionError rather than a RuntimeException.
            AssertionError assertionError = new AssertionError(e3);
            throw assertionError;
        }
    }
}
