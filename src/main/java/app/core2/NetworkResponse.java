/*
 * Turns a finished HTTP exchange or a thrown exception into a result object. For status 200 only,
 * the first constructor flattens the headers, derives a cache expiry time through parseExpiry, and
 * then reads the body as JSON to set resultCode, errorCode and data. The exception constructor
 * keeps the defaults. Callers read the outcome through getters; only sessionId is set afterwards.
 */
package app.core2;

import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;

import app.core.NativeBridge;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkResponse {
    private String cacheExpiry;
    private byte[] body;
    private String data;
    private Exception exception;
    private Map<String, List<String>> headers;
    private int errorCode;
    private int resultCode;
    private String sessionId;
    private long timestamp;
    private int statusCode;

    /**
     * Starts from failure defaults (resultCode 2, errorCode 9001), so any early exit or caught
     * exception leaves the response failed. Afterwards, resultCode is 0 or 1 only when data holds
     * the extracted object.
     */
    public NetworkResponse(int i, Map<String, List<String>> map, byte[] bArr, long j) {
        this.statusCode = 0;
        this.resultCode = 2;
        this.errorCode = 9001;
        this.cacheExpiry = NativeBridge.getString(25790);
        this.statusCode = i;
        this.headers = map;
        this.body = bArr;
        this.timestamp = j;
        String tag = NativeBridge.getString(25791);
        if (isHttpOk()) {
            Map<String, String> treeMap = new HashMap<>(16);
            if (this.headers != null && this.headers.size() > 0) {
                // Only the first value of each header is kept; a header with an empty value list
                // makes get(0) throw.
                for (Map.Entry<String, List<String>> entry : this.headers.entrySet()) {
                    treeMap.put(entry.getKey(), entry.getValue().get(0));
                }
            } else {
                Logger.v(tag, NativeBridge.getString(25792));
            }
            try {
                parseExpiry(treeMap);
            } catch (JSONException e) {
                Logger.w(tag, NativeBridge.getString(25793), e);
            }
        }
        String msgTag = NativeBridge.getString(25794);
        String extTag = NativeBridge.getString(25795);
        String resultTag = NativeBridge.getString(25796);
        String resultTag2 = NativeBridge.getString(25797);
        String resultTag3 = NativeBridge.getString(25798);
        if (!isHttpOk()) {
            Logger.i(tag, NativeBridge.getString(25799));
        } else {
            try {
                String str = StringUtils.byte2Str(this.body);
                JSONObject jSONObject = new JSONObject(str);
                // The result code comes from the first of two keys that is present; with neither,
                // it is set to -1, which counts as failure below.
                if (jSONObject.has(resultTag3)) {
                    this.resultCode = jSONObject.getInt(resultTag3);
                } else if (jSONObject.has(resultTag2)) {
                    this.resultCode = jSONObject.getInt(resultTag2);
                } else {
                    Logger.e(tag, NativeBridge.getString(25800));
                    this.resultCode = -1;
                }
                String tag2 = NativeBridge.getString(25801);
                // Success means code 1, or code 0 with the data key's name appearing anywhere in
                // the body text. Every other code, including -1, becomes 2, and errorCode is taken
                // from the body when present.
                if (this.resultCode != 1 && (this.resultCode != 0 || !str.contains(tag2))) {
                    this.resultCode = 2;
                    if (jSONObject.has(resultTag)) {
                        this.errorCode = jSONObject.getInt(resultTag);
                    }
                    if (jSONObject.has(msgTag)) {
                        jSONObject.getString(msgTag);
                        return;
                    }
                    return;
                }
                // If the data key is missing or not an object, the JSONException is caught below
                // and resultCode drops to 2.
                this.data = jSONObject.getJSONObject(tag2).toString();
                if (this.resultCode != 0 || !jSONObject.has(extTag)) {
                    return;
                }
                jSONObject.getString(extTag);
            } catch (JSONException e) {
                Logger.w(tag, NativeBridge.getString(25802), e);
                this.resultCode = 2;
            }
        }
    }

    /**
     * Computes a lifetime in seconds from one of two headers, checked in order. The first source
     * is a number read from a fixed 8 characters past a marker inside the first header. Otherwise
     * it is the difference between a date header and a reference date header (or the current
     * time), both parsed with one pattern in Locale.ROOT. An empty map leaves cacheExpiry at its
     * initial value.
     */
    private void parseExpiry(Map<String, String> map) throws JSONException {
        String tag = NativeBridge.getString(25804);
        if (map.size() <= 0) {
            Logger.w(tag, NativeBridge.getString(25805));
            return;
        }
        String tag1 = NativeBridge.getString(25806);
        long j = 0;
        if (map.containsKey(tag1)) {
            String trim = map.get(tag1);
            String tag5 = NativeBridge.getString(25807);
            if (trim.contains(tag5)) {
                try {
                    // The number must run to the end of the value; trailing text makes parseLong
                    // fail, leaving j at 0 and so the default.
                    j = Long.parseLong(trim.substring(trim.indexOf(tag5) + 8));
                    Logger.v(tag, NativeBridge.getString(25808), Long.valueOf(j));
                } catch (NumberFormatException e) {
                    Logger.w(tag, NativeBridge.getString(25809), e);
                }
            }
        } else {
            String tag2 = NativeBridge.getString(25810);
            if (map.containsKey(tag2)) {
                String str = map.get(tag2);
                String tag3 = NativeBridge.getString(25811);
                Logger.v(tag, tag3, str);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(NativeBridge.getString(25812), Locale.ROOT);
                tag2 = null;
                String tag4 = NativeBridge.getString(25813);
                if (map.containsKey(tag4)) {
                    tag2 = map.get(tag4);
                    Logger.v(tag, NativeBridge.getString(25814), tag2);
                }
                try {
                    long time = simpleDateFormat.parse(str).getTime();
                    long time2 = TextUtils.isEmpty(tag2) ? new Date().getTime() : simpleDateFormat.parse(tag2).getTime();
                    j = (time - time2) / 1000;
                } catch (ParseException e) {
                    Logger.w(tag, NativeBridge.getString(25815), e);
                }
            } else {
                Logger.i(tag, NativeBridge.getString(25816));
            }
        }
        // Lifetimes out of range, including 0 from a missing or unparsable header, fall back to
        // 86400 seconds (one day); 2592000 is 30 days. Example: j = 3600 sets cacheExpiry to now
        // plus 3,600,000 ms, as a decimal string.
        if (j <= 0 || j > 2592000) {
            j = 86400;
        }
        long j2 = 1000 * j;
        Logger.v(tag, NativeBridge.getString(25817), Long.valueOf(j2));
        this.cacheExpiry = String.valueOf(System.currentTimeMillis() + j2);
    }

    /**
     * Failure response with statusCode 0, so isHttpOk is false and no body is read.
     */
    public NetworkResponse(Exception exc, long j) {
        this.statusCode = 0;
        this.resultCode = 2;
        this.errorCode = 9001;
        this.cacheExpiry = NativeBridge.getString(25803);
        this.exception = exc;
        this.timestamp = j;
    }

    public String getData() {
        return this.data;
    }

    public void setSessionId(String str) {
        this.sessionId = str;
    }

    public String getCacheExpiry() {
        return this.cacheExpiry;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    /**
     * Logs on every call and accepts exactly 200; other 2xx codes count as not OK.
     */
    public boolean isHttpOk() {
        Logger.v(NativeBridge.getString(25818), NativeBridge.getString(25819), Integer.valueOf(this.statusCode));
        return this.statusCode == 200;
    }

    public Exception getException() {
        return this.exception;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public long getTimestamp() {
        return this.timestamp;
    }
}
