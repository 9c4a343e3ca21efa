// Stand-in for com.huawei.hms.framework.common.StringUtils (Huawei HMS network framework, not
// served): UTF-8 bytes to text.
package com.huawei.hms.framework.common;

import java.nio.charset.StandardCharsets;

public final class StringUtils {
    private StringUtils() {
    }

    public static String byte2Str(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }
}
