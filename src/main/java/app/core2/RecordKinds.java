package app.core2;

/** Registration states of an installation record. */
public final class RecordKinds {
    /** Where an installation stands with the backend. */
    public enum RecordKind {
        ATTEMPT_MIGRATION,
        NOT_GENERATED,
        UNREGISTERED,
        REGISTERED,
        REGISTER_ERROR
    }

    private RecordKinds() {
    }
}
