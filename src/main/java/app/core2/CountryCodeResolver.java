/*
 * Picks a country string for the GRS library from a source string. An empty source yields null,
 * and two fixed source values map straight to one fixed result. Otherwise the source is split into
 * tokens, and each token, in order, can select the getSerCountry, getRegCountry or getIssueCountry
 * value of the given GrsBaseInfo. When no token yields a non-empty country, a fixed default string
 * is returned.
 */
package app.core2;

import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import app.core.NativeBridge;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class CountryCodeResolver
{
    /**
     * Filled by an instance initializer on an anonymous HashSet subclass, then wrapped so callers
     * cannot add or remove entries.
     */
    public static final Set<String> knownKeys = Collections.unmodifiableSet(new HashSet<String>(16)
    {
        {
            add(NativeBridge.getString(5986));
            add(NativeBridge.getString(5987));
            add(NativeBridge.getString(5988));
        }
    });

    public static String resolveCountry(String source, GrsBaseInfo grsBaseInfo)
    {
        String logTag = NativeBridge.getString(30926);
        if (TextUtils.isEmpty(source))
        {
            Logger.w(logTag, NativeBridge.getString(30927));
            return null;
        }
        if (NativeBridge.getString(30928).equals(source) || NativeBridge.getString(30929).equals(source))
        {
            Logger.v(logTag, NativeBridge.getString(30935));
            return NativeBridge.getString(30936);
        }
        // Read before the loop, so grsBaseInfo must be non-null once the early returns are passed.
        String serCountry = grsBaseInfo.getSerCountry();
        String regCountry = grsBaseInfo.getRegCountry();
        String issueCountry = grsBaseInfo.getIssueCountry();
        String countries[] = source.split(NativeBridge.getString(30930));
        for (String country: countries)
        {
            // A token must be in knownKeys and also equal one of the three strings below; a token
            // whose matching country is empty is skipped and the loop moves on. The token order in
            // source sets the priority: the first token with a non-empty country wins.
            if(knownKeys.contains(country.trim()))
            {
                if(NativeBridge.getString(30931).equals(country.trim()) && !TextUtils.isEmpty(serCountry))
                {
                    return serCountry;
                }
                else if(NativeBridge.getString(30932).equals(country.trim()) && !TextUtils.isEmpty(regCountry))
                {
                    return regCountry;
                }
                else if(NativeBridge.getString(30933).equals(country.trim()) && !TextUtils.isEmpty(issueCountry))
                {
                    return issueCountry;
                }
            }
        }
        return NativeBridge.getString(30934);
    }
}
