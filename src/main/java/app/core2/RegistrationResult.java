/*
 * An abstract value type for one registration record: tokens, an identifier, timestamps and a
 * status. It adds predicates derived from the status and a Builder for new records and copies.
 */
package app.core2;

public abstract class RegistrationResult {

    public abstract String getAuthToken();

    public abstract long getExpirationTime();

    public abstract RecordKinds.RecordKind getRegistrationStatus();

    public abstract String getFid();

    /**
     * True only for NOT_GENERATED or ATTEMPT_MIGRATION; every other status, and a null status,
     * gives false.
     */
    public boolean needsRegistration(){
        boolean flag = true;
        if (getRegistrationStatus() != RecordKinds.RecordKind.NOT_GENERATED){
           if (getRegistrationStatus() != RecordKinds.RecordKind.ATTEMPT_MIGRATION) flag = false;
        }
        return flag;
    }

    /**
     * Each is-predicate compares the status by identity with one constant, so all of them can be
     * false at once, as for NOT_GENERATED.
     */
    public boolean isRegisterError(){
        return getRegistrationStatus() == RecordKinds.RecordKind.REGISTER_ERROR;
    }

    public abstract String getRefreshToken();

    public abstract String getSecondaryToken();

    public abstract long getTokenCreationTime();

    public boolean isRegistered(){
        return getRegistrationStatus()==RecordKinds.RecordKind.REGISTERED;
    }

    public boolean isUnregistered(){
        return getRegistrationStatus()==RecordKinds.RecordKind.UNREGISTERED;
    }

    public abstract RegistrationResult.Builder toBuilder();

    /**
     * Starts from ATTEMPT_MIGRATION with both times at 0, so a record built without changing the
     * status reports needsRegistration() as true.
     */
    public static RegistrationResult.Builder builder() {
        return new SessionRecord.SessionRecordBuilder().setTokenCreationTime(0).setRegistrationStatus(RecordKinds.RecordKind.ATTEMPT_MIGRATION).setExpirationTime(0);
    }

    /**
     * Each setter returns the builder for chaining, and build produces the concrete record;
     * builder() starts from SessionRecord's builder.
     */
    public abstract static class Builder {

        public abstract RegistrationResult.Builder setAuthToken(String authToken);

        public abstract RegistrationResult.Builder setExpirationTime(long expirationTime);

        public abstract RegistrationResult.Builder setFid(String fid);

        public abstract RegistrationResult.Builder setRefreshToken(String refreshToken);

        public abstract RegistrationResult.Builder setRegistrationStatus(RecordKinds.RecordKind status);

        public abstract RegistrationResult.Builder setSecondaryToken(String secondaryToken);

        public abstract RegistrationResult.Builder setTokenCreationTime(long creationTime);

        public abstract RegistrationResult build();
    }

    static {
        RegistrationResult.builder().setTokenCreationTime(0).setRegistrationStatus(RecordKinds.RecordKind.ATTEMPT_MIGRATION).setExpirationTime(0).build();
    }
}
