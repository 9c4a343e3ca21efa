/*
 * Resizes the given image view to the crop rectangle the activity's image processor computes from
 * the view's current width and height, then centres it in its FrameLayout parent. It reads the
 * measured size, so it must run after layout, for example from View.post.
 */
package com.ralvivia.frejaeid.activities.registration.extended;

import android.graphics.RectF;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvivia.frejaeid.services.general.ImageProcessor;

public final class DocumentOcrLayoutRunnable implements Runnable {
    public final DocumentOcrActivity activity;
    public final ImageView imageView;

    @Override
    public final void run() {
        ImageProcessor imageProcessor = DocumentOcrActivity.getImageProcessor(activity);
        RectF rectF = imageProcessor.computeCropRect(imageView.getWidth(), imageView.getHeight());
        float f = rectF.width();
        float f2 = rectF.height();
        // The int casts truncate fractional sizes: a 312.8 by 197.4 rectangle gives a 312 by 197
        // pixel view.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) f, (int) f2);
        layoutParams.gravity = 17;
        imageView.setLayoutParams(layoutParams);
    }

    public DocumentOcrLayoutRunnable(DocumentOcrActivity documentOcrActivity, ImageView imageView) {
        activity = documentOcrActivity;
        this.imageView = imageView;
    }
}
