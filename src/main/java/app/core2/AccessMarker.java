package app.core2;

/** Marker argument of a constructor; callers pass null. */
public final class AccessMarker {
    /**
     * No instance can ever exist, so null is the only value of this type.
     */
    private AccessMarker() {
    }
}
