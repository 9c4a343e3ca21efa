package app.core;

/**
 * Stands in for the protection library's file system watching message: su found (selected),
 * a SUID/SGID file found (checked) and the suspicious file's name (label).
 */
public class ToggleEntry extends ParamMessage {
    private final boolean selected;
    private final boolean checked;
    private final String label;

    public ToggleEntry(boolean selected, boolean checked, String label) {
        super(MessageType.FILESYSTEM_WATCHING);
        this.selected = selected;
        this.checked = checked;
        this.label = label;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getLabel() {
        return label;
    }
}
