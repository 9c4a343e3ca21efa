/*
 * Holds a registration state and a name. Equality and hashing use only the state, so holders with
 * different names but the same state are equal.
 */
package app.core2;

import java.util.Objects;

public class RegistrationHolder {
    private AccountStatus registrationState;
    private String name;

    /** The user's name as the server has it. */
    public String getName() {
        return this.name;
    }

    public AccountStatus getRegistrationState() {
        return this.registrationState;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // Requires an exact class match, so an instance of a subclass never equals a
        // RegistrationHolder.
        if (RegistrationHolder.class != object.getClass()) {
            return false;
        }
        RegistrationHolder other = (RegistrationHolder)object;
        if (this.registrationState != other.registrationState) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.registrationState);
    }
}
