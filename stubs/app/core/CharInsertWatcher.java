package app.core;

import android.text.Editable;
import android.text.TextWatcher;

/** Stands in for the protection library's text watcher: tells the editor's listeners of each change. */
public class CharInsertWatcher implements TextWatcher {
    private final SecureEditText editText;

    public CharInsertWatcher(SecureEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (InputListener listener : editText.getListeners()) {
            listener.onInput(editText, s);
        }
    }
}
