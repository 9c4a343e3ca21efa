package app.core2;

/** CompositeMessageInfoFactory. */
public class CompositeMessageInfoFactory {
    public CompositeMessageInfoFactory() {
    }
}
