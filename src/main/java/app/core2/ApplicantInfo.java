/*
 * Holds an applicant's email, document type, document expiry in milliseconds, name, surname and
 * date of birth, and exposes them through getters. Equality, hashing and the text form all cover
 * the same six fields, so two instances that agree on every field behave as one key in a map or
 * set.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Objects;

public class ApplicantInfo {

  private String primaryEmail;

  private DocumentSpec vettingDocumentType;

  private long documentExpirationDateInMilliseconds;

  private String name;

  private String surname;

  private String dateOfBirth;

  public String getDateOfBirth() {
    return dateOfBirth;
  }

  public long getDocumentExpirationDateInMilliseconds() {
    return documentExpirationDateInMilliseconds;
  }

  public String getName() {
    return name;
  }

  public String getPrimaryEmail() {
    return primaryEmail;
  }

  public String getSurname() {
    return surname;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // This is an instanceof test rather than a class check, so a subclass instance can compare
    // equal to a base instance with the same fields.
    if (!(o instanceof ApplicantInfo)) return false;
    ApplicantInfo that = (ApplicantInfo) o;
    // The expiry is compared as a primitive and the document type by reference identity. The
    // strings go through Objects.equals, which treats two nulls as equal.
    return documentExpirationDateInMilliseconds == that.documentExpirationDateInMilliseconds
        && Objects.equals(primaryEmail, that.primaryEmail)
        && vettingDocumentType == that.vettingDocumentType
        && Objects.equals(name, that.name)
        && Objects.equals(surname, that.surname)
        && Objects.equals(dateOfBirth, that.dateOfBirth);
  }

  public DocumentSpec getVettingDocumentType() {
    return vettingDocumentType;
  }

  @Override
  public int hashCode() {
    return Objects.hash(primaryEmail, vettingDocumentType, documentExpirationDateInMilliseconds, name, surname, dateOfBirth);
  }

  @Override
  public String toString() {
    final StringBuilder sb = StringBuilderFactory.newBuilder(NativeBridge.___78(3159));
    StringBuilderFactory.appendQuoted(sb, primaryEmail, '\'', NativeBridge.___78(3160));
    sb.append(vettingDocumentType);
    sb.append(NativeBridge.___78(3161));
    sb.append(documentExpirationDateInMilliseconds);
    sb.append(NativeBridge.___78(3162));
    StringBuilderFactory.appendQuoted(sb, name, '\'', NativeBridge.___78(3163));
    StringBuilderFactory.appendQuoted(sb, surname, '\'', NativeBridge.___78(3164));
    // dateOfBirth is the last field, so its closing quote and the final brace are appended
    // directly rather than through appendQuoted.
    return sb.append(dateOfBirth).append('\'').append('}').toString();
  }
}
