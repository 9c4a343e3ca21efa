/*
 * A timer task that, when its delay ends, calls cancelScheduledReset on the PreviewProcessor it
 * was created with.
 */
package app.core2;

import java.util.TimerTask;

public final class FocusResetTask extends TimerTask {

    public final PreviewProcessor preview;

    public FocusResetTask(PreviewProcessor preview) {
        this.preview = preview;
    }

    @Override
    public final void run() {
        preview.cancelScheduledReset();
    }

}
