package app.core;

/** Stands in for the protection library's task that detaches the in-app keyboard of an editor. */
public class CheckDetachTask implements Runnable {
    private final SecureEditText editText;

    public CheckDetachTask(SecureEditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        SecureEditText.detachKeyboardOf(editText);
    }
}
