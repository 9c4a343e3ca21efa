/*
 * Implements ConfigProvider with every method throwing NoSuchMethodError, so any call on it fails
 * at once.
 */
package app.core2;

public final class UnsupportedInfo implements ConfigProvider {
    @Override
    public final int getVersion() {
        throw new NoSuchMethodError();
    }


    @Override
    public final boolean isEnabled() {
        throw new NoSuchMethodError();
    }


    @Override
    public final ProtoMessage11 getSettings() {
        throw new NoSuchMethodError();
    }
}
