package app.core2;

import java.io.IOException;

/**
 * Rewinds wrapped data so it can be read again. Implementations override one of rewind/get and
 * one of cleanup/release; the other name of each pair hands on to it.
 */
public interface ObjectWrapper2 {
    /**
     * Each pair's defaults call each other, so an implementation that overrides neither name
     * recurses until StackOverflowError.
     */
    default Object rewind() throws IOException {
        return get();
    }

    default Object get() throws IOException {
        return rewind();
    }

    default void cleanup() {
        release();
    }

    default void release() {
        cleanup();
    }

    /** Wraps data of one class. Implementations override one name of each pair. */
    interface ObjectWrapperFactory {
        /**
         * As above: overriding neither build nor wrap, or neither getDataClass nor getType,
         * recurses without end.
         */
        default ObjectWrapper2 build(Object data) {
            return wrap(data);
        }

        default ObjectWrapper2 wrap(Object data) {
            return build(data);
        }

        default Class<?> getDataClass() {
            return getType();
        }

        default Class<?> getType() {
            return getDataClass();
        }
    }
}
