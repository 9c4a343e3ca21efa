package app.core2;

/** Something that runs an animation and is told when it ends. */
public interface AnimationOwner {
    /**
     * Called when the owner's animation has ended.
     */
    void finishAnimation();
}
