package app.core2;

/** TaggedValue. */
public class TaggedValue {
    public TaggedValue() {
    }
}
