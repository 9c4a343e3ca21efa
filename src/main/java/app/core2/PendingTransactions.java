package app.core2;

import com.ralvivia.frejaeid.general.FeidApplication;

/** The account's registration state as the server knows it, fetched on the transaction list. */
public class PendingTransactions {

    /** Asks the server for the user info; the callback hears when it has arrived. */
    public void fetchRegistration(Callback callback) {
        // The callback is registered on the app-wide service client, so every caller goes through
        // the same client.
        FeidApplication.getInstance().getEidServiceClient().setUserInfoCallback(callback);
    }

    /** Fetches the state again; the callback hears when it has arrived. */
    public void resumeTransaction(Callback callback) {
        // Resuming needs no state of its own and simply fetches again.
        fetchRegistration(callback);
    }

    /** The state from the last user info (NONE before the first). */
    public State getState() {
        RegistrationHolder user = FeidApplication.getInstance().getEidServiceClient().getCurrentUser();
        AccountStatus status = user != null ? user.getRegistrationState() : null;
        // A missing user and a missing state both become NONE, so getStatus never returns null
        // from here.
        return new State(status != null ? status : AccountStatus.NONE);
    }

    /** A registration state. */
    public static class State {
        private final AccountStatus status;

        public State(AccountStatus status) {
            this.status = status;
        }

        public AccountStatus getStatus() {
            return status;
        }
    }
}
