/*
 * Provides one shared ProtoEnumType instance; the private constructor blocks any others.
 */
package app.core2;

public final class SharedInstanceOne
implements ProtoEnumType {
    public static final ProtoEnumType INSTANCE = new SharedInstanceOne();

    private SharedInstanceOne() {
    }
}
