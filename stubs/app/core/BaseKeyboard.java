package app.core;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.KeyEvent;

/**
 * Stands in for the protection library's in-app keyboard view: shows a keyboard layout from
 * res/xml and types its keys into the bound {@link SecureEditText}.
 */
public abstract class BaseKeyboard extends KeyboardView implements KeyboardView.OnKeyboardActionListener {
    /** Key code of the key that switches between the two symbol layouts. */
    public static final int KEYCODE_ALT_SYMBOLS = Keyboard.KEYCODE_ALT;

    protected final Activity context;
    protected SecureEditText editText;

    public BaseKeyboard(Activity context) {
        super(context, null);
        this.context = context;
        setPreviewEnabled(false);
        setOnKeyboardActionListener(this);
    }

    /** Binds the editor that the keys type into. */
    public final void bindEditor(SecureEditText editText) {
        this.editText = editText;
    }

    /** The id of a keyboard layout in res/xml. */
    protected final int layoutId(String name) {
        return context.getResources().getIdentifier(name, "xml", context.getPackageName());
    }

    /** Redraws the keys after a layout or shift change. */
    public final void refreshLayout() {
        invalidateAllKeys();
        requestLayout();
    }

    /** Builds the keyboard layouts again. */
    public abstract void rebuild();

    /** Called after a layout was set. */
    protected void onKeyboardSet(Keyboard keyboard) {
    }

    /** Called after the view was added to its container. */
    public void onAttached() {
        refreshLayout();
    }

    public void toggleShift() {
        setShifted(!isShifted());
    }

    public void onLanguageChanged(String language) {
    }

    public void resetToLetters() {
    }

    public void toggleAltSymbols() {
    }

    public void toggleSymbols() {
    }

    public void showLetters() {
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                if (start != end) {
                    text.delete(Math.min(start, end), Math.max(start, end));
                } else if (start > 0) {
                    text.delete(start - 1, start);
                }
                break;
            case Keyboard.KEYCODE_SHIFT:
                toggleShift();
                refreshLayout();
                break;
            case Keyboard.KEYCODE_MODE_CHANGE:
                toggleSymbols();
                break;
            case KEYCODE_ALT_SYMBOLS:
                toggleAltSymbols();
                break;
            case Keyboard.KEYCODE_DONE:
            case Keyboard.KEYCODE_CANCEL:
                editText.onEditorAction(editText.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
                editText.requestDetach();
                break;
            default:
                if (primaryCode > 0) {
                    String typed = String.valueOf((char) primaryCode);
                    if (isShifted()) {
                        typed = typed.toUpperCase();
                        setShifted(false);
                    }
                    text.replace(Math.min(start, end), Math.max(start, end), typed);
                }
                break;
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
        if (editText != null) {
            editText.getText().append(text);
        }
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
        if (editText != null) {
            editText.requestDetach();
        }
    }

    @Override
    public void swipeUp() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
