/*
 * Mutable, Serializable record of an identity document and its holder: text fields, an expiry
 * time, four photo or template byte arrays, chip data and onboarding info, plus per-snapshot
 * metadata. Setters store arguments as given, and getters return the same references. Several
 * alias accessor pairs read and write the same fields as the primary accessors. equals and
 * hashCode cover the document fields and leave the snapshot metadata out.
 */
package app.core2;

import core.PassportData;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class DocumentDataEditor implements Serializable {
    /**
     * Stored and returned by reference with no copy, so changing the array after setAvatarPhoto
     * changes the results of equals and hashCode.
     */
    private byte[] avatarPhoto;
    /**
     * Typed DocumentType, but it is also read and written as the issuer by getIssuer and
     * setIssuer.
     */
    private DocumentType country;
    /**
     * Milliseconds value shared with getExpiryDate and setExpiryDate; nothing here checks its
     * range.
     */
    private long documentExpiryTimeInMiliseconds;
    private String documentNumber;
    private byte[] documentPhoto;
    /**
     * Same field as getDocumentSpec and setDocumentSpec.
     */
    private DocumentSpec documentType;
    private byte[] faceTemplate;
    private byte[] livenessPhoto;
    private String name;
    /**
     * Compared in equals but not mixed into hashCode.
     */
    private PassportData nfcData;
    private OnboardingInfo onboardingInfo;
    private String ssn;
    private String surname;
    // Snapshot metadata; not part of equals/hashCode.
    private String documentId;
    private String side;
    private String imageFormat;
    private String fileName;
    private long timestamp;
    /**
     * Because it is transient, it is not written by Java serialization and reads back as null
     * after deserialization.
     */
    private transient ScanStatus scanStatus;

    public byte[] getAvatarPhoto() {
        return this.avatarPhoto;
    }

    public long getDocumentExpiryTimeInMiliseconds() {
        return this.documentExpiryTimeInMiliseconds;
    }

    public byte[] getDocumentPhoto() {
        return this.documentPhoto;
    }

    public DocumentSpec getDocumentType() {
        return this.documentType;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so an instance of a subclass never equals a
        // DocumentDataEditor.
        if (obj == null || DocumentDataEditor.class != obj.getClass()) {
            return false;
        }
        DocumentDataEditor documentDataEditor = (DocumentDataEditor) obj;
        // country and documentType are compared with ==, so two distinct but equal objects make
        // the records unequal. Strings and objects use Objects.equals, so two nulls match, and the
        // four byte arrays compare by content.
        if (this.documentExpiryTimeInMiliseconds == documentDataEditor.documentExpiryTimeInMiliseconds && Objects.equals(this.ssn, documentDataEditor.ssn) && Objects.equals(this.name, documentDataEditor.name) && Objects.equals(this.surname, documentDataEditor.surname) && this.country == documentDataEditor.country && this.documentType == documentDataEditor.documentType && Objects.equals(this.documentNumber, documentDataEditor.documentNumber) && Arrays.equals(this.faceTemplate, documentDataEditor.faceTemplate) && Arrays.equals(this.avatarPhoto, documentDataEditor.avatarPhoto) && Arrays.equals(this.livenessPhoto, documentDataEditor.livenessPhoto) && Arrays.equals(this.documentPhoto, documentDataEditor.documentPhoto) && Objects.equals(this.nfcData, documentDataEditor.nfcData) && Objects.equals(this.onboardingInfo, documentDataEditor.onboardingInfo)) {
            return true;
        }
        return false;
    }

    public String getSsn() {
        return this.ssn;
    }

    public String getSurname() {
        return this.surname;
    }

    public String getDocumentNumber() {
        return this.documentNumber;
    }

    public void setAvatarPhoto(byte[] data) {
        this.avatarPhoto = data;
    }

    @Override
    public int hashCode() {
        // byte arrays are hashed by content to stay consistent with equals
        int result = Objects.hash(this.ssn, this.name, this.surname, this.country, this.documentType, this.documentNumber, this.documentExpiryTimeInMiliseconds, this.onboardingInfo);
        // Each array hash is folded in with the 31 multiplier, in the order face template, avatar,
        // liveness, document photo. Leaving nfcData out still gives equal objects equal hashes,
        // because every hashed field is also compared in equals.
        result = 31 * result + Arrays.hashCode(this.faceTemplate);
        result = 31 * result + Arrays.hashCode(this.avatarPhoto);
        result = 31 * result + Arrays.hashCode(this.livenessPhoto);
        result = 31 * result + Arrays.hashCode(this.documentPhoto);
        return result;
    }

    public void setCountry(DocumentType country) {
        this.country = country;
    }

    public void setDocumentExpiryTimeInMiliseconds(long documentExpiryTimeInMiliseconds) {
        this.documentExpiryTimeInMiliseconds = documentExpiryTimeInMiliseconds;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setDocumentPhoto(byte[] data) {
        this.documentPhoto = data;
    }

    public void setDocumentType(DocumentSpec documentType) {
        this.documentType = documentType;
    }

    public void setFaceTemplate(byte[] data) {
        this.faceTemplate = data;
    }

    public void setLivenessPhoto(byte[] data) {
        this.livenessPhoto = data;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNfcData(PassportData nfcData) {
        this.nfcData = nfcData;
    }

    public void setOnboardingInfo(OnboardingInfo onboardingInfo) {
        this.onboardingInfo = onboardingInfo;
    }

    public void setSsn(String ssn) {
        this.ssn = ssn;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    // ---- aliases used by the registration screens ----

    public DocumentSpec getDocumentSpec() {
        // Returns the documentType field, the same value as getDocumentType.
        return this.documentType;
    }

    public void setDocumentSpec(DocumentSpec documentSpec) {
        this.documentType = documentSpec;
    }

    /** The issuing country. */
    public DocumentType getIssuer() {
        return this.country;
    }

    public void setIssuer(DocumentType issuer) {
        this.country = issuer;
    }

    public long getExpiryDate() {
        return this.documentExpiryTimeInMiliseconds;
    }

    public void setExpiryDate(long expiryDate) {
        // Overwrites the value that getDocumentExpiryTimeInMiliseconds returns.
        this.documentExpiryTimeInMiliseconds = expiryDate;
    }

    public String getFirstName() {
        return this.name;
    }

    public void setFirstName(String firstName) {
        // Same field as setName, so the later of the two calls wins.
        this.name = firstName;
    }

    public String getSocialSecurityNumber() {
        return this.ssn;
    }

    public void setSocialSecurityNumber(String ssn) {
        // Same field as setSsn.
        this.ssn = ssn;
    }

    /** The document photo (same array as getDocumentPhoto). */
    public byte[] getImage() {
        return this.documentPhoto;
    }

    /** The data read from the chip, or null when it was not read. */
    public PassportData getChipReadResult() {
        return this.nfcData;
    }

    public String getDocumentId() {
        // Of the snapshot metadata fields, only documentId can be read back here; side,
        // imageFormat, fileName, timestamp and scanStatus have setters only.
        return this.documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public void setImageFormat(String imageFormat) {
        this.imageFormat = imageFormat;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setScanStatus(ScanStatus scanStatus) {
        this.scanStatus = scanStatus;
    }
}
