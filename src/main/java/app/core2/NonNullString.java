package app.core2;

import app.core.NativeBridge;

/**
 * Wraps a string that must not be null.
 */
public final class NonNullString {
    private final String value;

    private NonNullString(final String value) {
        if (value == null) throw new NullPointerException(NativeBridge.decode(27615));
        this.value = value;
    }

    /**
     * Returns a {@link NonNullString} wrapping the given string.
     *
     * @param obj A string.
     * @return The wrapper.
     * @throws NullPointerException If the provided string is null.
     */
    public static NonNullString of(final String obj) {
        return new NonNullString(obj);
    }

    /**
     * Returns the wrapped string.
     *
     * @return The value.
     */
    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof NonNullString)) return false;
        final NonNullString ref = (NonNullString) o;
        return value.equals(ref.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode() ^ 0xf4243;
    }

    @Override
    public String toString() {
        return StringHelper.concat(StringHelper.builderOf(NativeBridge.decode(27616)), value, NativeBridge.decode(27617));
    }
}
