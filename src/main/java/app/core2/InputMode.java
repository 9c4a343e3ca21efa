/*
 * Lists the four input modes AUTO, TEXT, BYTE and NUMERIC; declaration order fixes their ordinals.
 */
package app.core2;

public enum InputMode {
    AUTO,
    TEXT,
    BYTE,
    NUMERIC
}
