/*
 * Supplies message info for classes that extend GeneratedMessage3 and keeps no state, so one
 * shared instance serves every caller. isSupported reports whether a class qualifies.
 * messageInfoFor gets the class's default instance and asks it for its info through dynamicMethod.
 */
package app.core2;

import app.core.NativeBridge;

public final class GeneratedMessageInfoFactory implements MessageInfoFactory {

    private static final GeneratedMessageInfoFactory INSTANCE = new GeneratedMessageInfoFactory();

    private GeneratedMessageInfoFactory() {
    }

    /**
     * Returns the singleton instance of {@link GeneratedMessageInfoFactory}.
     */
    public static GeneratedMessageInfoFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final boolean isSupported(Class<?> clazz) {
        return GeneratedMessage3.class.isAssignableFrom(clazz);
    }

    @Override
    public final ProgressState messageInfoFor(Class<?> clazz) {
        // Callers should check isSupported first, because any other class raises
        // IllegalArgumentException with the class name in the message.
        if (!GeneratedMessage3.class.isAssignableFrom(clazz)) {
            String valueOf = String.valueOf(clazz.getName());
            throw new IllegalArgumentException(valueOf.length() != 0 ? NativeBridge.getString(29844).concat(valueOf)
              : new String(NativeBridge.getString(29844)));
        }
        try {
            return (ProgressState) GeneratedMessage3
              .getDefaultInstance(clazz.asSubclass(GeneratedMessage3.class))
              .dynamicMethod(3, null, null);
        } catch (Exception e) {
            String valueOf2 = String.valueOf(clazz.getName());
            throw new RuntimeException(valueOf2.length() != 0 ? NativeBridge.getString(29845).concat(valueOf2)
              : new String(NativeBridge.getString(29845)), e);
        }
    }
}
