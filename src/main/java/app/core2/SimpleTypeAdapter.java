/*
 * Binds ValueHolder to Glide's Key for both type parameters, adding nothing.
 */
package app.core2;

import com.bumptech.glide.load.Key;

public final class SimpleTypeAdapter extends ValueHolder<Key, Key> {
}
