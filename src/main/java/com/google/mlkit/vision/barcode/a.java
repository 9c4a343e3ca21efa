package com.google.mlkit.vision.barcode;

import android.support.v4.media.session.MediaSessionCompat;
import android.util.SparseArray;

import com.google.mlkit.vision.barcode.internal.i;

import shared.BarcodeProto;

/**
 * Maps the integer barcode format and value-type codes reported by the wrapped source onto
 * BarcodeProto enums.
 */
public class a
{
    /**
     * Format codes are single-bit flags (1, 2, 4 ... 4096), plus -1 for unknown.
     */
    private static final SparseArray<BarcodeProto.Format> b_3 = new SparseArray<>();
    /**
     * Value-type codes are consecutive from 0, where 0 is unknown.
     */
    private static final SparseArray<BarcodeProto.ValueType> c = new SparseArray<>();

    private final i a_4;

    static
    {
        b_3.put(-1, BarcodeProto.Format.FORMAT_UNKNOWN);
        b_3.put(1, BarcodeProto.Format.FORMAT_CODE_128);
        b_3.put(2, BarcodeProto.Format.FORMAT_CODE_39);
        b_3.put(4, BarcodeProto.Format.FORMAT_CODE_93);
        b_3.put(8, BarcodeProto.Format.FORMAT_CODABAR);
        b_3.put(16, BarcodeProto.Format.FORMAT_DATA_MATRIX);
        b_3.put(32, BarcodeProto.Format.FORMAT_EAN_13);
        b_3.put(64, BarcodeProto.Format.FORMAT_EAN_8);
        b_3.put(128, BarcodeProto.Format.FORMAT_ITF);
        b_3.put(256, BarcodeProto.Format.FORMAT_QR_CODE);
        b_3.put(512, BarcodeProto.Format.FORMAT_UPC_A);
        b_3.put(1024, BarcodeProto.Format.FORMAT_UPC_E);
        b_3.put(2048, BarcodeProto.Format.FORMAT_PDF417);
        b_3.put(4096, BarcodeProto.Format.FORMAT_AZTEC);
        c.put(0, BarcodeProto.ValueType.TYPE_UNKNOWN);
        c.put(1, BarcodeProto.ValueType.TYPE_CONTACT_INFO);
        c.put(2, BarcodeProto.ValueType.TYPE_EMAIL);
        c.put(3, BarcodeProto.ValueType.TYPE_ISBN);
        c.put(4, BarcodeProto.ValueType.TYPE_PHONE);
        c.put(5, BarcodeProto.ValueType.TYPE_PRODUCT);
        c.put(6, BarcodeProto.ValueType.TYPE_SMS);
        c.put(7, BarcodeProto.ValueType.TYPE_TEXT);
        c.put(8, BarcodeProto.ValueType.TYPE_URL);
        c.put(9, BarcodeProto.ValueType.TYPE_WIFI);
        c.put(10, BarcodeProto.ValueType.TYPE_GEO);
        c.put(11, BarcodeProto.ValueType.TYPE_CALENDAR_EVENT);
        c.put(12, BarcodeProto.ValueType.TYPE_DRIVER_LICENSE);
    }

    public a(i source)
    {
        MediaSessionCompat.checkNotNull(source);
        a_4 = source;
    }

    /**
     * Any code with no entry, such as 3 or a negative value other than -1, falls back to
     * FORMAT_UNKNOWN.
     */
    public final BarcodeProto.Format b()
    {
        final int formatCode = a_4.h();
        // Zero and codes above the known range are looked up as the unknown (-1) entry
        final BarcodeProto.Format format = b_3.get(formatCode > 4096 || formatCode == 0 ? -1 : formatCode);

        if (format == null)
        {
            return BarcodeProto.Format.FORMAT_UNKNOWN;
        }

        return format;
    }

    /**
     * Codes outside 0..12 have no entry and come back as TYPE_UNKNOWN.
     */
    public final BarcodeProto.ValueType c()
    {
        final BarcodeProto.ValueType format = c.get(a_4.f());

        if (format == null)
        {
            return BarcodeProto.ValueType.TYPE_UNKNOWN;
        }

        return format;
    }

    public String a()
    {
        return a_4.c();
    }
}
