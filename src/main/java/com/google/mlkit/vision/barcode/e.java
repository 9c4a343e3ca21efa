package com.google.mlkit.vision.barcode;

import com.google.android.libraries.barhopper.Barcode;
import com.google.mlkit.vision.barcode.internal.i;

/**
 * Exposes a barhopper Barcode's format, value type and raw value through the i interface.
 */
public final class e implements i
{
    private final Barcode a;

    public e(Barcode barcode)
    {
        this.a = barcode;
    }

    @Override
    public final int f()
    {
        return a.valueFormat;
    }

    @Override
    public final int h()
    {
        return a.format;
    }

    @Override
    public final String c()
    {
        return a.rawValue;
    }
}
