/*
 * Callback that turns a value of type T into a JsonElement.
 */
package app.core2;

import java.lang.reflect.Type;

public interface JsonSerializer<T> {
    public JsonElement serialize(T src, Type typeOfSrc, Marker3 context);
}
