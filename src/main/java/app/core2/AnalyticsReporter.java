/*
 * Collects latency samples and one-off events per ScanMode, and uploads event messages with client
 * details attached. Each mode is throttled so a report goes out only after more than 30 seconds
 * since its last one. recordSample and sendFromSupplier both check and update lastSentTimes before
 * calling send. send moves the work to a background executor, where populateAndSend fills in
 * package, region, language, locales and two identifiers, then passes the built message to the
 * EventSink. The identifiers come from tasks started in the constructor, with a direct lookup used
 * while a task has not succeeded. Instances are made only through the Firebase component
 * registered in the static block.
 */
package app.core2;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class AnalyticsReporter {

    /**
     * Firebase component descriptor. The container must supply Context, InstallationIdProvider and
     * EventSink, and its factory is the only caller of the private constructor.
     */
    public static final com.google.firebase.components.Component<?> component;
    /**
     * Process-wide list of system locale tags. It is filled on the first populateAndSend under the
     * class lock and reused unchanged afterwards.
     */
    private static List<String> cachedLocales;
    private final Task<String> fallbackIdTask;
    private final InstallationIdProvider identityProvider;
    private final Task<String> instanceIdTask;
    /**
     * Per mode, the elapsedRealtime millis of the last report. A missing entry means the next
     * check reports at once.
     */
    private final Map<ScanMode, Long> lastSentTimes;
    /**
     * Per mode, samples gathered since the last report, grouped by the caller's key. The whole
     * entry is removed after each report, so the next window starts empty.
     */
    private final Map<ScanMode, SampleMultimap<Object, Long>> latencyRecorders;
    private final EventSink uploader;
    private final String packageName;
    private final String region;

    static {
        com.google.firebase.components.Component.Builder builder = com.google.firebase.components.Component.builder(AnalyticsReporter.class);
        builder.add(com.google.firebase.components.Dependency.required(Context.class));
        builder.add(com.google.firebase.components.Dependency.required(InstallationIdProvider.class));
        builder.add(com.google.firebase.components.Dependency.required(EventSink.class));

        builder.factory(container -> new AnalyticsReporter(
                container.get(Context.class),
                container.get(InstallationIdProvider.class),
                container.get(EventSink.class))
        );

        component = builder.build();
    }

    /**
     * Adds one sample and, when the mode is not throttled, turns each key's accumulated samples
     * into one LatencyStats event. Samples keep building up while throttled, so a report covers
     * everything since the previous one. The count passed to the EventBuilder is that key's number
     * of samples.
     */
    public final <K> void recordSample(K key, long nanos, ScanMode eventKey, EventBuilder<K> builder) {
        if (!this.latencyRecorders.containsKey(eventKey)) {
            this.latencyRecorders.put(eventKey, SampleMultimaps.<Object, Long>create());
        }

        SampleMultimap<Object, Long> multimap = this.latencyRecorders.get(eventKey);
        multimap.put(key, nanos);

        long now = SystemClock.elapsedRealtime();
        if (!shouldReport(eventKey, now)) {
            return;
        }

        this.lastSentTimes.put(eventKey, now);

        for (Object k : multimap.keySet()) {
            List<Long> samples = multimap.get(k);
            // The in-place sort is required because percentile indexes into the list by rank.
            Collections.sort(samples);

            LatencyStats.Builder statsBuilder = LatencyStats.newBuilder();

            long sum = 0;
            for (long v : samples) {
                sum += v;
            }
            // Integer division truncates: samples 3 and 4 sum to 7 and give an average of 3.
            long avg = sum / samples.size();
            // This check comes before every setter so that, if the builder's message was already
            // built, it is made mutable again before being changed.
            if (statsBuilder.isBuilt) {
                statsBuilder.ensureMutable();
                statsBuilder.isBuilt = false;
            }
            LatencyStats.setAverage((LatencyStats) statsBuilder.message, avg);

            long p100 = percentile(samples, 100.0);
            if (statsBuilder.isBuilt) {
                statsBuilder.ensureMutable();
                statsBuilder.isBuilt = false;
            }
            LatencyStats.setP100((LatencyStats) statsBuilder.message, p100);

            long p75 = percentile(samples, 75.0);
            if (statsBuilder.isBuilt) {
                statsBuilder.ensureMutable();
                statsBuilder.isBuilt = false;
            }
            LatencyStats.setP75((LatencyStats) statsBuilder.message, p75);

            long p50 = percentile(samples, 50.0);
            if (statsBuilder.isBuilt) {
                statsBuilder.ensureMutable();
                statsBuilder.isBuilt = false;
            }
            LatencyStats.setP50((LatencyStats) statsBuilder.message, p50);

            long p25 = percentile(samples, 25.0);
            if (statsBuilder.isBuilt) {
                statsBuilder.ensureMutable();
                statsBuilder.isBuilt = false;
            }
            LatencyStats.setP25((LatencyStats) statsBuilder.message, p25);

            long p0 = percentile(samples, 0.0);
            if (statsBuilder.isBuilt) {
                statsBuilder.ensureMutable();
                statsBuilder.isBuilt = false;
            }
            LatencyStats.setP0((LatencyStats) statsBuilder.message, p0);

            LatencyStats stats = (LatencyStats) statsBuilder.build();
            RenderConfig.RenderConfigBuilder eventBuilder = builder.build((K) k, multimap.get(k).size(), stats);

            send(eventBuilder, eventKey);
        }

        this.latencyRecorders.remove(eventKey);
    }

    /**
     * Runs on the background executor when reached through send. It keeps only the language from
     * the caller's client info, builds a fresh ClientInfo2 from instance and cached data, stamps
     * the mode and hands the built event to the uploader.
     */
    public final void populateAndSend(RenderConfig.RenderConfigBuilder eventBuilder, ScanMode eventKey) {
        String language = eventBuilder.message.getClientInfo2().getLanguage();
        // Two particular language values are rewritten to a third before upload; any other value
        // passes through unchanged.
        if (NativeBridge.___78(24479).equals(language) || NativeBridge.___78(24480).equals(language)) {
            language = NativeBridge.___78(24481);
        }

        ClientInfo2.ClientInfoBuilder infoBuilder = ClientInfo2.newBuilder();

        if (infoBuilder.isBuilt) {
            infoBuilder.ensureMutable();
            infoBuilder.isBuilt = false;
        }
        ClientInfo2.setPackageName(infoBuilder.message, this.packageName);
        if (infoBuilder.isBuilt) {
            infoBuilder.ensureMutable();
            infoBuilder.isBuilt = false;
        }
        ClientInfo2.setRegion(infoBuilder.message, this.region);
        if (infoBuilder.isBuilt) {
            infoBuilder.ensureMutable();
            infoBuilder.isBuilt = false;
        }
        ClientInfo2.setLanguage(infoBuilder.message, language);

        List<String> locales;
        // Locked on the class because the cache is static and shared by all instances.
        synchronized (AnalyticsReporter.class) {
            if (cachedLocales == null) {
                Configuration config = Resources.getSystem().getConfiguration();
                LocaleListCompat localesList = MediaSessionCompat.getLocales(config);
                cachedLocales = new ArrayList<>(localesList.size());
                for (int i = 0; i < localesList.size(); i++) {
                    cachedLocales.add(LocaleHelper.toLanguageTag(localesList.get(i)));
                }
            }
            locales = cachedLocales;
        }

        if (infoBuilder.isBuilt) {
            infoBuilder.ensureMutable();
            infoBuilder.isBuilt = false;
        }
        ClientInfo2.setLocales(infoBuilder.message, locales);

        String instanceId;
        // isSuccessful is false while the task is still running or if it failed. In that case the
        // value is looked up synchronously here instead of waiting.
        if (instanceIdTask.isSuccessful()) {
            instanceId = instanceIdTask.getResult();
        } else {
            com.google.android.gms.common.internal.LibraryVersion versions = com.google.android.gms.common.internal.LibraryVersion.getInstance();
            instanceId = versions.getVersion(NativeBridge.___78(24482));
        }

        if (infoBuilder.isBuilt) {
            infoBuilder.ensureMutable();
            infoBuilder.isBuilt = false;
        }
        ClientInfo2.setInstanceId(infoBuilder.message, instanceId);

        String fallbackId;
        // Same pattern: a pending or failed task makes this call identityProvider.getId on the
        // current thread.
        if (this.fallbackIdTask.isSuccessful()) {
            fallbackId = this.fallbackIdTask.getResult();
        } else {
            fallbackId = this.identityProvider.getId();
        }

        if (infoBuilder.isBuilt) {
            infoBuilder.ensureMutable();
            infoBuilder.isBuilt = false;
        }
        ClientInfo2.setFallbackId(infoBuilder.message, fallbackId);

        if (eventBuilder.isBuilt) {
            eventBuilder.ensureMutable();
            eventBuilder.isBuilt = false;
        }
        RenderConfig.setScanMode((RenderConfig) eventBuilder.message, eventKey);

        // The client info attached here is built from scratch; only the language was carried over
        // from the caller's version.
        eventBuilder.setClientInfo2(infoBuilder);
        RenderConfig event = (RenderConfig) eventBuilder.build();
        uploader.accept(event);
    }

    /**
     * Starts both identifier lookups as tasks so populateAndSend can use their results without
     * blocking once they finish. packageName and region are read once here.
     */
    private AnalyticsReporter(Context context, InstallationIdProvider identityProvider, EventSink uploader) {
        this.lastSentTimes = new HashMap<>();
        this.latencyRecorders = new HashMap<>();
        this.packageName = context.getPackageName();
        this.region = LocaleHelper.getRegion(context);
        this.identityProvider = identityProvider;
        this.uploader = uploader;

        TaskExecutors executors = TaskExecutors.getInstance();
        this.instanceIdTask = executors.submitTask(() -> {
            com.google.android.gms.common.internal.LibraryVersion versions = com.google.android.gms.common.internal.LibraryVersion.getInstance();
            return versions.getVersion(NativeBridge.___78(24478));
        });

        executors = TaskExecutors.getInstance();
        this.fallbackIdTask = executors.submitTask(identityProvider::getId);
    }

    /**
     * Nearest-rank percentile over an ascending list: index = ceil(percent/100 × size) − 1,
     * floored at 0. Five samples at 50 give ceil(2.5)=3, so index 2, the median. At 0 the index
     * becomes −1 and is clamped to 0. An empty list makes get(0) throw.
     */
    private static long percentile(List<Long> values, double percent) {
        int index = (int) Math.ceil(percent / 100.0 * (double) values.size());
        index--;
        index = Math.max(index, 0);
        return values.get(index);
    }

    /**
     * Reports only when more than 30000 ms have passed. Last 10000 and now 40000 gives 30000,
     * which is not enough; now 40001 passes. It does not update lastSentTimes; callers do that.
     */
    private boolean shouldReport(ScanMode key, long now) {
        Long last = this.lastSentTimes.get(key);
        if (last == null) {
            return true;
        } else {
            long diff = now - this.lastSentTimes.get(key);
            return diff > TimeUnit.SECONDS.toMillis(30);
        }
    }

    /**
     * Returns at once. Enrichment and upload happen on the background executor, not the caller's
     * thread.
     */
    public final void send(RenderConfig.RenderConfigBuilder eventBuilder, ScanMode eventKey) {
        Executor executor = TaskExecutors.getBackgroundExecutor();
        executor.execute(() -> populateAndSend(eventBuilder, eventKey));
    }

    /**
     * The throttle is checked before calling the supplier, so the supplier runs only when an event
     * will actually be sent.
     */
    public final void sendFromSupplier(EventSupplier supplier, ScanMode eventKey) {
        long now = SystemClock.elapsedRealtime();

        if (!shouldReport(eventKey, now)) {
            return;
        }

        this.lastSentTimes.put(eventKey, now);

        RenderConfig.RenderConfigBuilder eventBuilder = supplier.get();
        send(eventBuilder, eventKey);
    }

    public interface EventBuilder<K> {
        RenderConfig.RenderConfigBuilder build(K key, int count, LatencyStats stats);
    }

    public interface EventSupplier {
        RenderConfig.RenderConfigBuilder get();
    }

    public interface EventSink {
        void accept(RenderConfig event);
    }
}
