package app.core2;

import android.graphics.Bitmap;

/** An image an animation refers to: its id, size, file and (once loaded) its bitmap. */
public class ImageAsset {
    private final int width;
    private final int height;
    private final String id;
    private final String fileName;
    private final String dirName;
    /**
     * Null until loaded, and setBitmap accepts null.
     */
    private Bitmap bitmap;

    /**
     * The width and height are the declared size; ImageLayer draws by the bitmap's own size.
     */
    public ImageAsset(int width, int height, String id, String fileName, String dirName) {
        this.width = width;
        this.height = height;
        this.id = id;
        this.fileName = fileName;
        this.dirName = dirName;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDirName() {
        return dirName;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
