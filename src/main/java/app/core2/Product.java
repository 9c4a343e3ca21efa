/*
 * Enumerates product identifiers, with InvalidProduct as the last constant.
 */
package app.core2;

public enum Product {
    Pdf417Mobi,
    PhotoPay,
    BlinkID,
    BlinkInput,
    BlinkCard,
    InvalidProduct
}
