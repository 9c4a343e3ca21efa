package app.core2;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Client of the measurement (analytics) module: calls are queued as {@link Stub}s and run one by
 * one against the module's service. The measurement module is not part of this build, so no
 * service is ever created and queued calls end in {@link Stub#onFailure}.
 */
public class ScreenViewService {

    /** The measurement module's service as the queued calls use it. */
    public interface Service {
        void logEvent(String name, String origin, Bundle params, boolean foreground, boolean background, long timeMillis)
                throws RemoteException;

        void beginAdUnitExposure(String adUnitId, long timeMillis) throws RemoteException;

        void getCachedAppInstanceId(ResultCallback2 callback) throws RemoteException;

        void getCurrentScreenClass(ResultCallback2 callback) throws RemoteException;

        void initialize(IObjectWrapper context, TaggedData data, long timeMillis) throws RemoteException;
    }

    /** One queued call; it records when it was made. */
    public abstract class Stub implements Runnable {

        /** Wall-clock time of the call. */
        public final long timestamp;
        /** Elapsed-realtime of the call. */
        public final long startTime;
        private final boolean reportFailures;

        public Stub(boolean reportFailures) {
            // The wall-clock time is for reporting. Elapsed realtime is monotonic and unaffected
            // by clock changes.
            this.timestamp = System.currentTimeMillis();
            this.startTime = SystemClock.elapsedRealtime();
            this.reportFailures = reportFailures;
        }

        /** Performs the call against the service. */
        public void execute() throws RemoteException {
        }

        /** The call could not be made. */
        public void onFailure() {
        }

        @Override
        public final void run() {
            // The init task is let through without a service; every other call fails at once.
            if (service == null && !(this instanceof DynamiteInitTask)) {
                onFailure();
                return;
            }
            try {
                execute();
            } catch (Exception e) {
                handleFailure(ScreenViewService.this, e, false, reportFailures);
                onFailure();
            }
        }
    }

    private static volatile ScreenViewService instance;

    /**
     * One thread, so queued calls run one at a time, in the order they were enqueued.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile Service service;
    private List<?> errors;
    private String cachedValue;

    private ScreenViewService(Context context, String moduleId, String flavor, Bundle extras) {
        // Queued first, so the init task runs before any call enqueued later.
        executor.execute(new DynamiteInitTask(this, moduleId, flavor, context, extras));
    }

    public static ScreenViewService getInstance(Context context, String moduleId, String flavor, String unused, Bundle extras) {
        // Double-checked with a volatile field. Once the instance exists, the arguments of later
        // calls are ignored.
        if (instance == null) {
            synchronized (ScreenViewService.class) {
                if (instance == null) {
                    instance = new ScreenViewService(context, moduleId, flavor, extras);
                }
            }
        }
        return instance;
    }

    /** Queues a call. */
    public final void enqueue(Stub call) {
        executor.execute(call);
    }

    /** The measurement client: events are queued for the service, user properties are dropped. */
    public MeasurementService getMeasurement() {
        return new MeasurementService() {
            @Override
            public void setUserProperty(String origin, String name, Object value) {
            }

            @Override
            public void logEvent(String origin, String name, Bundle params) {
                // Only queued here; the event runs later on the executor thread.
                enqueue(new AppEventTask(ScreenViewService.this, null, name, origin, params, true, true));
            }
        };
    }

    /** Creates the module's service; there is no measurement module in this build. */
    public Service createService(Context context, boolean compareVersions) {
        // Always null.
        return null;
    }

    public static Service getService(ScreenViewService owner) {
        return owner.service;
    }

    /**
     * Returns the same field as getService.
     */
    public static Service getDelegate(ScreenViewService owner) {
        return owner.service;
    }

    public static void setService(ScreenViewService owner, Service service) {
        owner.service = service;
    }

    public static void setErrors(ScreenViewService owner, List<?> errors) {
        owner.errors = errors;
    }

    public static String getCachedValue(ScreenViewService owner) {
        return owner.cachedValue;
    }

    /** Both an id and a flavor are given. */
    public static boolean isValidPair(String moduleId, String flavor) {
        // Only null is refused; empty strings pass.
        return moduleId != null && flavor != null;
    }

    /** Nothing to prepare without the module. */
    public static void warmUp(Context context) {
    }

    public static boolean isDebug() {
        return false;
    }

    /** A call failed: the service is dropped if the failure was at initialisation. */
    public static void handleFailure(ScreenViewService owner, Exception e, boolean initialisation, boolean report) {
        // Only an initialisation failure clears the service; other failures leave it for later
        // calls.
        if (initialisation) {
            owner.service = null;
        }
    }
}
