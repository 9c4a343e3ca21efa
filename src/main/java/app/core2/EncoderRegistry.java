/*
 * Keeps an ordered list of resource encoders, each tied to a data class, and returns the first one
 * able to take a requested class. Both methods lock on the registry, so a lookup never overlaps a
 * registration.
 */
package app.core2;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
    private final List<EncoderEntry<?>> encoders = new ArrayList<>();

    public synchronized <Z> void register(Class<Z> dataClass, com.bumptech.glide.load.ResourceEncoder<Z> encoder) {
        encoders.add(new EncoderEntry<>(dataClass, encoder));
    }

    @SuppressWarnings("unchecked")
    public synchronized <Z> com.bumptech.glide.load.ResourceEncoder<Z> getEncoder(Class<Z> dataClass) {
        final int size = encoders.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry<?> encoder = encoders.get(i);
            // Matching is by assignability, so an encoder registered for a supertype also serves
            // its subclasses. The earliest registered match wins, and no match returns null.
            if (encoder.handles(dataClass)) {
                return (com.bumptech.glide.load.ResourceEncoder<Z>) encoder.encoder;
            }
        }
        return null;
    }

    private static final class EncoderEntry<T> {
        private final Class<T> handledClass;
        public final com.bumptech.glide.load.ResourceEncoder<T> encoder;

        public EncoderEntry(Class<T> handledClass, com.bumptech.glide.load.ResourceEncoder<T> encoder) {
            this.handledClass = handledClass;
            this.encoder = encoder;
        }

        public boolean handles(Class<?> dataClass) {
            return handledClass.isAssignableFrom(dataClass);
        }
    }
}
