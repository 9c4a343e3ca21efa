// Stand-in for the AppsFlyer SDK (com.appsflyer, not served): the conversion listener interface.
package com.appsflyer;

import java.util.Map;

/** Receives attribution and conversion data from AppsFlyer. */
public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String error);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String error);
}
