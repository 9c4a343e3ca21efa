/*
 * Enumerates three image scale modes; the constants carry no data or behavior of their own.
 */
package app.core2;

public enum ImageScaleMode {
   NORMAL,
   AVATAR_IMAGE_LARGER,
   QR_CODE_IMAGE_LARGER
}
