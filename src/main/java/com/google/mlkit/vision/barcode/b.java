package com.google.mlkit.vision.barcode;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import shared.BarcodeFormat;
import shared.BarcodeRequest;

/**
 * Holds a barcode format bitmask and turns it into a BarcodeRequest listing each selected format.
 */
public class b
{
    @SuppressLint("UseSparseArrays")
    private static final Map<Integer, BarcodeFormat> c;
    private final int a;
    @Nullable
    private final Executor b;

    static
    {
        c = new HashMap<>();
        c.put(1, BarcodeFormat.CODE_128);
        c.put(2, BarcodeFormat.CODE_39);
        c.put(4, BarcodeFormat.CODE_93);
        c.put(8, BarcodeFormat.CODABAR);
        c.put(16, BarcodeFormat.DATA_MATRIX);
        c.put(32, BarcodeFormat.EAN_13);
        c.put(64, BarcodeFormat.EAN_8);
        c.put(128, BarcodeFormat.ITF);
        c.put(256, BarcodeFormat.QR_CODE);
        c.put(512, BarcodeFormat.UPC_A);
        c.put(1024, BarcodeFormat.UPC_E);
        c.put(2048, BarcodeFormat.PDF417);
        c.put(4096, BarcodeFormat.AZTEC);
    }

    public final int a()
    {
        return a;
    }

    @Nullable
    public final Executor b()
    {
        return b;
    }

    /**
     * With a mask of 1 | 256 = 257, the request holds CODE_128 and QR_CODE. HashMap iteration
     * order decides the list order.
     */
    public final BarcodeRequest c()
    {
        final List<BarcodeFormat> formats = new ArrayList<>();

        // A mask of 0 selects every known format
        if (a == 0)
        {
            formats.addAll(c.values());
        }
        else
        {
            for (Map.Entry<Integer, BarcodeFormat> entry : c.entrySet())
            {
                // Bits with no format entry, such as 8192, are ignored.
                if ((a & entry.getKey()) != 0)
                {
                    formats.add(entry.getValue());
                }
            }
        }

        final BarcodeRequest.Builder internalOptions = BarcodeRequest.newBuilder();
        internalOptions.addAllFormats(formats);
        return internalOptions.m();
    }

    /**
     * Only the mask takes part in equality and hashing; the executor is left out.
     */
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new Object[] {Integer.valueOf(this.a)});
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        else
        {
            if (other instanceof b)
            {
                b options = (b)other;
                if (this.a == options.a)
                {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * The executor and listener are accepted but not stored, so b() always returns null.
     */
    public b(int formatMask, Executor executor, d listener)
    {
        this.a = formatMask;
        this.b = null;
    }

    /**
     * Builder for a format mask; the mask stays 0 until b() is called.
     */
    public static class a
    {
        private int a = 0;

        public b a()
        {
            return new b(a, null, null);
        }

        /**
         * This replaces any earlier mask rather than adding to it. Passing (1, 256) gives 257.
         */
        public a b(int format, int... moreFormats)
        {
            a = format;

            final int count = moreFormats.length;

            for(int index = 0; index < count; ++index)
            {
                int extraFormat = moreFormats[index];
                a |= extraFormat;
            }

            return this;
        }
    }
}
