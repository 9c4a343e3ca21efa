// Stand-in for com.huawei.hms.framework.network.grs.local.model.c (Huawei GRS service entry,
// obfuscated name, not served): the service's name.
package com.huawei.hms.framework.network.grs.local.model;

public interface c {
    String a();
}
