/*
 * Wraps a registration id, with equality and hash code defined by that id alone.
 */
package app.core2;

import java.util.Objects;

public class RegistrationToken {

    private String registrationId;

    public String getRegistrationId(){
        return this.registrationId;
    }

    public boolean equals(Object obj){
        boolean same = true;
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (RegistrationToken.class != obj.getClass()) {
            return false;
        }
        String id = registrationId;
        String otherId = ((RegistrationToken) obj).registrationId;
        // Two tokens whose ids are both null count as equal, while a null id and a non-null id
        // never do.
        if (id != null) {
            return id.equals(otherId);
        } else if (otherId != null){
            return false;
        } else {
            return same;
        }
    }

    public int hashCode(){
        // Objects.hash wraps the id in a one-element array, so a null id hashes to 31.
        return Objects.hash(this.registrationId);
    }
}
