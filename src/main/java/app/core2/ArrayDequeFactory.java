/*
 * Factory whose create call returns a new, empty ArrayDeque each time and ignores the registry
 * argument.
 */
package app.core2;

import java.util.ArrayDeque;

public class ArrayDequeFactory implements Factory {
    public ArrayDequeFactory(Context2 registry) {}

    @Override
    public Object create() {
        return new ArrayDeque<>();
    }
}
