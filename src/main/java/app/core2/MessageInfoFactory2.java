/*
 * Singleton TypeAdapterFactory that accepts only GeneratedMessage2 subclasses. For such a class it
 * gets the MessageLayout by calling dynamicMethod(3, null, null) on the class's default instance.
 */
package app.core2;

import app.core.NativeBridge;

public final class MessageInfoFactory2 implements TypeAdapterFactory
{
    private static final MessageInfoFactory2 INSTANCE = new MessageInfoFactory2();

    public static MessageInfoFactory2 getInstance()
    {
        return INSTANCE;
    }

    private MessageInfoFactory2()
    {
    }

    @Override
    public final boolean supports(Class<?> cls)
    {
        return GeneratedMessage2.class.isAssignableFrom(cls);
    }

    @Override
    public final MessageLayout getAdapter(Class<?> cls)
    {
        // Repeats the supports check, so a direct call with another class fails with
        // IllegalArgumentException naming that class.
        if (!GeneratedMessage2.class.isAssignableFrom(cls)) {
            String valueOf = String.valueOf(cls.getName());
            valueOf = valueOf.length() != 0 ? NativeBridge.getString(1797).concat(valueOf) : new String(NativeBridge.getString(1797));
            throw new IllegalArgumentException(valueOf);
        }
        try {
            return (MessageLayout) GeneratedMessage2.defaultInstanceFor(cls.asSubclass(GeneratedMessage2.class)).dynamicMethod(3, null, null);
        } catch (Exception e) {
            String valueOf2 = String.valueOf(cls.getName());
            valueOf2 = valueOf2.length() != 0 ? NativeBridge.getString(1798).concat(valueOf2) : new String(NativeBridge.getString(1798));
            throw new RuntimeException(valueOf2, e);
        }
    }
}
