/*
 * Reads an app name and a country code from content providers through a cursor, trying the
 * providers in an order that depends on PlatformInfo. hasMarker then checks the lowercased country
 * code for a fixed substring.
 */
package app.core2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.core.___9;

import java.util.Locale;

public class InstallerInfoQuery {
    private static final Uri URI_PRIMARY = Uri.parse(___9.___78(17042));
    private static final Uri URI_SECONDARY = Uri.parse(___9.___78(17043));
    private static final Uri URI_TERTIARY = Uri.parse(___9.___78(17044));

    public static class QueryResult {
        private String appName;
        private String countryCode;

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }
    }

    /**
     * Type 0 tries the secondary URI before the tertiary one, and any other type tries them in the
     * reverse order. If both return null cursors, the primary URI is the last resort.
     */
    private static Cursor queryCursors(Context context) {
        Cursor query;
        if (PlatformInfo.getInstance().getType() == 0) {
            query = context.getContentResolver().query(URI_SECONDARY, null, null, null, null);
            if (query == null) {
                query = context.getContentResolver().query(URI_TERTIARY, null, null, null, null);
            }
        } else {
            query = context.getContentResolver().query(URI_TERTIARY, null, null, null, null);
            if (query == null) {
                query = context.getContentResolver().query(URI_SECONDARY, null, null, null, null);
            }
        }
        if (query == null) {
            return context.getContentResolver().query(URI_PRIMARY, null, null, null, null);
        }
        return query;
    }

    public static QueryResult queryInstallerInfo(Context context) throws SecurityException {
        QueryResult queryResult = new QueryResult();
        Cursor cursor = null;
        try {
            // Without PlatformInfo, only the primary URI is queried.
            if (PlatformInfo.isAvailable()) {
                cursor = queryCursors(context);
            } else {
                cursor = context.getContentResolver().query(URI_PRIMARY, null, null, null, null);
            }
            if (cursor == null) {
                return null;
            }
            // Every row overwrites the result, so the last row's values win. The country code is
            // lowercased with the default locale.
            while (cursor.moveToNext()) {
                queryResult.setAppName(cursor.getString(cursor.getColumnIndex(___9.___78(17045))));
                cursor.getString(cursor.getColumnIndex(___9.___78(17046)));
                queryResult.setCountryCode(cursor.getString(cursor.getColumnIndex(___9.___78(17047))).toLowerCase(Locale.getDefault()));
            }
        } catch (SecurityException e) {
            throw e;
        } catch (Exception ignored) {
            // Keep whatever was read before the failure.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // A missing app name means no usable result, even if a country code was read.
        if (queryResult.getAppName() == null) {
            return null;
        }
        return queryResult;
    }

    /**
     * Returns true when no info is found or when the country code contains the fixed substring.
     * Returns false when the code is missing or lacks the substring, or when reading was denied
     * with a SecurityException.
     */
    public static boolean hasMarker(Context context) {
        try {
            QueryResult queryInstallerInfo = queryInstallerInfo(context);
            if (queryInstallerInfo == null) {
                return true;
            }
            if (queryInstallerInfo.getCountryCode() == null || !queryInstallerInfo.getCountryCode().contains(___9.___78(17048))) {
                return false;
            }
            return true;
        } catch (SecurityException unused) {
            return false;
        }
    }
}
