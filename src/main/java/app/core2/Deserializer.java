/*
 * Turns a JsonElement into a T for the given Type and context, or fails with
 * RuntimeWrapperException.
 */
package app.core2;

import java.lang.reflect.Type;

public interface Deserializer<T> {

    T deserialize(JsonElement element, Type typeOfT, EmptyContract contract)
        throws RuntimeWrapperException;
}
