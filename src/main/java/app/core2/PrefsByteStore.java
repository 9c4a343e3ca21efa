/*
 * Keeps one byte array as a Base64 string under a single key in an app-private SharedPreferences
 * file; the file and key names both come from NativeBridge.
 */
package app.core2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core.NativeBridge;

public final class PrefsByteStore {
    private final String PREFS_NAME = NativeBridge.getString(6017);
    private final String KEY = NativeBridge.getString(6018);
    private final SharedPreferences prefs;

    public PrefsByteStore() {
        FeidApplication app = FeidApplication.getInstance();
        Checks.checkNotNull(app, NativeBridge.getString(6019));
        Context context = app.getAppContext();
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
        Checks.checkNotNull(sp, NativeBridge.getString(6020));
        this.prefs = sp;
    }

    public final void clear() {
        // Uses commit, so the removal is written before clear returns.
        this.prefs.edit().remove(KEY).commit();
    }

    public final byte[] getBytes() {
        // When the key is absent, the default string from NativeBridge is decoded instead, so call
        // hasValue first to tell a stored value from the default.
        String encoded = prefs.getString(KEY, NativeBridge.getString(6021));
        Checks.checkNotNull(encoded);

        Checks.checkNotNull(encoded, NativeBridge.getString(6022));
        // Flag 0 is Base64.DEFAULT; a malformed string makes decode throw
        // IllegalArgumentException.
        byte[] decoded = Base64.decode(encoded, 0);
        Checks.checkNotNull(decoded, NativeBridge.getString(6023));
        return decoded;
    }

    public final boolean hasValue() {
        return this.prefs.contains(KEY);
    }

    public final void save(byte[] bytes) {
        Checks.checkParameterNotNull(bytes, NativeBridge.getString(6024));

        SharedPreferences.Editor editor = this.prefs.edit();

        Checks.checkNotNull(editor, NativeBridge.getString(6025));

        editor.putString(KEY, Base64.encodeToString(bytes, 0));

        // commit writes synchronously before save returns; its boolean result is not checked.
        editor.commit();
    }
}
