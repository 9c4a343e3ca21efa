package app.core;

/** Stands in for the protection library's task that re-checks an editor after the input method changed (warning when it is untrusted). */
public class ShowDialogTask implements Runnable {
    private final ImeChangeReceiver receiver;

    public ShowDialogTask(ImeChangeReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        SecureEditText.notifyChanged(receiver.editText, true);
    }
}
