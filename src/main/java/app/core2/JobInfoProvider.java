/*
 * Builds a SchedulerConfig each time get is called. It takes the clock from the injected provider
 * and adds one timing entry for each of three priorities. Lower priorities get longer delays, and
 * the lowest one also has device constraints.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

public final class JobInfoProvider implements Factory {
    private final Provider<Clock> provider;

    public JobInfoProvider(Provider<Clock> provider) {
        super();
        this.provider = provider;
    }

    @Override
    public Object get() {
        // The provider is queried on every get, so each config uses whatever clock it returns
        // then.
        Clock fixedJobId = this.provider.get();
        SchedulerConfig.Builder code = new SchedulerConfig.Builder();
        Priority priority = Priority.DEFAULT;
        SchedulerConfig.ConfigValue.Builder priorityBuilder = SchedulerConfig.ConfigValue.builder();
        // DEFAULT: a 30000 ms (30 s) delta and a maximum delay of 86400000 ms (24 h).
        priorityBuilder.setDelta(30000L);
        priorityBuilder.setMaxAllowedDelay(86400000L);
        code.addConfig(priority, priorityBuilder.build());
        priority = Priority.HIGHEST;
        priorityBuilder = SchedulerConfig.ConfigValue.builder();
        // HIGHEST: a 1000 ms (1 s) delta under the same 24 h cap.
        priorityBuilder.setDelta(1000L);
        priorityBuilder.setMaxAllowedDelay(86400000L);
        code.addConfig(priority, priorityBuilder.build());
        priority = Priority.VERY_LOW;
        priorityBuilder = SchedulerConfig.ConfigValue.builder();
        // VERY_LOW: the delta equals the 24 h cap.
        priorityBuilder.setDelta(86400000L);
        priorityBuilder.setMaxAllowedDelay(86400000L);
        // This is the only entry with flags: an unmetered network and an idle device.
        SchedulerConfig.Flag[] constraints = new SchedulerConfig.Flag[]{SchedulerConfig.Flag.NETWORK_UNMETERED, SchedulerConfig.Flag.DEVICE_IDLE};
        priorityBuilder.setFlags(Collections.unmodifiableSet(new HashSet<SchedulerConfig.Flag>(Arrays.asList(constraints))));
        code.addConfig(priority, priorityBuilder.build());
        code.setClock(fixedJobId);
        SchedulerConfig job = code.build();
        // The built config is passed through a not-null check before it is returned.
        MediaSessionCompat.checkNotNull(job, NativeBridge.getString(22713));
        return job;
    }
}
