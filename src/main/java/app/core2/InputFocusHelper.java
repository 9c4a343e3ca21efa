package app.core2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Small helpers that move focus and show or hide the soft keyboard. */
public final class InputFocusHelper {

    private InputFocusHelper() {
    }

    /** Gives the view focus and shows the keyboard for it. */
    public static void showKeyboard(View view) {
        // A null view is a no-op.
        if (view == null) {
            return;
        }
        // Focus must come first; the keyboard is shown only for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service lookup can return null, so it is guarded.
        if (imm != null) {
            // SHOW_IMPLICIT makes an implicit request, which the system may decline.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Hides the keyboard from the window the view is in. */
    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the window token, so any view in the window works; flag 0 also hides a keyboard
            // that was opened explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Focuses an input field and opens the keyboard on it. */
    public static void focusInput(View view) {
        showKeyboard(view);
    }

    /** Keeps the view from taking focus, so showing it never opens the keyboard. */
    public static void prepareView(View view) {
        if (view != null) {
            // Both flags are cleared, so the view takes focus neither from a touch nor from the
            // keyboard.
            view.setFocusable(false);
            view.setFocusableInTouchMode(false);
        }
    }
}
