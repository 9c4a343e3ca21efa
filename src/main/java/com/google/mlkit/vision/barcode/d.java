package com.google.mlkit.vision.barcode;

/**
 * Has no members in this form.
 */
public final class d
{
}
