// Stand-in for com.huawei.hms.framework.network.grs.c (Huawei GRS callback, obfuscated name, not
// served): told when a route query failed (a) or answered (b).
package com.huawei.hms.framework.network.grs;

public interface c {
    void a();

    void b(Object response);
}
