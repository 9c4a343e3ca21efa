/*
 * Serializable value object with twelve string or Gender fields describing a document and its
 * holder: a code, the issuing state, nationality, number, two identifiers, dates, a personal
 * number and two optional data fields. Values are stored as given; the dates stay strings, and
 * nothing is parsed or validated. equals and hashCode both use all twelve fields, so any single
 * difference breaks equality.
 */
package app.core2;

import java.io.Serializable;
import java.util.Objects;

import net.sf.scuba.data.Gender;

public class MrzDocumentInfo implements Serializable {
    /**
     * Kept in whatever string form the caller supplies, as is dateOfExpiry.
     */
    private String dateOfBirth;
    private String dateOfExpiry;
    private String documentCode;
    private String documentNumber;
    /**
     * Type from the scuba library; equals compares it with ==.
     */
    private Gender gender;
    private String issuingState;
    private String nationality;
    /**
     * optionalData1 and optionalData2 have setters but no getters here, and they still count for
     * equality.
     */
    private String optionalData1;
    private String optionalData2;
    private String personalNumber;
    private String primaryIdentifier;
    private String secondaryIdentifier;

    /**
     * Only personalNumber, the two identifiers and documentNumber can be read back; the other
     * fields are write-only here.
     */
    public String getPersonalNumber() {
        return this.personalNumber;
    }

    public String getSecondaryIdentifier() {
        return this.secondaryIdentifier;
    }

    public String getPrimaryIdentifier() {
        return this.primaryIdentifier;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDateOfExpiry(String dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a subclass instance is never equal.
        if (obj == null || MrzDocumentInfo.class != obj.getClass()) {
            return false;
        }
        MrzDocumentInfo mrzDocumentInfo = (MrzDocumentInfo) obj;
        // Strings use Objects.equals, so two nulls match; gender uses ==.
        if (Objects.equals(this.documentCode, mrzDocumentInfo.documentCode) && Objects.equals(this.issuingState, mrzDocumentInfo.issuingState) && Objects.equals(this.primaryIdentifier, mrzDocumentInfo.primaryIdentifier) && Objects.equals(this.secondaryIdentifier, mrzDocumentInfo.secondaryIdentifier) && Objects.equals(this.nationality, mrzDocumentInfo.nationality) && Objects.equals(this.documentNumber, mrzDocumentInfo.documentNumber) && Objects.equals(this.dateOfBirth, mrzDocumentInfo.dateOfBirth) && this.gender == mrzDocumentInfo.gender && Objects.equals(this.dateOfExpiry, mrzDocumentInfo.dateOfExpiry) && Objects.equals(this.personalNumber, mrzDocumentInfo.personalNumber) && Objects.equals(this.optionalData1, mrzDocumentInfo.optionalData1) && Objects.equals(this.optionalData2, mrzDocumentInfo.optionalData2)) {
            return true;
        }
        return false;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getDocumentNumber() {
        return this.documentNumber;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    @Override
    public int hashCode() {
        // Uses the same twelve fields as equals, in the same order, so equal objects hash alike.
        return Objects.hash(this.documentCode, this.issuingState, this.primaryIdentifier, this.secondaryIdentifier, this.nationality, this.documentNumber, this.dateOfBirth, this.gender, this.dateOfExpiry, this.personalNumber, this.optionalData1, this.optionalData2);
    }

    public void setIssuingState(String issuingState) {
        this.issuingState = issuingState;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setOptionalData1(String optionalData1) {
        this.optionalData1 = optionalData1;
    }

    public void setOptionalData2(String optionalData2) {
        this.optionalData2 = optionalData2;
    }

    public void setPersonalNumber(String personalNumber) {
        this.personalNumber = personalNumber;
    }

    public void setPrimaryIdentifier(String primaryIdentifier) {
        this.primaryIdentifier = primaryIdentifier;
    }

    public void setSecondaryIdentifier(String secondaryIdentifier) {
        this.secondaryIdentifier = secondaryIdentifier;
    }
}
