package core2;

/** Which image on the peer-to-peer ID card is enlarged; the screen dispatches on the ordinal. */
public enum ZoomState {
    /**
     * Reordering the constants changes their ordinals and so the screen's dispatch.
     */
    NORMAL,
    AVATAR_IMAGE_LARGER,
    QR_CODE_IMAGE_LARGER
}
