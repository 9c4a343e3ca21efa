package app.core2;

/** Reply to GET_ADD_DEVICE_TYPE: which kind of device the user may add. */
public class AddDeviceTypeResponse {
    /**
     * There is no setter, so this stays null until the reply fills it.
     */
    private String addDeviceType;

    public String getAddDeviceType() {
        return this.addDeviceType;
    }
}
