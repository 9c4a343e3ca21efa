/*
 * A ScanResult whose three methods all throw NoSuchMethodError, so any call on it fails.
 */
package app.core2;

public final class NullScanResult implements ScanResult {

    @Override
    public final int getCount() {
        throw new NoSuchMethodError();
    }

    @Override
    public final ScanPayload getResult() {
        throw new NoSuchMethodError();
    }

    @Override
    public final boolean isValid() {
        throw new NoSuchMethodError();
    }

}
