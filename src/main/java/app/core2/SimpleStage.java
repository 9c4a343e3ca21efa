package app.core2;

/** A {@link Pipeline} stage that passes each item straight on. */
public class SimpleStage implements Pipeline.Stage {
}
