package core;

import common.AnimationCallbacks;

/** Helpers for view animations. */
public final class AnimationHelper {
    /**
     * Only static members; the private constructor keeps it from being instantiated.
     */
    private AnimationHelper() {
    }

    /** An animation listener whose methods do nothing; override the ones needed. */
    public static class ListenerAdapter extends AnimationCallbacks.Base {
    }
}
