package app.core2;

/** The kind of device being added: a new permanent device (ordinal 0) or a temporary one (ordinal 1). */
public enum DeviceType {
    /**
     * Order matters: the ordinals are fixed by the class comment.
     */
    NEW_DEVICE,
    TEMPORARY_DEVICE
}
