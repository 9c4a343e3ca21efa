/*
 * Holds an add-device request: a device model and a process id set by the two-argument
 * constructor, plus an addDeviceType field that alone decides equality, hash code and the text
 * form.
 */
package app.core2;

import app.core.NativeBridge;

/**
 * Request holding the type of device to add.
 */
public final class AddDeviceRequest {

    /**
     * Only field read by equals, hashCode and toString; neither constructor assigns it.
     */
    private DeviceType addDeviceType;
    private String deviceModel;
    private String processId;

    public AddDeviceRequest() {
    }

    /** A request from the device (by model) that shows the add-device QR code, in the given pairing process. */
    public AddDeviceRequest(String deviceModel, String processId) {
        this.deviceModel = deviceModel;
        this.processId = processId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getProcessId() {
        return processId;
    }

    public final DeviceType getAddDeviceType() {
        return addDeviceType;
    }

    @Override
    public boolean equals(Object other) {
        // Same reference gives true at once; otherwise the other object must be an
        // AddDeviceRequest whose addDeviceType passes Checks.areEqual, and deviceModel and
        // processId play no part.
        if (this != other) {
            if (!(other instanceof AddDeviceRequest)) {
                return false;
            }
            AddDeviceRequest addDeviceRequest = (AddDeviceRequest) other;
            if (!Checks.areEqual(this.addDeviceType, addDeviceRequest.addDeviceType)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        DeviceType deviceType = this.addDeviceType;
        // Kept in step with equals: a null type hashes to 0, so requests that differ only in model
        // or process id share a hash.
        return deviceType != null ? deviceType.hashCode() : 0;
    }

    public String toString() {
        StringBuilder sb = StringBuilderFactory.create(NativeBridge.___78(9673));
        sb.append(this.addDeviceType);
        sb.append(NativeBridge.___78(9674));
        return sb.toString();
    }

}
