package app.core2;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import java.util.concurrent.ExecutorService;

/**
 * One route query to the Huawei GRS servers. This build has no GRS server list (Huawei's SDK is not
 * part of it), so execute answers null, which callers treat as "no route".
 */
public class GrsRequestTask {
    private final GrsBaseInfo grsBaseInfo;
    private final Context context;

    public GrsRequestTask(GrsBaseInfo grsBaseInfo, Context context) {
        this.grsBaseInfo = grsBaseInfo;
        this.context = context;
    }

    /**
     * Returns null on every call, whatever executor is given, so callers must handle null.
     */
    public NetworkResponse execute(ExecutorService executor) {
        return null;
    }
}
