/*
 * Singleton ProtoEnumType with no members of its own, reachable only through INSTANCE because the
 * constructor is private.
 */
package app.core2;

public final class FallbackProvider2 implements ProtoEnumType {
    public static final ProtoEnumType INSTANCE = new FallbackProvider2();

    private FallbackProvider2() {
    }
}
