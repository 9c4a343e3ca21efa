package common;

import app.core2.Checks;

import com.ralvivia.frejaeid.general.FeidApplication;

import core.ScanFlags;

/** Filesystem-scanning details taken from the security monitor's message. */
public final class FilesystemScanInfo {
    private final boolean isFirstDetected;
    private final boolean isSecondDetected;
    private final boolean isAnyDetected;

    public FilesystemScanInfo(ScanFlags flags) {
        // Fails at once on null flags, before any flag is read.
        Checks.checkParameterNotNull(flags, "flags");
        this.isFirstDetected = flags.isFirst();
        this.isSecondDetected = flags.isSecond();
        this.isAnyDetected = flags.isAny();
    }

    @Override
    public String toString() {
        // Needs the application instance to be set up, since its serializer builds the text.
        return FeidApplication.getInstance().getSerializer().serialize(this);
    }
}
