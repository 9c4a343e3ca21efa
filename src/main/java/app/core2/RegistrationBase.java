package app.core2;

import java.util.Objects;

/** The part of an UPDATE_TOKEN_DETAILS request shared by all updates: which kind of update it is. */
public class RegistrationBase {
    private String updateType;

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public String getUpdateType() {
        return this.updateType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RegistrationBase)) {
            return false;
        }
        return Objects.equals(this.updateType, ((RegistrationBase) o).updateType);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.updateType);
    }
}
