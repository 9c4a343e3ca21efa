package app.core2;

/** Whether a dispatched task may block its thread. */
public enum WindowState {
    NON_BLOCKING,
    PROBABLY_BLOCKING
}
