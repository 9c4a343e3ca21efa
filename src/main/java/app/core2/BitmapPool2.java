/*
 * Bitmap pool contract that hands out and takes back bitmaps keyed by width, height and config.
 */
package app.core2;

import android.graphics.Bitmap;

// BitmapPool接口
public interface BitmapPool2 {
    Bitmap get(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    Bitmap removeLast();

    int getSize(Bitmap bitmap);

    String getKey(int width, int height, Bitmap.Config config);

    String getDescription(Bitmap bitmap);
}
