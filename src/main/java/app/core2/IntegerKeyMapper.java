package app.core2;

/** Converts the numbers of a repeated enum field to its values. */
public final class IntegerKeyMapper implements Mapper<Integer, Object> {
}
