/*
 * Holds an identifier type, the user info string and a registration id, all set only by the
 * constructor. equals and hashCode cover all three fields, and toString labels them.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Objects;

public class RegistrationInfo2 {


    private String userInfo;
    private IdentifierType userInfoType;
    private String registrationId;

    public RegistrationInfo2(IdentifierType userInfoType, String userInfo, String registrationId) {
        this.userInfoType = userInfoType;
        this.userInfo = userInfo;
        this.registrationId = registrationId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a subclass instance is never equal to a
        // RegistrationInfo2, unlike an instanceof check.
        if (o == null || RegistrationInfo2.class != o.getClass()) return false;
        RegistrationInfo2 that = (RegistrationInfo2) o;
        return Objects.equals(userInfo, that.userInfo) && Objects.equals(registrationId, that.registrationId) && userInfoType == that.userInfoType;
    }


    @Override
    public int hashCode() {
        return Objects.hash(userInfo, userInfoType, registrationId);
    }

    @Override
    public String toString() {
        // Labels come from NativeBridge; registrationId and the closing brace are passed to
        // finishWith.
        return StringBuilderFactory.finishWith(StringBuilderFactory.newBuilder(NativeBridge.___78(14741))
                .append(userInfo)
                .append(NativeBridge.___78(14742)).append(userInfoType)
                .append(NativeBridge.___78(14743)), registrationId, '}');
    }
}
