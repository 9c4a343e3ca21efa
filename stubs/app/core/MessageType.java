package app.core;

/** Stands in for the protection library's message kinds, in the order its handlers switch on. */
public enum MessageType {
    ROOTING,
    REPACKAGING,
    EMULATOR,
    DEBUGGER,
    DEVELOPER_OPTIONS,
    KEYBOARD,
    SCREEN_READER,
    NATIVE_CODE_HOOKS,
    HOOKING_FRAMEWORK,
    FOREGROUND_OVERRIDE,
    FILESYSTEM_SCANNING,
    FILESYSTEM_WATCHING,
    SCREEN_MIRRORING,
    TASK_HIJACKING
}
