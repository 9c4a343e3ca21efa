/*
 * Holds a single ProtoEnumType instance; the private constructor keeps other code from creating
 * more.
 */
package app.core2;

public final class ProtoFieldInfo implements ProtoEnumType
{
    public static final ProtoEnumType INSTANCE;
    
    private ProtoFieldInfo() {
    }
    
    static {
        INSTANCE = new ProtoFieldInfo();
    }
}
