/*
 * Casts its input to ProtoMessage and returns dynamicMethod(4, null, null)'s result.
 */
package app.core2;

public final class DefaultInstanceProvider implements ValueTransform {
    @Override
    public final Object transform(Object obj) {
        return ((ProtoMessage) obj).dynamicMethod(4, null, null);
    }
}
