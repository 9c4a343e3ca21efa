package app.core2;

/** Owner of content that a {@link ContentChangeObserver} reports changes of. */
public interface ContentOwner {
    /**
     * Signals that the owned content has changed.
     */
    void notifyChanged();
}
