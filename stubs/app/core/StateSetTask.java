package app.core;

/** Stands in for the protection library's task that puts an editor in in-app keyboard mode. */
public class StateSetTask implements Runnable {
    private final SecureEditText editText;

    public StateSetTask(SecureEditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        SecureEditText.setForceHidden(editText, false);
        SecureEditText.setForceVisible(editText, true);
        SecureEditText.switchToInAppOf(editText);
    }
}
