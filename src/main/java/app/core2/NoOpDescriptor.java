/*
 * LiteDescriptor whose three methods all throw NoSuchMethodError, so it must never be queried for
 * descriptor data.
 */
package app.core2;

public final class NoOpDescriptor implements LiteDescriptor {
    @Override
    public final int getNumber() {
        throw new NoSuchMethodError();
    }

    @Override
    public final boolean isRepeated() {
        throw new NoSuchMethodError();
    }

    @Override
    public final StreamWritable getStreamWritable() {
        throw new NoSuchMethodError();
    }
}
