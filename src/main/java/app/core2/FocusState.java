/*
 * Lists six focus states: unknown, inactive, scanning, focused, and locked with or without focus.
 */
package app.core2;

public enum FocusState {
   UNKNOWN,
   INACTIVE,
   SCANNING,
   FOCUSED,
   LOCKED_FOCUSED,
   LOCKED_NOT_FOCUSED;
}
