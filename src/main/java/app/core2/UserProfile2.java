/*
 * Serializable value holder for a user's avatar image, name and surname, with equality, hashing
 * and text covering all three fields.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.Serializable;

public final class UserProfile2
implements Serializable {
    private String avatarImage;
    private String name;
    private String surname;

    public final String getAvatarImage() {
        return this.avatarImage;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSurname() {
        return this.surname;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object instanceof UserProfile2) {
            UserProfile2 other = (UserProfile2)object;
            if (Checks.areEqual(this.avatarImage, other.avatarImage) && Checks.areEqual(this.name, other.name) && Checks.areEqual(this.surname, other.surname)) return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String avatarImage = this.avatarImage;
        // Combines the fields as (avatar*31 + name)*31 + surname, counting null as 0. For example,
        // all three null gives 0, and a surname of "a" with the other two null gives 97.
        int result = (avatarImage != null ? avatarImage.hashCode() : 0) * 31;
        String name = this.name;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        String surname = this.surname;
        return result + (surname != null ? surname.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The text interleaves the field values with fixed NativeBridge strings; a null avatar or
        // name appears as null.
        return StringBuilderFactory.appendAndBuild(StringBuilderFactory.create(NativeBridge.___78(31916)).append(this.avatarImage).append(NativeBridge.___78(31917)).append(this.name).append(NativeBridge.___78(31918)), this.surname, NativeBridge.___78(31919));
    }
}
