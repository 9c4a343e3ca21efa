package app.core2;

import app.core.NativeBridge;

import java.util.List;
import java.util.Objects;

public class AuthData {
    private List<RelyingPartyInfo2> organisations;
    private List<Device> devices;

    /** The user's paired devices as temporary devices (null when the server sent none). */
    public List<common.TemporaryDevice> getDevices() {
        return devices == null ? null : java.util.Collections.<common.TemporaryDevice>unmodifiableList(devices);
    }

    /** The user's paired devices with their access rights (null when the server sent none). */
    public List<Device> getPairedDevices() {
        return devices;
    }

    public List<RelyingPartyInfo2> getOrganisations() {
        return organisations;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so a subclass instance never equals an AuthData, even with the same
        // list.
        if (o == null || AuthData.class != o.getClass()) return false;
        AuthData authData = (AuthData) o;
        return Objects.equals(organisations, authData.organisations);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts a null list, matching the null handling in equals.
        return Objects.hash(organisations);
    }

    @Override
    public String toString() {
        return StringBuilderFactory.create(NativeBridge.getString(8124)).append(organisations).append('}').toString();
    }
}
