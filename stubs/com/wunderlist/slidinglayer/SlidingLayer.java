// Stand-in for com.wunderlist.slidinglayer.SlidingLayer (Wunderlist's SlidingLayer library, not served):
// a layer that slides in from a screen edge, with a closed, a preview and an open state.
package com.wunderlist.slidinglayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A container that can be closed, show a preview strip, or be open; here without the sliding animation. */
public class SlidingLayer extends FrameLayout {
    public static final int STICK_TO_BOTTOM = -4;

    /** Told when the layer starts and finishes opening, previewing and closing. */
    public interface OnInteractListener {
        void onOpen();

        void onShowPreview();

        void onClose();

        void onOpened();

        void onPreviewShowed();

        void onClosed();
    }

    private OnInteractListener listener;
    private int stickTo = STICK_TO_BOTTOM;
    private boolean changeStateOnTap;
    private int previewOffsetDistance;
    private boolean opened;
    private boolean previewing;

    public SlidingLayer(Context context) {
        super(context);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnInteractListener(OnInteractListener listener) {
        this.listener = listener;
    }

    public void setStickTo(int stickTo) {
        this.stickTo = stickTo;
    }

    public void setChangeStateOnTap(boolean changeStateOnTap) {
        this.changeStateOnTap = changeStateOnTap;
    }

    public void setPreviewOffsetDistance(int previewOffsetDistance) {
        this.previewOffsetDistance = previewOffsetDistance;
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isInPreviewMode() {
        return previewing;
    }

    /**
     * Unlike the library, which slides and calls onOpened once a smooth move ends, this stub
     * ignores smoothAnimation and calls both at once.
     */
    public void openLayer(boolean smoothAnimation) {
        if (listener != null) {
            listener.onOpen();
        }
        opened = true;
        previewing = false;
        if (listener != null) {
            listener.onOpened();
        }
    }

    public void openPreview(boolean smoothAnimation) {
        if (listener != null) {
            listener.onShowPreview();
        }
        opened = false;
        previewing = true;
        if (listener != null) {
            listener.onPreviewShowed();
        }
    }

    public void closeLayer(boolean smoothAnimation) {
        if (listener != null) {
            listener.onClose();
        }
        opened = false;
        previewing = false;
        if (listener != null) {
            listener.onClosed();
        }
    }
}
