/*
 * Value type whose equality and hash depend only on uuid.
 */
package app.core2;

import java.util.Objects;

public class Identified {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Needs an exact class match, so a subclass instance never equals an Identified. Two null
        // uuids count as equal.
        if (o == null || Identified.class != o.getClass()) return false;
        Identified other = (Identified) o;
        return uuid != null
                ? uuid.equals(other.uuid)
                : other.uuid == null;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uuid);
    }
}
