package app.core2;

/** IntValueMapper. */
public class IntValueMapper {
    public IntValueMapper() {
    }
}
