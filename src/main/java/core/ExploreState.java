package core;

/** What the explore screen last loaded: the id (version) of its news content. */
public final class ExploreState {
    /**
     * Immutable: a new load makes a new ExploreState instead of changing this one.
     */
    private final String id;

    public ExploreState(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }
}
