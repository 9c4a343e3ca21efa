/*
 * Resolves one language code and its name when the class loads, from device properties read
 * through DeviceInfo2, against a fixed table of codes 1 to 12. The static table must be filled
 * before INSTANCE is built, since the constructor searches it. getInstance then returns that same
 * resolved object every time.
 */
package app.core2;

import android.text.TextUtils;

import app.core.NativeBridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class LanguageSetting {
    private int code;
    private String name;

    private static final Map<Integer, String> NAMES = new HashMap();

    static {
        NAMES.put(1, NativeBridge.getString(6858));
        NAMES.put(2, NativeBridge.getString(6859));
        NAMES.put(3, NativeBridge.getString(6860));
        String sharedName = NativeBridge.getString(6861);
        NAMES.put(4, sharedName);
        NAMES.put(5, sharedName);
        NAMES.put(6, NativeBridge.getString(6862));
        NAMES.put(7, NativeBridge.getString(6863));
        NAMES.put(8, NativeBridge.getString(6864));
        NAMES.put(8, NativeBridge.getString(6865));
        NAMES.put(9, NativeBridge.getString(6866));
        NAMES.put(10, NativeBridge.getString(6867));
        NAMES.put(11, NativeBridge.getString(6868));
        NAMES.put(12, NativeBridge.getString(6869));
    }

    // Created after the table is filled, since the constructor looks names up in it.
    private static LanguageSetting INSTANCE = new LanguageSetting();

    private LanguageSetting() {
        this.code = 0;
        String str = NativeBridge.getString(6870);
        this.name = str;
        // A nonzero integer property is taken as the code directly, and the string fallback is
        // skipped.
        this.code = DeviceInfo2.getIntProperty(NativeBridge.getString(6871), 0);
        if (this.code == 0) {
            String shortName = str;
            String str2 = DeviceInfo2.getStringProperty(NativeBridge.getString(6872), str);
            if (!TextUtils.isEmpty(str2)) {
                // Only a value that splits into exactly two parts is used, and its second part
                // becomes the name to match; otherwise the default string is matched instead.
                String[] parts = str2.split(NativeBridge.getString(6873));
                if (parts.length == 2) {
                    shortName = parts[1];
                }
            }
            int code2 = 0;
            if (!TextUtils.isEmpty(shortName)) {
                // Reverse lookup by name; because codes 4 and 5 share a name, whichever of them
                // the iteration reaches first is taken.
                Iterator<Map.Entry<Integer, String>> it = NAMES.entrySet().iterator();
                while (true) {
                    if (it.hasNext()) {
                        Map.Entry<Integer, String> entry = it.next();
                        if (shortName.equals(entry.getValue())) {
                            code2 = entry.getKey().intValue();
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            // No match leaves the code at 0.
            this.code = code2;
        }
        String temp = NAMES.get(Integer.valueOf(this.code));
        // Code 0, or any code missing from the table, keeps the default string as the name; for
        // example, a property code of 20 stays 20 but gets the default name.
        this.name = temp != null ? temp : str;
    }

    public static LanguageSetting getInstance() {
        return INSTANCE;
    }

    public int getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }
}
