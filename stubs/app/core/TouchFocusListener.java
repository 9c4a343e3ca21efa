package app.core;

import android.view.MotionEvent;
import android.view.View;

/** Stands in for the protection library's touch listener: with the in-app keyboard, a tap focuses the editor and shows that keyboard instead of the system one. */
public class TouchFocusListener implements View.OnTouchListener {
    private final SecureEditText editText;

    public TouchFocusListener(SecureEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!SecureEditText.getInAppKeyboard(editText)) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            editText.requestFocus();
            SecureEditText.attachKeyboardOf(editText);
        }
        return true;
    }
}
