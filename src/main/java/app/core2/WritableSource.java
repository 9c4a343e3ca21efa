package app.core2;

/** A message whose serialized state can be compared. */
public interface WritableSource {
    Object getState();
}
