package app.core2;

/** Reply to INITIATE_ADD_NEW_DEVICE: the id of the started add-device process. */
public class InitiateAddNewDeviceResponse {
    /**
     * Nothing in this class assigns it, so it is null until filled.
     */
    private String processId;

    public String getProcessId() {
        return this.processId;
    }
}
