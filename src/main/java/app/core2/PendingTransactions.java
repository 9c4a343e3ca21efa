package app.core2;

import common.ApiRequests;

/** The account's registration state as the server knows it, fetched on the transaction list. */
public class PendingTransactions extends ApiRequests {

    /** Asks the server for the user's registration state. */
    public void fetchRegistration(Callback callback) {
        request(ApiEvent.GET_USER_INFO, OrganisationsRequest.INSTANCE, callback);
    }

    /** Fetches the state again; the callback hears when it has arrived. */
    public void resumeTransaction(Callback callback) {
        fetchRegistration(callback);
    }

    /** The state from the last answer (NONE before the first). */
    public State getState() {
        Object answer = lastPayload(ApiEvent.GET_USER_INFO);
        AccountStatus status = answer instanceof RegistrationHolder ? ((RegistrationHolder) answer).getRegistrationState() : null;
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
