/*
 * A read-only snapshot of screen reader details copied from a LabelMessage. The flag marks an
 * untrusted screen reader. The body, title, footer and subtitle fill the app label, package name,
 * signer name and version name. toString builds its text by serializing the whole object with the
 * application's serializer instead of joining fields by hand.
 */
package app.core2;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core.LabelMessage;
import app.core.NativeBridge;

public final class ScreenReaderInfo {
    private final boolean isUntrustedScreenReaderPresent;
    private final String screenReaderAppLabel;
    private final String screenReaderPackageName;
    private final String screenReaderSignerName;
    private final String screenReaderVersionName;

    public ScreenReaderInfo(LabelMessage message) {
        // The message is checked before any of its getters are called.
        Checks.checkParameterNotNull(message, NativeBridge.getString(16390));
        this.isUntrustedScreenReaderPresent = message.isFlagged();
        this.screenReaderAppLabel = message.getBody();
        this.screenReaderPackageName = message.getTitle();
        this.screenReaderSignerName = message.getFooter();
        this.screenReaderVersionName = message.getSubtitle();
    }

    public final boolean isUntrustedScreenReaderPresent() {
        return this.isUntrustedScreenReaderPresent;
    }

    @Override
    public String toString() {
        // toString depends on the application instance existing, and it is checked before its
        // serializer is used.
        FeidApplication application = FeidApplication.getInstance();
        Checks.checkValueNotNull(application, NativeBridge.getString(16391));
        String screenReaderInfo = application.getSerializer().serialize(this);
        // The serialized result is checked as well before it is returned.
        Checks.checkValueNotNull(screenReaderInfo, NativeBridge.getString(16392));
        return screenReaderInfo;
    }
}
