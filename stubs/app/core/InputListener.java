package app.core;

/** Stands in for the protection library's listener of a secure editor's text changes. */
public interface InputListener {
    void onInput(SecureEditText editText, CharSequence text);
}
