/*
 * Wraps a platform wake lock and reports its holds to WakeLockTracker, counting holds per name so
 * that an event is sent only on the first acquire and the last release. Tracking state
 * (heldCounts, acquireCount) is read and changed only inside the monitor held in lock, while
 * usageCount is an atomic counter kept outside it. A timed acquire hands a ReleaseTask to one
 * static scheduled executor that every instance shares. The constructor attributes the lock to a
 * WorkSource when the app has the permission for it. setReferenceCounted switches the counting
 * mode of both the platform lock and the tracking.
 */
package app.core2;

import android.content.Context;
import android.os.PowerManager;
import android.os.WorkSource;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.util.Log;

import app.core.NativeBridge;

import com.google.android.gms.common.stats.StatsUtils;
import com.google.android.gms.common.util.Strings;
import com.google.android.gms.common.util.WorkSourceUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public class CountedWakeLock {

    private final PowerManager.WakeLock wakeLock;
    private WorkSource workSource;
    private final int wakeLockType;
    private final Context appContext;
    private final String wakeLockName;
    private final String serviceName;
    /**
     * Set to this instance, so outside code that synchronizes on the object contends with acquire
     * and release.
     */
    private final Object lock;
    private boolean referenceCounted;
    /**
     * Hold count per name, kept in a one-element array so that repeat acquires can raise it in
     * place without putting the entry again.
     */
    private final Map<String, Integer[]> heldCounts;
    /**
     * Number of names whose first hold was reported and whose last release was not.
     */
    private int acquireCount;
    /**
     * Static, so every instance schedules its timed releases on the same executor.
     */
    private static ScheduledExecutorService wakeExecutor;
    /**
     * Changes on each acquire and release, outside the monitor.
     */
    private AtomicInteger usageCount;

    public CountedWakeLock(Context context, int wakeLockType, String wakeLockName) {
        String packageName = context == null ? null : context.getPackageName();
        this.lock = this;
        this.referenceCounted = true;
        this.heldCounts = new HashMap<String, Integer[]>();
        Collections.synchronizedSet(new HashSet<>());
        this.usageCount = new AtomicInteger(0);
        MediaSessionCompat.checkNotNull(context, NativeBridge.getString(19740));
        MediaSessionCompat.checkNotEmpty(wakeLockName, NativeBridge.getString(19741));
        this.wakeLockType = wakeLockType;
        this.serviceName = null;
        this.appContext = context.getApplicationContext();
        String contextPackageName = context.getPackageName();
        // Matching that fixed package keeps the name as given; any other package gets a prefix in
        // front of it.
        if(NativeBridge.getString(19742).equals(contextPackageName)) {
            this.wakeLockName = wakeLockName;
        }
        else {
            String prefix = NativeBridge.getString(19743);
            this.wakeLockName = wakeLockName.length() != 0 ? prefix.concat(wakeLockName) : new String(prefix);
        }

        // The platform lock is created with the name argument as passed in, not with the stored
        // wakeLockName.
        this.wakeLock = ((PowerManager)context.getSystemService(NativeBridge.getString(19744))).newWakeLock(wakeLockType, wakeLockName);
        // A WorkSource is built and set only when this permission check passes; without it the
        // lock keeps the platform default attribution.
        if(WorkSourceUtil.hasWorkSourcePermission(context)) {
            if(Strings.isEmptyOrWhitespace(packageName)) {
                packageName = context.getPackageName();
            }

            this.workSource = WorkSourceUtil.fromPackage(context, packageName);
            if(this.workSource != null && WorkSourceUtil.hasWorkSourcePermission(this.appContext)) {
                WorkSource workSource1 = this.workSource;
                if(workSource1 != null) {
                    workSource1.add(this.workSource);
                }
                else {
                    this.workSource = this.workSource;
                }

                workSource1 = this.workSource;
                // If setWorkSource rejects the value, the error is logged and construction still
                // finishes.
                try {
                    this.wakeLock.setWorkSource(workSource1);
                }
                catch(IllegalArgumentException | ArrayIndexOutOfBoundsException ex) {
                    Log.wtf(NativeBridge.getString(19745), ex.toString());
                }
            }
        }

        // The first instance built creates the shared executor, and later instances reuse it.
        if(CountedWakeLock.wakeExecutor == null) {
            CountedWakeLock.wakeExecutor = ExecutorFactory.getInstance().newScheduledExecutor();
        }
    }

    public void acquire(long timeout) {
        int firstHold;
        this.usageCount.incrementAndGet();
        String secondaryName = this.referenceCounted && !TextUtils.isEmpty(null) ? null : this.serviceName;
        Object monitor = this.lock;
        synchronized(monitor) {
            // Tracking says holds exist but the platform lock is not held, for example after a
            // timed release, so it is cleared and the next acquire counts as a first hold again.
            if((!this.heldCounts.isEmpty() || this.acquireCount > 0) && !this.wakeLock.isHeld()) {
                this.heldCounts.clear();
                this.acquireCount = 0;
            }

            // Reports the acquire event once per first hold of a name
            tracking: {
                // Counted mode: for the same name, two acquires give a count of 1 and then 2, with
                // one event and acquireCount 1.
                if(this.referenceCounted) {
                    Integer[] counts = this.heldCounts.get(secondaryName);
                    if(counts == null) {
                        this.heldCounts.put(secondaryName, new Integer[]{1});
                        firstHold = 1;
                    }
                    else {
                        firstHold = 0;
                        counts[0] = counts[0] + 1;
                    }

                    if(firstHold != 0) {
                        com.google.android.gms.common.stats.WakeLockTracker.getInstance().registerEvent(this.appContext, StatsUtils.getEventKey(this.wakeLock, secondaryName), 7, this.wakeLockName, secondaryName, null, this.wakeLockType, WorkSourceUtil.getNames(this.workSource), timeout);
                        ++this.acquireCount;
                        break tracking;
                    }
                }

                // Uncounted mode reports only while acquireCount is 0, so repeat acquires send
                // nothing until a reported release brings it back to 0.
                if(!this.referenceCounted && this.acquireCount == 0) {
                    com.google.android.gms.common.stats.WakeLockTracker.getInstance().registerEvent(this.appContext, StatsUtils.getEventKey(this.wakeLock, secondaryName), 7, this.wakeLockName, secondaryName, null, this.wakeLockType, WorkSourceUtil.getNames(this.workSource), timeout);
                    ++this.acquireCount;
                }
            }
        }

        // The platform acquire runs after tracking and outside the monitor.
        this.wakeLock.acquire();
        // A timeout of 0 or less schedules nothing, and the hold lasts until release.
        if(timeout > 0L) {
            CountedWakeLock.wakeExecutor.schedule(new ReleaseTask(this), timeout, TimeUnit.MILLISECONDS);
        }
    }

    public void release() {
        if(this.usageCount.decrementAndGet() < 0) {
            String.valueOf(this.wakeLockName).concat(NativeBridge.getString(19747));
        }

        String secondaryName = this.referenceCounted && !TextUtils.isEmpty(null) ? null : this.serviceName;
        Object monitor = this.lock;
        synchronized(monitor) {
            // Reports the release event once the last hold of a name is gone
            tracking: {
                // For two holds, the first release lowers the count from 2 to 1 with no event, and
                // the second removes the entry and reports it; a name with no entry reports
                // nothing.
                if(this.referenceCounted) {
                    Integer[] counts = this.heldCounts.get(secondaryName);
                    int lastHold = 0;
                    if(counts != null) {
                        if(counts[0] == 1) {
                            this.heldCounts.remove(secondaryName);
                            lastHold = 1;
                        }
                        else {
                            counts[0] = counts[0] - 1;
                        }
                    }

                    if(lastHold != 0) {
                        com.google.android.gms.common.stats.WakeLockTracker.getInstance().registerEvent(this.appContext, StatsUtils.getEventKey(this.wakeLock, secondaryName), 8, this.wakeLockName, secondaryName, null, this.wakeLockType, WorkSourceUtil.getNames(this.workSource), 0L);
                        --this.acquireCount;
                        break tracking;
                    }
                }

                // Uncounted mode reports the release only when exactly one acquire is on record.
                if(!this.referenceCounted && this.acquireCount == 1) {
                    com.google.android.gms.common.stats.WakeLockTracker.getInstance().registerEvent(this.appContext, StatsUtils.getEventKey(this.wakeLock, secondaryName), 8, this.wakeLockName, secondaryName, null, this.wakeLockType, WorkSourceUtil.getNames(this.workSource), 0L);
                    --this.acquireCount;
                }
            }
        }

        // The platform lock is released whatever the tracking branch decided, provided it is still
        // held.
        this.releaseLockIfHeld();
    }

    private final void releaseLockIfHeld() {
        // The isHeld check skips release on a lock that is no longer held.
        if(this.wakeLock.isHeld()) {
            try {
                this.wakeLock.release();
            }
            catch(RuntimeException ex) {
                // Only a plain RuntimeException is swallowed; any subclass is thrown again.
                if(!ex.getClass().equals(RuntimeException.class)) {
                    throw ex;
                }

                String.valueOf(this.wakeLockName).concat(NativeBridge.getString(19746));
            }

            this.wakeLock.isHeld();
        }
    }

    /**
     * Releases the platform lock directly and leaves usageCount, heldCounts and acquireCount
     * untouched.
     */
    public static void forceRelease(CountedWakeLock wakeLock) {
        wakeLock.releaseLockIfHeld();
    }

    /**
     * The mode is read on each acquire and release, so changing it between a matching pair sends
     * the release down the other tracking branch.
     */
    public void setReferenceCounted(boolean value) {
        this.wakeLock.setReferenceCounted(value);
        this.referenceCounted = value;
    }
}
