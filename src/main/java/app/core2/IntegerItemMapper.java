package app.core2;

/** IntegerItemMapper. */
public class IntegerItemMapper {
    public IntegerItemMapper() {
    }
}
