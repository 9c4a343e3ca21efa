package app.core2;

/** Names the group of configuration flags that a {@link ConfigStore} holds. */
public final class ConfigNamespace {

    private final String name;

    private ConfigNamespace(String name) {
        this.name = name;
    }

    /**
     * All four factories behave alike. Each call makes a new instance, so two namespaces with one
     * name are different objects.
     */
    public static ConfigNamespace forName(String name) {
        return new ConfigNamespace(name);
    }

    public static ConfigNamespace resolve(String name) {
        return new ConfigNamespace(name);
    }

    public static ConfigNamespace of(String name) {
        return new ConfigNamespace(name);
    }

    public static ConfigNamespace named(String name) {
        return new ConfigNamespace(name);
    }

    public String getName() {
        return name;
    }
}
