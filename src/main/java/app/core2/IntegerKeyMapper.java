package app.core2;

/** IntegerKeyMapper. */
public class IntegerKeyMapper {
    public IntegerKeyMapper() {
    }
}
