/*
 * A wrapper variant with no counter: updateCounter does nothing, the edit image is shown whenever
 * the field is not focused regardless of length, and setText skips the max-length check.
 */
package com.ralvivia.frejaeid.customviews;

import android.content.Context;
import android.util.AttributeSet;

public class FeidEditTextWrapperNoCounter extends FeidEditTextWrapper{

	public FeidEditTextWrapperNoCounter(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Called after the base constructor has assigned editImage. The overridden method below
        // changes only the image, not the counter.
        setEditImageVisibility(true);

        // Replaces the base focus listener, so a change of focus here no longer clears the
        // validation error or calls focusListener.
        inputField.setOnFocusChangeListener((view, hasFocus) -> {
            setEditImageVisibility(!hasFocus);

            if (editTextListener != null) {
                editTextListener.onFocusChanged(view, hasFocus);
            }
        });
    }

    @Override
    public void updateCounter() {}

    @Override
    public void setEditImageVisibility(boolean editImgVisible) {
        if (editImage != null) {
            editImage.setVisibility(editImgVisible ? VISIBLE : GONE);
        }
    }
    
    @Override
    public void setText(String text) {
        inputField.setText(text);
    }

}
