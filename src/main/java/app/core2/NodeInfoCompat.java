package app.core2;

import android.view.accessibility.AccessibilityNodeInfo;

/** Wrapper of a platform {@link AccessibilityNodeInfo}. */
public class NodeInfoCompat {
    private final AccessibilityNodeInfo info;

    /**
     * Private, so instances come only from wrap, which stores whatever it is given, null included.
     */
    private NodeInfoCompat(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public static NodeInfoCompat wrap(AccessibilityNodeInfo info) {
        return new NodeInfoCompat(info);
    }

    /**
     * Returns the very instance passed to wrap.
     */
    public AccessibilityNodeInfo unwrap() {
        return info;
    }
}
