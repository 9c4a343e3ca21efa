// Stand-in for com.huawei.hms.framework.network.grs.local.model.a (Huawei GRS local config,
// obfuscated name, not served): the app's name and its configured services.
package com.huawei.hms.framework.network.grs.local.model;

import java.util.Map;

public interface a {
    String a();

    Map<String, c> e();
}
