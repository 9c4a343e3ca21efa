package app.core2;

/** Told when a {@link LifecycleDelegate}'s delegate has been created. */
public interface DelegateCreatedListener<T extends LifecycleTarget> {
    /**
     * Receives the newly created delegate; DelegateCreatedHandler then replays queued calls.
     */
    void onDelegateCreated(T delegate);
}
