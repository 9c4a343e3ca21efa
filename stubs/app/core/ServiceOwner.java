package app.core;

/** Stands in for the protection library's task that shows the editor's keyboard: the in-app one when it is in use, else the system one. */
public class ServiceOwner implements Runnable {
    private final SecureEditText editText;

    public ServiceOwner(SecureEditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        if (SecureEditText.getInAppKeyboard(editText)) {
            SecureEditText.attachKeyboardOf(editText);
        } else {
            SecureEditText.showKeyboardOf(editText);
        }
    }
}
