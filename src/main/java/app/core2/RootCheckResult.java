/*
 * Copies the root-check flags and a file name out of a ToggleEntry when built. The selected state
 * becomes the su flag, the checked state becomes the setuid/setgid flag, and the label becomes the
 * file name.
 */
package app.core2;

import app.core.ToggleEntry;

import com.ralvivia.frejaeid.general.FeidApplication;

public final class RootCheckResult {

    private final boolean isSuDetected;
    private final boolean isSuidOrSgidDetected;

    private final String suspiciousFileName;

    public RootCheckResult(
            ToggleEntry rootCheckResult) {
        this.isSuDetected = rootCheckResult.isSelected();
        this.isSuidOrSgidDetected = rootCheckResult.isChecked();
        this.suspiciousFileName = rootCheckResult.getLabel();
    }

    public final boolean isSuDetected() {
        return isSuDetected;
    }

    public final boolean isSuidOrSgidDetected() {
        return isSuidOrSgidDetected;
    }

    @Override
    public String toString() {
        // The text comes from the application's serializer, so the application instance must
        // already exist.
        final FeidApplication instance = FeidApplication.getInstance();

        final String prettyPrint = instance.getSerializer().serialize(this);
        return prettyPrint;
    }
}
