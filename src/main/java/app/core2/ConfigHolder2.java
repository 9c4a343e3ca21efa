/*
 * Mutable holder for one RecognizerOverlay, left null by the no-argument constructor.
 */
package app.core2;

public class ConfigHolder2 {
    public RecognizerOverlay config;

    public ConfigHolder2() {
    }

    public ConfigHolder2(RecognizerOverlay config) {
        this.config = config;
    }
}
