/*
 * Does its only work when the class is first initialized: it builds a GmsLogger from two resolved
 * strings and runs three String.format calls, while the constructor ignores its EventBus.
 */
package app.core2;

import app.core.NativeBridge;

public class StaticConfigHolder {
    static {
        new com.google.android.gms.common.internal.GmsLogger(NativeBridge.getString(25337), NativeBridge.getString(25338));
        // the formatted results are not kept
        Object[] args = {NativeBridge.getString(25339)};
        String format = NativeBridge.getString(25340);
        String.format(format, args);
        String.format(format, NativeBridge.getString(25341));
        String.format(format, NativeBridge.getString(25342));
    }
    public StaticConfigHolder(EventBus eventBus) {

    }

}
