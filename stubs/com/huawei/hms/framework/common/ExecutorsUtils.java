// Stand-in for com.huawei.hms.framework.common.ExecutorsUtils (Huawei HMS network framework, not
// served): a cached thread pool whose threads carry the given name.
package com.huawei.hms.framework.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorsUtils {
    private ExecutorsUtils() {
    }

    public static ExecutorService newCachedThreadPool(String name) {
        return Executors.newCachedThreadPool(runnable -> new Thread(runnable, name));
    }
}
