/*
 * Process-wide cache of GRS queries. Each query runs on a shared cached thread pool, and its
 * Future is stored by package name and query key, so callers asking for the same valid key wait on
 * the same Future. queryGrs blocks for the result, queryAsync runs it on the pool and reports
 * through a callback, and removeCache drops a key. The cache map is read and written only under
 * the lock, since startQuery runs inside queryGrs's synchronized block.
 */
package app.core2;

import android.content.Context;

import com.huawei.hms.framework.common.ExecutorsUtils;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import app.core.___9;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class GrsQueryManager {
    private static volatile GrsQueryManager instance;
    private ExecutorService executor;
    private Map<String, Map<String, FutureEntry>> grsCache;
    private final Object lock;

    private GrsQueryManager() {
        this.lock = new Object();
        this.executor = ExecutorsUtils.newCachedThreadPool(___9.___78(17623));
        this.grsCache = new ConcurrentHashMap(16);
    }

    /**
     * Double-checked lazy creation. The volatile field makes the fully built instance visible to
     * threads that skip the synchronized block.
     */
    public static GrsQueryManager getInstance() {
        if (instance == null) {
            synchronized (GrsQueryManager.class) {
                if (instance == null) {
                    instance = new GrsQueryManager();
                }
            }
        }
        return instance;
    }

    public static ExecutorService getExecutor(GrsQueryManager manager) {
        return manager.executor;
    }

    /**
     * The task receives the same executor for its own work. The new Future goes into a fresh map
     * that replaces the package's whole map, so each package keeps only its latest key.
     */
    private Future<NetworkResponse> startQuery(final GrsBaseInfo grsBaseInfo, final Context context) {
        Future<NetworkResponse> submit = this.executor.submit(new Callable<NetworkResponse>() {
            @Override
            public NetworkResponse call() {
                return new GrsRequestTask(grsBaseInfo, context).execute(GrsQueryManager.getExecutor(GrsQueryManager.this));
            }
        });
        String key = grsBaseInfo.getGrsParasKey(false, true, context);
        HashMap hashMap = new HashMap();
        hashMap.put(key, new FutureEntry(submit));
        this.grsCache.put(context.getPackageName(), hashMap);
        return submit;
    }

    public NetworkResponse queryGrs(GrsBaseInfo grsBaseInfo, Context context) {
        Future<NetworkResponse> future;
        // A cached Future is reused only if it exists for this package and key and is still valid.
        // Otherwise a new query starts. Waiting happens outside the lock, so other callers are not
        // blocked.
        String key = grsBaseInfo.getGrsParasKey(false, true, context);
        synchronized (this.lock) {
            Map<String, FutureEntry> map = this.grsCache.get(context.getPackageName());
            if (map == null || map.isEmpty()) {
                Logger.i(___9.___78(17626), ___9.___78(17627));
                future = startQuery(grsBaseInfo, context);
            } else {
                FutureEntry entry = map.get(key);
                if (entry == null || !entry.isValid()) {
                    future = startQuery(grsBaseInfo, context);
                } else {
                    Logger.i(___9.___78(17624), ___9.___78(17625));
                    future = entry.getFuture();
                }
            }
        }
        // Interruption, a failed task and cancellation are all logged and reported as null.
        try {
            return future.get();
        } catch (InterruptedException e) {
            Logger.w(___9.___78(17628), ___9.___78(17629), e);
            return null;
        } catch (ExecutionException e2) {
            Logger.w(___9.___78(17630), ___9.___78(17631), e2);
            return null;
        } catch (CancellationException e3) {
            Logger.i(___9.___78(17632), ___9.___78(17633));
            return null;
        }
    }

    /**
     * Runs queryGrs on the pool. notifyCallback then calls a() for a null result and b(response)
     * otherwise, and does nothing when callback is null.
     */
    public void queryAsync(final GrsBaseInfo grsBaseInfo, final Context context, final com.huawei.hms.framework.network.grs.c callback) {
        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                GrsQueryManager.this.notifyCallback(GrsQueryManager.this.queryGrs(grsBaseInfo, context), callback);
            }
        });
    }

    private void notifyCallback(NetworkResponse response, com.huawei.hms.framework.network.grs.c callback) {
        if (callback != null) {
            String tag = ___9.___78(16834);
            if (response == null) {
                Logger.v(tag, ___9.___78(16835));
                callback.a();
            } else {
                Logger.v(tag, ___9.___78(16836));
                callback.b(response);
            }
        }
    }

    /**
     * Removes the key only from the calling package's map. A missing or empty map makes this a
     * no-op.
     */
    public void removeCache(String str, Context context) {
        synchronized (this.lock) {
            Map<String, FutureEntry> map = this.grsCache.get(context.getPackageName());
            if (map != null && !map.isEmpty()) {
                Logger.i(___9.___78(17634), ___9.___78(17635));
                map.remove(str);
            }
        }
    }
}
