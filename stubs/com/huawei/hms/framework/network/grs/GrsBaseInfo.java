// Stand-in for com.huawei.hms.framework.network.grs.GrsBaseInfo (Huawei GRS, not served): the
// country fields of a route query and the cache key built from them.
package com.huawei.hms.framework.network.grs;

import android.content.Context;

public class GrsBaseInfo {
    private String issueCountry;
    private String regCountry;
    private String serCountry;

    public String getIssueCountry() {
        return issueCountry;
    }

    public void setIssueCountry(String issueCountry) {
        this.issueCountry = issueCountry;
    }

    public String getRegCountry() {
        return regCountry;
    }

    public void setRegCountry(String regCountry) {
        this.regCountry = regCountry;
    }

    public String getSerCountry() {
        return serCountry;
    }

    public void setSerCountry(String serCountry) {
        this.serCountry = serCountry;
    }

    /** The cache key of this query: the package and the countries. */
    public String getGrsParasKey(boolean withAppName, boolean withCountries, Context context) {
        StringBuilder key = new StringBuilder();
        if (withAppName && context != null) {
            key.append(context.getPackageName());
        }
        if (withCountries) {
            key.append('&').append(issueCountry).append('&').append(regCountry).append('&').append(serCountry);
        }
        return key.toString();
    }
}
