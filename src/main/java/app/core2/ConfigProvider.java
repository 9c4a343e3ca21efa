/*
 * Declares a versioned, switchable source of ConfigSettings that also carries AdapterInfo.
 */
package app.core2;

public interface ConfigProvider extends AdapterInfo {
    int getVersion();
    boolean isEnabled();
    ConfigSettings getSettings();
}
