/*
 * Holds a country and a registration number as one serializable value that is compared, hashed and
 * printed over both fields; only the number has a getter.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.Serializable;

public final class CompanyRegistration implements Serializable {
    private String country;
    private String crn;

    public final String getRegistrationNumber() {
        return this.crn;
    }

    /**
     * The same object is equal at once; otherwise the other must be a CompanyRegistration whose
     * number and country both match under NullChecks.areEqual.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CompanyRegistration) {
                CompanyRegistration registrationId = (CompanyRegistration) obj;
                if (NullChecks.areEqual(this.crn, registrationId.crn) && NullChecks.areEqual(this.country, registrationId.country)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Null fields count as 0, so a number with hash h and a null country give h * 31.
        return ((this.crn != null ? this.crn.hashCode() : 0) * 31) + (this.country != null ? this.country.hashCode() : 0);
    }

    public String toString() {
        return DescriptionBuilder.appendWithSuffix(DescriptionBuilder.startBuilder(NativeBridge.___78(27621)).append(this.crn).append(NativeBridge.___78(27622)), this.country, NativeBridge.___78(27623));
    }
}
