package com.ralvivia.frejaeid.general;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

/** Device settings that change how the app presents itself. */
public final class AppSettings {
    private final Context context;

    public AppSettings(Context context) {
        this.context = context;
    }

    /** Popups stay longer while a screen reader (touch exploration) is on. */
    public boolean isLongDurationEnabled() {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // The screen reader must be on and touch exploration active. With no accessibility manager
        // the answer is false. The state is read on every call.
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }
}
