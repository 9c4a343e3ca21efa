package app.core2;

import android.content.Intent;

/** A request received by a {@link CommandReceiver}: the broadcast intent that carried it. */
public final class ResultIntent {

    private final Intent intent;

    /**
     * Keeps the received intent itself; no extras are copied out here.
     */
    public ResultIntent(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
