/*
 * Immutable result that holds an optional Integer code, a required value and a Priority, and
 * returns them through the Result2 getters. Equality, hashing and the string form are all built
 * from these three fields.
 */
package app.core2;

import app.core.___9;

public final class AutoValueResult<T> extends Result2<T> {
    private final Integer code;
    private final T value;
    private final com.google.android.datatransport.Priority metadata;

    public AutoValueResult(Integer code, T value, com.google.android.datatransport.Priority metadata) {
        this.code = code;
        // The value is required: a null value throws NullPointerException before any field but the
        // code is set, while code and metadata are stored unchecked.
        if (value == null) {
            throw new NullPointerException(___9.___78(28850));
        } else {
            this.value = value;
            this.metadata = metadata;
        }
    }

    @Override
    public Integer getCode() {
        return this.code;
    }

    @Override
    public T getValue() {
        return this.value;
    }

    @Override
    public com.google.android.datatransport.Priority getMetadata() {
        return this.metadata;
    }

    public String toString() {
        return StringBuilderFactory.create(___9.___78(28851)).append(this.code)
                .append(___9.___78(28852)).append(this.value)
                .append(___9.___78(28853)).append(this.metadata)
                .append(___9.___78(28854))
                .toString();
    }

    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(!(o instanceof Result2)) {
            return false;
        } else {
            Result2 that = (Result2)o;
            // Fields are compared in order (code, value, metadata), and the first mismatch gives
            // false; two null codes count as equal.
            return (this.code == null?((AutoValueResult<T>)that).code != null:!this.code.equals(((AutoValueResult<T>)that).code)) || !this.value.equals(((AutoValueResult)that).value) || !this.metadata.equals(((AutoValueResult)that).metadata)?false:true;
        }
    }

    public int hashCode() {
        // Each field is folded in by multiplying the running hash by 1000003 and XORing the
        // field's hash, with a null code adding 0; e.g. the code step gives 1 * 1000003 = 1000003,
        // then 1000003 ^ code.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= this.code == null?0:this.code.hashCode();
        h *= 1000003;
        h ^= this.value.hashCode();
        h *= 1000003;
        h ^= this.metadata.hashCode();
        return h;
    }
}
