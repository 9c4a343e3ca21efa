package app.core2;

import android.text.Editable;
import android.text.TextWatcher;

/** A TextWatcher whose three callbacks do nothing, so subclasses override only what they need. */
public abstract class TextWatcherBase implements TextWatcher {

    /**
     * The empty bodies mean a subclass overrides only the callbacks it uses.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * A subclass that edits s here triggers the callbacks again.
     */
    @Override
    public void afterTextChanged(Editable s) {
    }
}
