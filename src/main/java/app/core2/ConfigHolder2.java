package app.core2;

public class ConfigHolder2 {
    public ConfigData config;

    public ConfigHolder2() {
    }

    public ConfigHolder2(ConfigData config) {
        this.config = config;
    }
}
