/*
 * Keeps a synchronized list of class and Encoder pairs and looks an encoder up by data class. get
 * returns the encoder of the first entry whose class is the requested class or one of its
 * supertypes, or null if no entry matches.
 */
package app.core2;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry
{
    private final List<RegistryEntry<?>> entries;
    
    public TranscoderRegistry() {
        this.entries = new ArrayList<RegistryEntry<?>>();
    }
    
    public synchronized <T> void register(final Class<T> clazz, final com.bumptech.glide.load.Encoder<T> encoder) {
        // Entries are appended, so an earlier duplicate or broader registration wins. For example,
        // registering Object before String makes get(String.class) return the Object encoder.
        this.entries.add(new RegistryEntry<T>(clazz, encoder));
    }
    
    public synchronized <T> com.bumptech.glide.load.Encoder<T> get(final Class<T> clazz) {
        for (final RegistryEntry registryEntry : this.entries) {
            if (registryEntry.handles(clazz)) {
                return (com.bumptech.glide.load.Encoder<T>)registryEntry.encoder;
            }
        }
        return null;
    }
    
    private static final class RegistryEntry<T>
    {
        private final Class<T> type;
        public final com.bumptech.glide.load.Encoder<T> encoder;
        
        public RegistryEntry(final Class<T> type, final com.bumptech.glide.load.Encoder<T> encoder) {
            this.type = type;
            this.encoder = encoder;
        }
        
        public boolean handles(final Class<?> clazz) {
            return this.type.isAssignableFrom(clazz);
        }
    }
}
