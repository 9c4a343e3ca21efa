/*
 * Holds one process-wide AnalyticsSink that forwards user properties and events to a
 * MeasurementService, and filters each call through static checks on b before it does so.
 * getInstance builds the instance lazily under a class lock. The service comes from
 * ScreenViewService, which is given a one-entry Bundle of startup flags.
 */
package app.core2;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

import com.google.firebase.analytics.connector.internal.b;

import java.util.concurrent.ConcurrentHashMap;

public class AnalyticsConnector implements AnalyticsSink {
    private final MeasurementService measurement;
    /**
     * Written only inside the synchronized block. It is volatile so that the unlocked first read
     * in getInstance sees a fully constructed object.
     */
    private static volatile AnalyticsSink INSTANCE = null;
    @Override
    public void setUserProperty(String origin, String name, Object value) {
        if (b.a(origin) && b.c(origin, name)) {
            this.measurement.setUserProperty(origin, name, value);
        }
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        // The event reaches the service only when b.a, b.b and b.d all return true; otherwise it
        // is dropped without any signal to the caller.
        if (b.a(origin) && b.b(name, params) && b.d(origin, name, params)) {
            if (NativeBridge.___78(29261).equals(origin) && NativeBridge.___78(29262).equals(name)) {
                // This writes into the caller's own Bundle, so the extra long value of 1 stays in
                // params after the call returns.
                params.putLong(NativeBridge.___78(29263), 1);
            }
            this.measurement.logEvent(origin, name, params);
        }
    }

    private AnalyticsConnector(MeasurementService service) {
        MediaSessionCompat.checkNotNull(service);
        measurement=service;
        new ConcurrentHashMap<>();
    }

    /**
     * The arguments only matter on the first call that creates the instance; later calls return
     * that instance whatever options, context or eventBus they pass.
     */
    public static AnalyticsSink getInstance(Options options,Context context, EventRegistry eventBus) {
        MediaSessionCompat.checkNotNull(options);
        MediaSessionCompat.checkNotNull(context);
        MediaSessionCompat.checkNotNull(eventBus);
        Context applicationContext = context.getApplicationContext();
        MediaSessionCompat.checkNotNull(applicationContext);
        if (INSTANCE == null) {
            synchronized (AnalyticsConnector.class) {
                if (INSTANCE == null) {
                    Bundle bundle = new Bundle(1);
                    if (options.isPrimary()) {
                        // Only for primary options: the lambda runs each task it receives straight
                        // away on the thread that hands it over.
                        eventBus.subscribeOn(EmptyMarker3.class, task -> {
                            task.run();
                        }, NullEventHandler.INSTANCE);
                        bundle.putBoolean(NativeBridge.___78(29260), options.isCollectionEnabled());
                    }
                    INSTANCE=new AnalyticsConnector(ScreenViewService.getInstance(context, null, null, null, bundle).getMeasurement());
                }
            }
        }
        return INSTANCE;
    }
}
