/*
 * Fills a class-to-provider map from a set of modules, rejecting any null module with a
 * NullPointerException. Every put uses the same null key and value, so the map ends with one
 * entry, or with none when the set is empty.
 */
package app.core2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ProviderRegistry {

    private final Map<Class<? extends Component>, Provider<? extends Object>> providers =
            new HashMap<>();

    public ProviderRegistry(Set<ProviderRegistry.Module> modules) {
        for (ProviderRegistry.Module module : modules) {
            if (module == null) {
                throw null;
            }
            // modules carry no data; a null entry is stored for each
            providers.put(null, null);
        }
    }

    public static class Module {
    }
}
