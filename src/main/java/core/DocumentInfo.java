package core;

/** The holder and document data read from a passport chip's machine readable zone (DG1). */
public class DocumentInfo {
    /**
     * Every field stays null until its setter is called; nothing here validates the values.
     */
    private String documentCode;
    /**
     * Issuing state and nationality are three-letter MRZ codes, for example SWE.
     */
    private String issuingState;
    private String surname;
    private String givenNames;
    private String nationality;
    /**
     * Kept exactly as read from the MRZ.
     */
    private String documentNumber;
    /**
     * Dates are kept as text with no parsing; in the MRZ they are six digits, YYMMDD, for example
     * 850412.
     */
    private String dateOfBirth;
    /**
     * Uses the scuba library's Gender type, as read from the chip.
     */
    private net.sf.scuba.data.Gender gender;
    private String dateOfExpiry;
    private String personalNumber;
    /**
     * What the two optional data fields hold depends on the document and its issuer; either may be
     * empty or null.
     */
    private String optionalData1;
    private String optionalData2;

    public String getDocumentCode() {
        return documentCode;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    public String getIssuingState() {
        return issuingState;
    }

    public void setIssuingState(String issuingState) {
        this.issuingState = issuingState;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getGivenNames() {
        return givenNames;
    }

    public void setGivenNames(String givenNames) {
        this.givenNames = givenNames;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public net.sf.scuba.data.Gender getGender() {
        return gender;
    }

    public void setGender(net.sf.scuba.data.Gender gender) {
        this.gender = gender;
    }

    public String getDateOfExpiry() {
        return dateOfExpiry;
    }

    public void setDateOfExpiry(String dateOfExpiry) {
        this.dateOfExpiry = dateOfExpiry;
    }

    public String getPersonalNumber() {
        return personalNumber;
    }

    public void setPersonalNumber(String personalNumber) {
        this.personalNumber = personalNumber;
    }

    public String getOptionalData1() {
        return optionalData1;
    }

    public void setOptionalData1(String optionalData1) {
        this.optionalData1 = optionalData1;
    }

    public String getOptionalData2() {
        return optionalData2;
    }

    public void setOptionalData2(String optionalData2) {
        this.optionalData2 = optionalData2;
    }
}
