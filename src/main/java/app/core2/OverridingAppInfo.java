/*
 * Immutable snapshot of two labels and two ints copied from a RangeEntry; its text form comes from
 * the application's serializer.
 */
package app.core2;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core.RangeEntry;
import app.core.NativeBridge;

public final class OverridingAppInfo {
    private final int attackProbability;
    private final String overridingApp;
    private final String overridingAppInstaller;
    private final int ourLastForegroundDuration;

    public OverridingAppInfo(RangeEntry entry) {
        // A null entry is rejected before any field is read.
        Checks.checkNotNull(entry, NativeBridge.getString(27993));
        this.overridingApp = entry.getFirstLabel();
        this.overridingAppInstaller = entry.getSecondLabel();
        this.attackProbability = entry.getFirstValue();
        this.ourLastForegroundDuration = entry.getSecondValue();
    }

    @Override
    public String toString() {
        FeidApplication app = FeidApplication.getInstance();
        Checks.requireNonNull(app, NativeBridge.getString(27994));
        // Needs a running application instance, and the serializer output is checked for null
        // before it is returned.
        String result = app.getSerializer().serialize(this);
        Checks.requireNonNull(result, NativeBridge.getString(27995));
        return result;
    }
}
