/*
 * A callback that builds a T for a given Type; Context2 passes it the full requested type.
 */
package app.core2;

import java.lang.reflect.Type;

public interface InstanceCreator2<T> {

    T createInstance(Type aType);

}
