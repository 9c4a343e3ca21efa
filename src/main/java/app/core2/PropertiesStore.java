package app.core2;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/** Reads and writes the app's properties files in its private files directory, and compares config versions. */
public class PropertiesStore {
    private final Context context;

    public PropertiesStore(Context context) {
        this.context = context;
    }

    /** The named file's properties; throws when the file does not exist yet (ConfigMigrator takes that as a fresh store). */
    public Properties load(String name) {
        // Files live in the app's private files directory.
        File file = new File(context.getFilesDir(), name);
        try (InputStream in = new FileInputStream(file)) {
            return read(in);
        } catch (IOException e) {
            // A missing file is an IOException too, so it surfaces here as INTERNAL_ERROR.
            throw new ActivityException(ErrorCode.INTERNAL_ERROR, e);
        }
    }

    public Properties read(InputStream in) {
        Properties properties = new Properties();
        try {
            properties.load(in);
        } catch (IOException e) {
            throw new ActivityException(ErrorCode.INTERNAL_ERROR, e);
        }
        return properties;
    }

    public void save(Properties properties, String name) {
        File file = new File(context.getFilesDir(), name);
        // Overwrites the whole file. Properties.store also writes a date comment line.
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        } catch (IOException e) {
            throw new ActivityException(ErrorCode.INTERNAL_ERROR, e);
        }
    }

    /** True when dotted version {@code version} is lower than {@code other}; a missing version counts as oldest. */
    public boolean isOlderThan(String version, String other) {
        // Every component counts, and components compare as numbers, so "1.2" is older than
        // "1.10".
        return compare(version, other, Integer.MAX_VALUE) < 0;
    }

    /** True when the stored version is older than the default one in its first {@code parts} components. */
    public boolean needsMigration(String defaultVersion, String storedVersion, int parts) {
        // Only the first parts components count. With parts 2, "1.2.9" is not older than "1.2.10".
        return compare(storedVersion, defaultVersion, parts) < 0;
    }

    private static int compare(String a, String b, int parts) {
        // null is lower than any version, and two nulls are equal.
        if (a == null) {
            return b == null ? 0 : -1;
        }
        if (b == null) {
            return 1;
        }
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        // Missing components count as 0, so "1.2" equals "1.2.0".
        int n = Math.min(parts, Math.max(x.length, y.length));
        for (int i = 0; i < n; i++) {
            int c = Long.compare(part(x, i), part(y, i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static long part(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        try {
            // Non-digits are dropped, so "3b" reads as 3. A part with no digits, or one too large
            // for a long, counts as 0.
            return Long.parseLong(parts[i].replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
