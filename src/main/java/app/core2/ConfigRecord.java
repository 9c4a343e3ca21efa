/*
 * Immutable value made of five fields: three strings, an AuthConfig and a ValidationResult.Status.
 * It can be filled only through the nested builder, since the constructor is private. Equality and
 * hashing cover all five fields in the fixed order id, tag, label, mode, kind, and toString prints
 * them in the same order between separator strings.
 */
package app.core2;

import app.core.NativeBridge;

public final class ConfigRecord extends ValidationResult {
    private final String id;
    private final AuthConfig mode;
    private final String tag;
    private final String label;
    private final ValidationResult.Status kind;

    /**
     * Mutable builder; each setter returns the builder for chaining, and build copies the current
     * fields into a new record, so one builder can produce several records.
     */
    static final class ConfigRecordBuilder extends ValidationResult.Builder {
        private AuthConfig mode;
        private ValidationResult.Status kind;
        private String label;
        private String tag;
        private String id;

        public ConfigRecordBuilder() {
        }

        /**
         * The label is stored in tag, which is the field getLabel later returns.
         */
        public ValidationResult.Builder setLabel(String str) {
            this.tag = str;
            return this;
        }

        /**
         * The description goes into id, which takes part in equality, hashing and toString but has
         * no getter.
         */
        public ValidationResult.Builder setDescription(String str) {
            this.id = str;
            return this;
        }

        /**
         * The message is stored in label, the field getMessage returns.
         */
        public ValidationResult.Builder setMessage(String str) {
            this.label = str;
            return this;
        }

        public ValidationResult.Builder setSettings(AuthConfig iratMetadata) {
            this.mode = iratMetadata;
            return this;
        }

        public ValidationResult.Builder setStatus(ValidationResult.Status metadataSource) {
            this.kind = metadataSource;
            return this;
        }

        public ValidationResult build() {
            // Argument order matches the constructor: id, tag, label, mode, kind; fields never set
            // stay null.
            return new ConfigRecord(this.id, this.tag, this.label, this.mode, this.kind);
        }
    }

    private ConfigRecord(String str, String str2, String str3, AuthConfig iratMetadata, ValidationResult.Status metadataSource) {
        this.id = str;
        this.tag = str2;
        this.label = str3;
        this.mode = iratMetadata;
        this.kind = metadataSource;
    }

    public String getLabel() {
        return this.tag;
    }

    public String getMessage() {
        return this.label;
    }

    public AuthConfig getSettings() {
        return this.mode;
    }

    public ValidationResult.Status getStatus() {
        return this.kind;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Each field is compared in turn, with two nulls counting as equal; the first mismatch
        // falls through to false.
        if (obj instanceof ValidationResult) {
            ValidationResult nativeAllocation = (ValidationResult) obj;
            String str = this.id;
            if (str != null ? str.equals(((ConfigRecord) nativeAllocation).id) : ((ConfigRecord) nativeAllocation).id == null) {
                String str2 = this.tag;
                if (str2 != null ? str2.equals(((ConfigRecord) nativeAllocation).tag) : ((ConfigRecord) nativeAllocation).tag == null) {
                    String str3 = this.label;
                    if (str3 != null ? str3.equals(((ConfigRecord) nativeAllocation).label) : ((ConfigRecord) nativeAllocation).label == null) {
                        AuthConfig iratMetadata = this.mode;
                        if (iratMetadata != null ? iratMetadata.equals(((ConfigRecord) nativeAllocation).mode) : ((ConfigRecord) nativeAllocation).mode == null) {
                            ValidationResult.Status metadataSource = this.kind;
                            ConfigRecord aVar = (ConfigRecord) nativeAllocation;
                            if (metadataSource == null) {
                                if (aVar.kind == null) {
                                    return true;
                                }
                            } else if (metadataSource.equals(aVar.kind)) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        String str = this.id;
        // The running value starts as id's hash XOR 1000003; for each later field it is multiplied
        // by 1000003 and XORed with that field's hash, null counting as 0. If every field is null,
        // the result is 1000003 raised to the fifth power, wrapped to 32 bits.
        int hashCode = (((((((((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003) ^ (this.tag == null ? 0 : this.tag.hashCode())) * 1000003) ^ (this.label == null ? 0 : this.label.hashCode())) * 1000003) ^ (this.mode == null ? 0 : this.mode.hashCode())) * 1000003) ^ (this.kind == null ? 0 : this.kind.hashCode());
        return hashCode;
    }

    public String toString() {
        return DescriptionBuilder.startBuilder(NativeBridge.___78(27287)).append(this.id).append(NativeBridge.___78(27288)).append(this.tag).append(NativeBridge.___78(27289)).append(this.label).append(NativeBridge.___78(27290)).append(this.mode).append(NativeBridge.___78(27291)).append(this.kind).append(NativeBridge.___78(27292)).toString();
    }
}
