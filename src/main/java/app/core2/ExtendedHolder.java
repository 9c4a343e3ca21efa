/*
 * Subclass of DeviceInfo that adds no members and inherits all of its behavior.
 */
package app.core2;

public class ExtendedHolder extends DeviceInfo {
}
