package app.core;

/** Stands in for the protection library's task that hides the system keyboard and detaches the in-app one. */
public class HideKeyboardTask implements Runnable {
    private final SecureEditText editText;

    public HideKeyboardTask(SecureEditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        SecureEditText.hideKeyboardOf(editText);
        SecureEditText.detachKeyboardOf(editText);
    }
}
