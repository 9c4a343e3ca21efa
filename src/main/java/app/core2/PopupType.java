package app.core2;

/** Look of a popup: icon and divider colour. */
public enum PopupType {
    SUCCESS,
    INFO,
    WARNING,
    ERROR
}
