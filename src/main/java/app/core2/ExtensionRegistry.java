/*
 * Looks up generated extensions by the pair of containing object and field number. Keys compare
 * the containing object by identity, so a lookup succeeds only with the same instance that was
 * used when the entry was stored. Two shared registries are set lazily through double-checked
 * locking on volatile fields: getInstance publishes the registry whose map is an immutable empty
 * map, and getGeneratedInstance obtains one through ServiceProvider.load.
 */
package app.core2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExtensionRegistry {
    private static volatile ExtensionRegistry instance;
    private static final ExtensionRegistry EMPTY = new ExtensionRegistry(true);
    private static volatile ExtensionRegistry generatedInstance;
    private final Map<ExtensionKey, GeneratedProtoMessage.GeneratedExtension<?, ?>> extensionsByKey;

    private static final class ExtensionKey {
        private final Object containingType;
        private final int fieldNumber;

        public ExtensionKey(Object containingType, int i) {
            this.containingType = containingType;
            this.fieldNumber = i;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof ExtensionKey)) {
                return false;
            }
            ExtensionKey other = (ExtensionKey) obj;
            // Reference comparison, matching the identityHashCode used in hashCode so that equal
            // keys hash alike.
            if (this.containingType != other.containingType || this.fieldNumber != other.fieldNumber) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Example: identity hash 3 and field 2 give 3 * 65535 + 2 = 196607; larger products
            // wrap around as int arithmetic.
            return System.identityHashCode(this.containingType) * 65535 + this.fieldNumber;
        }
    }

    public ExtensionRegistry() {
        this.extensionsByKey = new HashMap();
    }

    public static ExtensionRegistry getInstance() {
        ExtensionRegistry result = instance;
        if (result == null) {
            synchronized (ExtensionRegistry.class) {
                result = instance;
                if (result == null) {
                    result = EMPTY;
                    // The volatile write publishes the instance to other threads, so later calls
                    // take the unsynchronized fast path.
                    instance = result;
                }
            }
        }
        return result;
    }

    public static ExtensionRegistry getGeneratedInstance() {
        ExtensionRegistry result = generatedInstance;
        if (result != null) {
            return result;
        }
        synchronized (ExtensionRegistry.class) {
            ExtensionRegistry current = generatedInstance;
            if (current != null) {
                return current;
            }
            // If ServiceProvider.load returns null, the field stays null and the next call tries
            // to load again.
            generatedInstance = ServiceProvider.load(ExtensionRegistry.class);
            return generatedInstance;
        }
    }

    public final <ContainingType extends ProtoMessage> GeneratedProtoMessage.GeneratedExtension<ContainingType, ?> findExtension(ContainingType containingType, int i) {
        // A new key object is built for each lookup; null comes back when no extension matches.
        return (GeneratedProtoMessage.GeneratedExtension<ContainingType, ?>) extensionsByKey.get(new ExtensionKey(containingType, i));
    }

    private ExtensionRegistry(boolean empty) {
        // Installs Collections.emptyMap, so a registry built this way holds no entries.
        this.extensionsByKey = Collections.emptyMap();
    }
}
