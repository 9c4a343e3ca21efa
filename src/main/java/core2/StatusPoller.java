package core2;

import app.core2.ApplicantInfo;
import app.core2.Completion;

import com.ralvivia.frejaeid.general.FeidApplication;

/** Refreshes the user's full person data from the server before the transaction screen opens. */
public class StatusPoller {
    /** Suspends until the person data arrives; returns COROUTINE_SUSPENDED or the result. */
    public Object check(Completion<? super ApplicantInfo> completion) {
        // Callers must treat COROUTINE_SUSPENDED as pending; the result then arrives through
        // completion.
        return FeidApplication.getInstance().getEidServiceClient().getPersonData(completion);
    }
}
