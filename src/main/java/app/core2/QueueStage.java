package app.core2;

/** A {@link Pipeline} stage that queues up to a given number of items. */
public class QueueStage implements Pipeline.Stage {
    private final int capacity;

    public QueueStage(int capacity) {
        // Not checked; zero or negative values are stored as given.
        this.capacity = capacity;
    }

    public int getCapacity() {
        return capacity;
    }
}
