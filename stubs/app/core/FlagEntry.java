package app.core;

/** Stands in for the protection library's keyboard message: the current keyboard and whether it is untrusted. */
public class FlagEntry extends ParamMessage {
    private final boolean keyboardUntrusted;
    private final String keyboardAppLabel;
    private final String keyboardPackageName;
    private final String keyboardSignerName;
    private final String keyboardVersionName;

    public FlagEntry(boolean keyboardUntrusted, String keyboardAppLabel, String keyboardPackageName,
            String keyboardSignerName, String keyboardVersionName) {
        super(MessageType.KEYBOARD);
        this.keyboardUntrusted = keyboardUntrusted;
        this.keyboardAppLabel = keyboardAppLabel;
        this.keyboardPackageName = keyboardPackageName;
        this.keyboardSignerName = keyboardSignerName;
        this.keyboardVersionName = keyboardVersionName;
    }

    public boolean isKeyboardUntrusted() {
        return keyboardUntrusted;
    }

    public String getKeyboardAppLabel() {
        return keyboardAppLabel;
    }

    public String getKeyboardPackageName() {
        return keyboardPackageName;
    }

    public String getKeyboardSignerName() {
        return keyboardSignerName;
    }

    public String getKeyboardVersionName() {
        return keyboardVersionName;
    }
}
