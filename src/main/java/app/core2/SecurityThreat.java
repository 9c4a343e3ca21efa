package app.core2;

/**
 * Thirteen threat kinds, each documented with what its check looks for. Adding or moving a
 * constant shifts the ordinals of every constant after it.
 */
public enum SecurityThreat {
    /**
     * Rooting, basically
     * Different methods of root detection
     */
    ROOTING,

    /**
     * known hooking frameworks
     */
    HOOKING_FRAMEWORK,

    /**
     * tampered check. Repackaging detection
     */
    REPACKAGING,

    /**
     * debugger connected. Check debuggable and debugger attached checks
     */
    DEBUGGER,

    /**
     * Checks emulator
     */
    EMULATOR,

    /**
     * checks for virtual keyboards
     */
    KEYBOARD,

    /**
     * checks for screen readers
     */
    SCREENREADER,
    /**
     * check for native symbol or method hooks
     */
    NATIVE_CODE_HOOKS,

    /**
     * check for screen mirroring
     */
    SCREEN_MIRRORING,

    /**
     * check for background overriding the app in foreground
     */
    FOREGROUND_OVERRIDE,

    /**
     * check for watching of the file system
     */
    FILESYSTEM_WATCHING,

    /**
     * check for suspicious behaviour of file system
     */
    FILESYSTEM_SCANNING,

    /**
     * check for features that allow task hijacking
     */
    TASK_HIJACKING
}
