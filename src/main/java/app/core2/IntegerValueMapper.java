package app.core2;

/** IntegerValueMapper. */
public class IntegerValueMapper {
    public IntegerValueMapper() {
    }
}
