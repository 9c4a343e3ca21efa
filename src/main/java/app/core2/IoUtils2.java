package app.core2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset that lines are read in. */
public final class IoUtils2 {
    /**
     * UTF-8 is always present on the platform, so no lookup can fail.
     */
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private IoUtils2() {
    }
}
