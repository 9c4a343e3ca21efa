package app.core2;

/**
 * Two participant roles, each storing a role name equal to its constant name. Companion carries no
 * state.
 */
public enum ParticipantRole {
    SIGNER("SIGNER"),
    HELPER("HELPER");

    public static final Companion Companion = new Companion(null);
    private final String nameOfRole;

    private ParticipantRole(String nameOfRole) {
        this.nameOfRole = nameOfRole;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
