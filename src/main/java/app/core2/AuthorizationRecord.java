/*
 * Holds one authorization: subject, document number, payload bytes, optional signature and key
 * alias, plus a sequence number and timestamp. Each public constructor fills a different subset of
 * fields and passes them to one private constructor, which leaves unsupplied fields null or zero.
 * In every public path the document number and payload are null-checked before any field is set.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.Serializable;

public final class AuthorizationRecord implements Serializable {

    private final String subject;

    private final String documentNumber;

    private final byte[] payload;

    private final String signature;

    private final String keyAlias;

    private long sequence;

    private final long timestamp;

    /**
     * Argument order differs from field order here: j becomes the sequence and j2 the timestamp.
     * Signature and key alias stay null.
     */
    public AuthorizationRecord(String str, long j, long j2, String str2, byte[] bArr) {
        this(str, j2, requireParameter(str2, NativeBridge.___78(11115)), requireParameter(bArr, NativeBridge.___78(11116)), null, null, j);
    }

    /**
     * The sequence defaults to 0. Signature and key alias are not checked and may be null.
     */
    public AuthorizationRecord(String str, long j, String str2, byte[] bArr, String str3, String str4) {
        this(str, j, requireParameter(str2, NativeBridge.___78(11119)), requireParameter(bArr, NativeBridge.___78(11120)), str3, str4, 0);
    }

    public AuthorizationRecord(String str, long j, long j2, byte[] bArr) {
        // No subject is supplied, so it stays null. Here j is the timestamp and j2 the sequence.
        this((String) null, j, requireParameter(str, NativeBridge.___78(11117)), requireParameter(bArr, NativeBridge.___78(11118)), null, null, j2);
    }

    private AuthorizationRecord(String str, long j, String str2, byte[] bArr, String str3, String str4, long j2) {
        this.subject = str;
        this.timestamp = j;
        this.documentNumber = str2;
        this.payload = bArr;
        this.signature = str3;
        this.keyAlias = str4;
        this.sequence = j2;
    }

    // runs the parameter check before delegating to another constructor
    private static <T> T requireParameter(T value, String name) {
        Checks.checkParameterNotNull(value, name);
        return value;
    }

    public final long getSequence() {
        return this.sequence;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final byte[] getPayload() {
        return this.payload;
    }

    public final String getSignature() {
        return this.signature;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final String getKeyAlias() {
        return this.keyAlias;
    }

    public final String getDocumentNumber() {
        return this.documentNumber;
    }
}
