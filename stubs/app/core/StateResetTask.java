package app.core;

/** Stands in for the protection library's task that puts an editor in system (global) keyboard mode. */
public class StateResetTask implements Runnable {
    private final SecureEditText editText;

    public StateResetTask(SecureEditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        SecureEditText.setForceVisible(editText, false);
        SecureEditText.setForceHidden(editText, true);
        SecureEditText.switchToSystemKeyboardOf(editText);
    }
}
