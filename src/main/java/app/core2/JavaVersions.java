/*
 * Reads the runtime's version from a system property once, at class load, and caches it as an
 * integer major version; callers read the cached number or ask whether it is at least 9.
 */
package app.core2;

import app.core.NativeBridge;

public final class JavaVersions {
    private static final int javaVersion = parseVersion();

    private static int parseVersion() {
        String property = System.getProperty(NativeBridge.___78(8097));
        int parseInt;
        try {
            // The first part is the major version unless it is 1 and more parts follow, so parts 1
            // and 8 give 8 while parts 11 and 0 give 11.
            String[] split = property.split(NativeBridge.___78(8098));
            parseInt = Integer.parseInt(split[0]);
            if (parseInt == 1 && split.length > 1) {
                parseInt = Integer.parseInt(split[1]);
            }
        } catch (NumberFormatException unused) {
            parseInt = -1;
        }
        if (parseInt == -1) {
            try {
                // fall back to the leading digits of the property
                StringBuilder sb = new StringBuilder();
                int i = 0;
                while (i < property.length()) {
                    char charAt = property.charAt(i);
                    if (!Character.isDigit(charAt)) {
                        break;
                    }
                    sb.append(charAt);
                    i++;
                }
                // With no leading digits the string is empty, which fails to parse and keeps -1.
                parseInt = Integer.parseInt(sb.toString());
            } catch (NumberFormatException unused2) {
            }
        }
        if (parseInt == -1) {
            // When neither parse works, the version is taken as 6.
            return 6;
        }
        return parseInt;
    }

    public static int getJavaVersion() {
        return javaVersion;
    }

    public static boolean isJava9OrHigher() {
        return javaVersion >= 9;
    }
}
