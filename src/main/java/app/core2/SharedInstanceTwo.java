/*
 * Uses the same single shared-instance pattern as SharedInstanceOne, for another ProtoEnumType.
 */
package app.core2;

public final class SharedInstanceTwo
implements ProtoEnumType {
    public static final ProtoEnumType INSTANCE = new SharedInstanceTwo();

    private SharedInstanceTwo() {
    }
}
