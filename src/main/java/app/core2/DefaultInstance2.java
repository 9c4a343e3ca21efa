/*
 * Stateless ProtoEnumType singleton; the private constructor blocks further instances.
 */
package app.core2;

public final class DefaultInstance2 implements ProtoEnumType {

    public static final ProtoEnumType instance = new DefaultInstance2();

    private DefaultInstance2() {
    }
}
