package app.core2;

/** Loads the user's pairing information (devices and organisations) from the server through the organisation id controller. */
public class TransactionService {
    private final OrganisationIdController controller;

    public TransactionService(OrganisationIdController controller) {
        this.controller = controller;
    }

    /** Asks the server for the pairing information; the callback hears when it has arrived. */
    public void loadPairingInfo(Callback callback) {
        // Delegates to getOrganisations; the result is read later through getPairingInfo.
        controller.getOrganisations(callback);
    }

    public AuthData getPairingInfo() {
        return controller.getPairingInfo();
    }
}
