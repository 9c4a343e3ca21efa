package core;

import java.util.Map;

/** What a passport chip read yields for the server: the security object (SOD) and the data groups, base64-encoded by file id. */
public class PassportData {
    private final String securityObject;
    private final Map<Integer, String> dataGroups;

    /**
     * The map is kept as passed, not copied, so later changes to it by the caller show here;
     * neither argument is checked for null.
     */
    public PassportData(String securityObject, Map<Integer, String> dataGroups) {
        this.securityObject = securityObject;
        this.dataGroups = dataGroups;
    }

    public String getSecurityObject() {
        return securityObject;
    }

    public Map<Integer, String> getDataGroups() {
        return dataGroups;
    }
}
