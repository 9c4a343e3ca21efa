/*
 * Lookup table from each WireFieldType ordinal to a fixed case number from 1 to 18, so code can
 * switch on field types by int. Any type not listed keeps 0.
 */
package app.core2;

public final class FieldTypeSwitchMap
{
    /**
     * Sized to the enum's constant count at run time. Index it with ordinal(); for example,
     * TYPE_INFO[WireFieldType.BOOL.ordinal()] is 8.
     */
    public static final int[] TYPE_INFO = new int[WireFieldType.values().length];

    static
    {
        // Each assignment has its own try block. If a constant is absent from the loaded
        // WireFieldType, NoSuchFieldError is caught for that entry alone, its slot stays 0 and the
        // others are still filled.
        try
        {
            // Case numbers follow the order written here and need not match the ordinals.
            TYPE_INFO[WireFieldType.DOUBLE.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            TYPE_INFO[WireFieldType.FLOAT.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            TYPE_INFO[WireFieldType.INT64.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            TYPE_INFO[WireFieldType.UINT64.ordinal()] = 4;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            TYPE_INFO[WireFieldType.INT32.ordinal()] = 5;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            TYPE_INFO[WireFieldType.FIXED64.ordinal()] = 6;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            TYPE_INFO[WireFieldType.FIXED32.ordinal()] = 7;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            TYPE_INFO[WireFieldType.BOOL.ordinal()] = 8;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            TYPE_INFO[WireFieldType.UINT32.ordinal()] = 9;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            TYPE_INFO[WireFieldType.SFIXED32.ordinal()] = 10;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            TYPE_INFO[WireFieldType.SFIXED64.ordinal()] = 11;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            TYPE_INFO[WireFieldType.SINT32.ordinal()] = 12;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            TYPE_INFO[WireFieldType.SINT64.ordinal()] = 13;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            TYPE_INFO[WireFieldType.ENUM.ordinal()] = 14;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            TYPE_INFO[WireFieldType.BYTES.ordinal()] = 15;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            TYPE_INFO[WireFieldType.STRING.ordinal()] = 16;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            TYPE_INFO[WireFieldType.GROUP.ordinal()] = 17;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            TYPE_INFO[WireFieldType.MESSAGE.ordinal()] = 18;
        }
        catch (NoSuchFieldError e) {}
    }
}
