/*
 * Immutable RegistrationResult of seven values, with value-style equals, hashCode and toString and
 * a builder for copies. The fields reach callers through the RegistrationResult getters. id is
 * getAuthToken, kind is getRegistrationStatus, label is getFid and url is getSecondaryToken.
 * createdAt is getExpirationTime, expiresAt is getTokenCreationTime and payload is
 * getRefreshToken. The builder copies through the same getters, so a round trip keeps each value
 * in place.
 */
package app.core2;

import app.core.NativeBridge;

public final class SessionRecord extends RegistrationResult {
    private final String id;
    private final RecordKinds.RecordKind kind;
    private final String label;
    private final String url;
    private final long createdAt;
    private final long expiresAt;
    private final String payload;

    public SessionRecord(
            String id,
            RecordKinds.RecordKind kind, String label,
            String url,
            long createdAt, long expiresAt,
            String payload) {
        this.id = id;
        this.kind = kind;
        this.label = label;
        this.url = url;
        this.createdAt = createdAt;
        this.expiresAt = expiresAt;
        this.payload = payload;
    }

    /**
     * Compares each field with the matching getter of the other object, following the
     * field-to-getter mapping. A null string equals only null, and kind is compared with equals
     * directly.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RegistrationResult)) {
            return false;
        }
        RegistrationResult reg;
        if (this.id == null ? ((SessionRecord) (reg = (RegistrationResult) o)).getAuthToken() != null : !this.id.equals(((SessionRecord) (reg = (RegistrationResult) o)).getAuthToken())) {
            return false;
        }
        if (!this.kind.equals(((SessionRecord) reg).getRegistrationStatus())) {
            return false;
        }
        if (this.label == null ? ((SessionRecord) reg).getFid() != null : !this.label.equals(((SessionRecord) reg).getFid())) {
            return false;
        }
        if (this.url == null ? ((SessionRecord) reg).getSecondaryToken() != null : !this.url.equals(((SessionRecord) reg).getSecondaryToken())) {
            return false;
        }
        // The two long fields are compared by value.
        if (this.createdAt != ((SessionRecord) reg).getExpirationTime()) {
            return false;
        }
        if (this.expiresAt != ((SessionRecord) reg).getTokenCreationTime()) {
            return false;
        }
        return this.payload == null ? ((SessionRecord) reg).getRefreshToken() == null : this.payload.equals(((SessionRecord) reg).getRefreshToken());
    }

    @Override
    public String getFid() {
        return this.label;
    }

    @Override
    public long getExpirationTime() {
        return createdAt;
    }

    @Override
    public String getAuthToken() {
        return id;
    }

    @Override
    public String getRefreshToken() {
        return payload;
    }

    @Override
    public String getSecondaryToken() {
        return url;
    }

    @Override
    public RecordKinds.RecordKind getRegistrationStatus() {
        return kind;
    }

    @Override
    public long getTokenCreationTime() {
        return expiresAt;
    }

    public int hashCode() {
        // Folds the fields in declaration order, each step XOR then multiply by 1000003. A null
        // string adds 0, and each long is folded to an int by XOR of its high and low halves. It
        // covers the same fields as equals, so equal records hash alike.
        return (((((((((((((this.id == null ? 0 : this.id.hashCode()) ^ 1000003) * 1000003) ^ this.kind.hashCode()) * 1000003) ^ (this.label == null ? 0 : this.label.hashCode())) * 1000003) ^ (this.url == null ? 0 : this.url.hashCode())) * 1000003) ^ ((int) (this.createdAt ^ (this.createdAt >>> 32)))) * 1000003) ^ ((int) (this.expiresAt ^ (this.expiresAt >>> 32)))) * 1000003) ^ (this.payload != null ? this.payload.hashCode() : 0);
    }
    @Override
    public RegistrationResult.Builder toBuilder() {
        return new SessionRecordBuilder(this);
    }

    public String toString() {
        // Appends each field between fixed labels, in constructor order.
        return StringBuilderFactory.finish(StringBuilderFactory.create(NativeBridge.___78(7095)).append(this.id).append(NativeBridge.___78(7096)).append(this.kind).append(NativeBridge.___78(7097)).append(this.label).append(NativeBridge.___78(7098)).append(this.url).append(NativeBridge.___78(7099)).append(this.createdAt).append(NativeBridge.___78(7100)).append(this.expiresAt).append(NativeBridge.___78(7101)), this.payload, NativeBridge.___78(7102));
    }

    /**
     * Mutable builder; createdAt and expiresAt are boxed so an unset time can be told apart from
     * zero.
     */
    static final class SessionRecordBuilder extends RegistrationResult.Builder {
        private String id;
        private RecordKinds.RecordKind kind;
        private String label;
        private String url;
        private Long createdAt;
        private Long expiresAt;
        private String payload;

        /**
         * Copies any RegistrationResult through its getters, so the two times start out set.
         */
        public SessionRecordBuilder(RegistrationResult source) {
            this.id = source.getAuthToken();
            this.kind = source.getRegistrationStatus();
            this.label = source.getFid();
            this.url = source.getSecondaryToken();
            this.createdAt = source.getExpirationTime();
            this.expiresAt = source.getTokenCreationTime();
            this.payload = source.getRefreshToken();
        }
        /**
         * Starts with every value unset.
         */
        public SessionRecordBuilder() {
        }
        @Override
        public RegistrationResult build() {
            // Builds a message from fixed parts, with a part added for kind, createdAt or
            // expiresAt when unset. build throws when that message is non-empty, and otherwise
            // unboxes the two times into a new record.
            String missing = this.kind == null ? NativeBridge.___78(25910) : NativeBridge.___78(25911);
            if (this.createdAt == null) {
                missing = StringBuilderFactory.concat(missing, NativeBridge.___78(25912));
            }
            if (this.expiresAt == null) {
                missing = StringBuilderFactory.concat(missing, NativeBridge.___78(25913));
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException(StringBuilderFactory.concat(NativeBridge.___78(25914), missing));
            }
            return new SessionRecord(this.id, this.kind, this.label, this.url, this.createdAt.longValue(), this.expiresAt.longValue(), this.payload);
        }
        @Override
        public RegistrationResult.Builder setFid(String label) {
            this.label = label;
            return this;
        }

        @Override
        public RegistrationResult.Builder setExpirationTime(long createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        @Override
        public RegistrationResult.Builder setAuthToken(String id) {
            this.id = id;
            return this;
        }

        @Override
        public RegistrationResult.Builder setRefreshToken(String payload) {
            this.payload = payload;
            return this;
        }

        @Override
        public RegistrationResult.Builder setSecondaryToken(String url) {
            this.url = url;
            return this;
        }

        @Override
        public RegistrationResult.Builder setRegistrationStatus(RecordKinds.RecordKind kind) {
            // kind is the only value rejected when set; the other setters accept null.
            if (kind == null) {
                throw new NullPointerException(NativeBridge.___78(25915));
            }
            this.kind = kind;
            return this;
        }

        @Override
        public RegistrationResult.Builder setTokenCreationTime(long expiresAt) {
            this.expiresAt = expiresAt;
            return this;
        }
    }
}
