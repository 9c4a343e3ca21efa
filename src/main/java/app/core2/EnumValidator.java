/*
 * A shared IntFilter that accepts a number only when EnumLookup.MAP returns an entry for it. The
 * private constructor keeps INSTANCE the only instance.
 */
package app.core2;

public final class EnumValidator implements IntFilter {

    public static final IntFilter INSTANCE = new EnumValidator();

    private EnumValidator()
    {
    }

    @Override
    public final boolean accept(int number)
    {
        return EnumLookup.MAP.lookup(number) != null;
    }
}
