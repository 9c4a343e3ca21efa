/*
 * Settings object that differs from BaseSettings only by starting in mode 1.
 */
package app.core2;

public class DefaultSettings extends BaseSettings {
    public DefaultSettings() {
        setMode(1);
    }
}
