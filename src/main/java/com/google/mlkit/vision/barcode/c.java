package com.google.mlkit.vision.barcode;

import android.graphics.Matrix;
import android.graphics.Point;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.libraries.barhopper.Barcode;
import com.google.android.libraries.barhopper.BarhopperV2;
import com.google.android.libraries.barhopper.RecognitionOptions;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.core2.b32;
import app.core2.i70;
import app.core2.k70;

/**
 * Runs the barhopper detector on one frame and returns the found barcodes with their corners
 * mapped into upright coordinates.
 */
public final class c extends com.google.mlkit.vision.barcode.internal.b.a
{
    private final RecognitionOptions a = new RecognitionOptions();
    private BarhopperV2 b;

    @Override
    public final i70 m0(i70 imageWrapper, com.google.mlkit.vision.common.internal.e frameMetadata)
    {
        // The detector is created lazily here too, so this works even if m() was never called.
        if (this.b == null)
        {
            b = new BarhopperV2();
            b.create();
        }

        final b32 image = (b32)k70.N0(imageWrapper);
        Barcode[] barcodes = null;

        if (image.a() != null)
        {
            // A non-null a() is handed over directly; only otherwise is the byte buffer used.
            barcodes = this.b.recognize(image.a(), this.a);
        }
        else
        {
            final ByteBuffer imageBuffer = image.b();
            MediaSessionCompat.checkNotNull(imageBuffer);

            if (imageBuffer.isDirect())
            {
                barcodes = this.b.recognize(frameMetadata.a, frameMetadata.b, imageBuffer, this.a);
            }
            else if (imageBuffer.hasArray() && imageBuffer.arrayOffset() == 0)
            {
                barcodes = this.b.recognize(frameMetadata.a, frameMetadata.b, imageBuffer.array(), this.a);
            }
            else
            {
                // Otherwise the remaining bytes are copied, which advances the buffer's position.
                byte imageData[] = new byte[imageBuffer.remaining()];
                imageBuffer.get(imageData);
                barcodes = this.b.recognize(frameMetadata.a, frameMetadata.b, imageData, this.a);
            }
        }

        List<e> barcodeData = new ArrayList<>();
        Matrix map = null;

        // Rotates around the frame centre so corner points end up in upright image coordinates
        if (frameMetadata.e != 0)
        {
            // Example: for a 640x480 frame with e = 1, points shift by (-320,-240), rotate 90
            // degrees, then shift by (240,320) into a 480x640 frame.
            map = new Matrix();
            map.postTranslate((float) (-frameMetadata.a) / 2.0f, (float) (-frameMetadata.b) / 2.0f);
            map.postRotate((float)(frameMetadata.e * 90));
            boolean switchWH = frameMetadata.e % 2 != 0;
            float finalWidth = (float)(switchWH ? frameMetadata.b : frameMetadata.a);
            float finalHeight = (float)(switchWH ? frameMetadata.a : frameMetadata.b);
            map.postTranslate(finalWidth / 2.0f, finalHeight / 2.0f);
        }

        for (Barcode barcode : barcodes)
        {
            if (barcode.cornerPoints != null && map != null)
            {
                // Room for four (x, y) corner pairs.
                float cornerPoints[] = new float[8];

                for (int i = 0; i < barcode.cornerPoints.length; i++)
                {
                    cornerPoints[i * 2] = (float)barcode.cornerPoints[i].x;
                    cornerPoints[i * 2 + 1] = (float)barcode.cornerPoints[i].y;
                }

                map.mapPoints(cornerPoints);

                for (int i = 0; i < barcode.cornerPoints.length; i++)
                {
                    // Writing back with an offset of e also rotates which point counts as the
                    // first corner, matching the turned frame.
                    Point point = barcode.cornerPoints[(i + frameMetadata.e) % barcode.cornerPoints.length];
                    point.x = (int) cornerPoints[i * 2];
                    point.y = (int) cornerPoints[i * 2 + 1];
                }
            }

            barcodeData.add(new e(barcode));
        }

        return k70.O0(barcodeData);
    }

    /**
     * Releases the native detector; a later call re-creates it.
     */
    @Override
    public final void b()
    {
        if (this.b != null)
        {
            this.b.close();
            this.b = null;
        }
    }

    /**
     * Creates the detector ahead of the first frame; repeated calls do nothing.
     */
    @Override
    public final void m()
    {
        if (b != null)
        {
            return;
        }

        b = new BarhopperV2();
        b.create();
    }

    public c(com.google.mlkit.vision.barcode.internal.a config)
    {
        this.a.setBarcodeFormats(config.a);
    }
}
