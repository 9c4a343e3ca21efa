/*
 * Message info factory that supports no class: isSupported always returns false and messageInfoFor
 * always throws IllegalStateException.
 */
package app.core2;

import app.core.NativeBridge;

public final class UnsupportedMessageInfoFactory implements MessageInfoFactory {
    public UnsupportedMessageInfoFactory() {
    }

    @Override
    public final boolean isSupported(Class<?> cls) {
        return false;
    }

    @Override
    public final ProgressState messageInfoFor(Class<?> cls) {
        throw new IllegalStateException(NativeBridge.___78(1188));
    }
}
