/*
 * A button that carries an integer key code and an optional image, both read from XML attributes,
 * and draws the image centred over its normal button drawing. The code falls back to -1 when the
 * attribute is absent, and FrejaEidKeyboardView forwards getCode() to its listener on each press.
 */
package com.ralvivia.frejaeid.customviews.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import support.Styleables;

public final class CustomKeyboardButton extends AppCompatButton {
    private int code;
    private Drawable image;
    private final int defaultCode;

    public CustomKeyboardButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.defaultCode = -1;
        TypedArray attributes = context.obtainStyledAttributes(attrs, Styleables.KeyboardButton);
        // Attribute index 1 holds the code and index 0 the image; recycle() must come after both
        // reads, because the TypedArray goes back to a pool.
        this.code = attributes.getInt(1, defaultCode);
        this.image = attributes.getDrawable(0);
        attributes.recycle();
    }

    public final int getCode() {
        return this.code;
    }

    public final Drawable getImage() {
        return this.image;
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.image == null) {
            return;
        }
        Rect clipBounds = canvas.getClipBounds();
        int width = clipBounds.right - clipBounds.left;
        Drawable drawable = this.image;
        // Example: a clip width of 120 and an image 48 wide give a margin of 36, so the bounds run
        // from left+36 to right-36, which is exactly 48 wide. An image wider than the clip gives a
        // negative margin, and the bounds then reach past the clip.
        int margin = (width - drawable.getIntrinsicWidth()) / 2;
        int height = clipBounds.bottom - clipBounds.top;
        Drawable drawableTemp = this.image;
        int middle = (height - drawableTemp.getIntrinsicHeight()) / 2;
        Rect rect = new Rect();
        rect.left = clipBounds.left + margin;
        rect.top = clipBounds.top + middle;
        // Top and bottom are trimmed by the same amount, so integer division can add a pixel. For
        // example, a height of 51 and an image 24 high give a middle of 13 and bounds 25 high.
        rect.bottom = clipBounds.bottom - middle;
        rect.right = clipBounds.right - margin;
        Drawable tempDrawable = this.image;
        if (tempDrawable != null) {
            tempDrawable.setBounds(rect);
            tempDrawable.draw(canvas);
        }
    }
}
