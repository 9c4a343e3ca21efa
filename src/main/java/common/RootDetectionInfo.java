package common;

import app.core.DualValueMessage;
import app.core2.Checks;

import com.ralvivia.frejaeid.general.FeidApplication;

/** Root detection details taken from the security monitor's rooting message. */
public final class RootDetectionInfo {
    private final boolean isRooted;
    private final int score;

    public RootDetectionInfo(DualValueMessage message) {
        // Fails at once on a null message.
        Checks.checkParameterNotNull(message, "message");
        this.isRooted = message.isEnabled();
        // The score is taken as given; no range is checked.
        this.score = message.getValue();
    }

    public boolean isRooted() {
        return this.isRooted;
    }

    public int getScore() {
        return this.score;
    }

    @Override
    public String toString() {
        return FeidApplication.getInstance().getSerializer().serialize(this);
    }
}
