/*
 * Contract for reporting an active flag, a size and a DeviceInfo record.
 */
package app.core2;

public interface DeviceInfoSource {
    boolean isActive();
    int getSize();
    DeviceInfo getInfo();
}
