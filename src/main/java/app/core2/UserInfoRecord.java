/*
 * Pairs an identifier type and its value with a language, and compares and hashes on all three.
 */
package app.core2;

import java.util.Objects;

public class UserInfoRecord {

    private IdentifierType userInfoType;


    private String userInfo;

    private SupportedLanguage languageCode;


    public UserInfoRecord(IdentifierType userInfoType, String userInfo, SupportedLanguage supportedLanguage) {
        this.userInfoType = userInfoType;
        this.userInfo = userInfo;
        this.languageCode = supportedLanguage;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // This is an exact class check, so a subclass instance never equals a UserInfoRecord. The
        // type and the language are compared by identity.
        if (o == null || UserInfoRecord.class != o.getClass()) return false;
        UserInfoRecord that = (UserInfoRecord) o;
        return Objects.equals(userInfo, that.userInfo) &&
                userInfoType == that.userInfoType &&
                languageCode == that.languageCode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(userInfo, userInfoType, languageCode);
    }
}
