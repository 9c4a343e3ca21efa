package com.ralvivia.frejaeid.services.general;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.media.Image;
import android.util.Size;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/** Bitmap work for photos: decoding, circular avatars, document crops and size-limited JPEGs. */
public class ImageProcessor {
    /** Width to height of an ID-1 card (85.6 mm x 54 mm). */
    static final float CARD_RATIO = 85.6f / 54f;
    /** Share of the view width left on each side of the document frame. */
    static final float FRAME_MARGIN = 0.05f;

    public Bitmap decodeBitmap(byte[] data) {
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** The largest centred circle of the bitmap, transparent outside. */
    public Bitmap toCircle(Bitmap source) {
        if (source == null) {
            return null;
        }
        // The side is the shorter edge, e.g. a 400x300 source gives a 300x300 output.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        // The shift centres the circle on the source instead of its top-left corner, e.g. 400x300
        // shifts x by -50 and y by 0.
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }

    public Bitmap cropToCircle(Bitmap source) {
        return toCircle(source);
    }

    public Drawable createRoundedDrawable(Bitmap bitmap, float radius) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(Resources.getSystem(), bitmap);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** JPEG bytes of the bitmap, at the best quality that fits in maxKilobytes. */
    public byte[] compressToSize(Bitmap bitmap, int maxKilobytes) {
        int quality = 100;
        byte[] bytes;
        // Quality drops by 5 from 100 until the bytes fit: at most 20 tries, ending at quality 5.
        // The last bytes are returned even when still too large.
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            bytes = out.toByteArray();
            quality -= 5;
        } while (bytes.length > maxKilobytes * 1024 && quality > 0);
        return bytes;
    }

    /** The document frame in a view of the given size: card-shaped, centred, with side margins. */
    public RectF computeCropRect(int width, int height) {
        // E.g. a 1000x1600 view gives a frame 900 wide and 900 / 1.585 ≈ 567.8 high, with left 50
        // and top ≈ 516.1.
        float frameWidth = width * (1 - 2 * FRAME_MARGIN);
        float frameHeight = frameWidth / CARD_RATIO;
        float left = width * FRAME_MARGIN;
        // A view shorter than the frame gives a negative top, and the frame reaches past both
        // edges.
        float top = (height - frameHeight) / 2f;
        return new RectF(left, top, left + frameWidth, top + frameHeight);
    }

    /** Decodes a JPEG camera image, cut to the rectangle when it has an area. */
    public Bitmap imageToBitmap(Image image, RectF crop) {
        // Only the first plane is read, so the image must be in JPEG format, where that plane
        // holds the whole file.
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null || crop == null || crop.width() <= 0 || crop.height() <= 0) {
            return bitmap;
        }
        Rect bounds = new Rect();
        // The crop is rounded to whole pixels and clipped to the bitmap. A crop wholly outside the
        // bitmap returns the uncut bitmap.
        crop.round(bounds);
        if (!bounds.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, bounds.left, bounds.top, bounds.width(), bounds.height());
    }

    /** Of the sizes offered, the one whose area is closest to the wanted size. */
    public Size findClosestSize(Size[] sizes, Size wanted) {
        Size best = null;
        // Areas are computed as long so that large sizes do not overflow int.
        long wantedArea = (long) wanted.getWidth() * wanted.getHeight();
        for (Size size : sizes) {
            long diff = Math.abs((long) size.getWidth() * size.getHeight() - wantedArea);
            // Only area is compared, not aspect ratio; on a tie the size listed first is kept.
            if (best == null || diff < Math.abs((long) best.getWidth() * best.getHeight() - wantedArea)) {
                best = size;
            }
        }
        // An empty array gives back the wanted size itself.
        return best != null ? best : wanted;
    }
}
