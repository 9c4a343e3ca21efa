/*
 * Unwraps a ProtoLiteMessage by calling dispatch(4, null, null); any other type fails the cast.
 */
package app.core2;

public final class MessageAccessor implements ValueMapper {
    @Override
    public final Object unwrap(Object obj) {
        return ((ProtoLiteMessage) obj).dispatch(4, null, null);
    }
}
