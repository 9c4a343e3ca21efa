/*
 * Counts successful recognitions and periodically uploads a usage report on a background worker.
 * onAppStart must run first, since it creates the UsageStore that every other path reads. Both
 * callbacks end in reportIfDue, which uploads only once the period has passed since the last
 * report and at least one recognition is recorded. An AtomicBoolean keeps at most one upload in
 * flight.
 */
package app.core2;

import android.content.Context;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.recognition.RightsManager;
import com.microblink.settings.NativeLibraryInfo;

import app.core.NativeBridge;

import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LicenseChecker implements LicenseCallback {
    /**
     * True from the moment an upload task is claimed until that task finishes.
     */
    private final AtomicBoolean inProgress;
    /**
     * Report interval: the day count from RightsManager.e converted to milliseconds, so 7 days
     * gives 604800000.
     */
    private final long periodMillis;
    private com.microblink.util.h worker;
    private UsageStore store;

    public LicenseChecker(byte marker) {
        inProgress = new AtomicBoolean(false);
        long days = RightsManager.e();
        periodMillis = TimeUnit.DAYS.toMillis(days);
        worker = new com.microblink.util.h(NativeBridge.decode(9187));
        // The worker runs from construction onward, before any store exists; it only receives
        // tasks later queued by reportIfDue.
        worker.start();
    }

    @Override
    public final void onAppStart(final Context context) {
        store = new UsageStore(context);
        reportIfDue(context);
    }

    @Override
    public final void onRecognition(final Context context, com.microblink.entities.recognizers.b bundle) {
        boolean containsValidRecognizer = false;
        for (Recognizer<Recognizer.Result> recognizer : bundle.m()) {
            // Recognizers for which m() is true are skipped. A single recognizer whose result
            // state is Valid is enough to count this pass.
            if (recognizer.m()) {
                continue;
            }
            if (recognizer.f().k() == Recognizer.Result.a.Valid) {
                containsValidRecognizer = true;
                break;
            }
        }

        if (containsValidRecognizer) {
            store.recordRecognition(inProgress.get());
            reportIfDue(context);
        }
    }

    private void reportIfDue(final Context context) {
        final long lastSuccessfulReportTimestamp = store.getLastReportTime();
        long timestampDiff = System.currentTimeMillis() - lastSuccessfulReportTimestamp;
        final long lastReportNumberOfSuccessfulRecognitions = store.getRecognitionCount();

        // Example: with a 7-day period, a report last sent 3 days ago returns here, and so does a
        // count of zero even after 10 days.
        if (timestampDiff < periodMillis || lastReportNumberOfSuccessfulRecognitions == 0) {
            // if not more time has passed than currently set period or if there was no successful
            // recognition in last period, then don't upload
            return;
        }

        // getAndSet checks and claims the flag in one atomic step, so two threads that both pass
        // the time test cannot both queue an upload.
        if (inProgress.getAndSet(true)) {
            return;
        }

        this.worker.a(new Runnable() {
            @Override
            public void run() {
                try {
                    UsageReport report = new UsageReport(NativeLibraryInfo.b(),
                            store.getClientId(),
                            store.getRecognitionCount(),
                            RightsManager.a(),
                            RightsManager.d(),
                            context.getPackageName());

                    UsageClient client = UsageClient.create(NativeBridge.decode(5134));
                    client.prepare();
                    final TreeMap<String, String> params = new TreeMap<>();
                    params.put(NativeBridge.decode(5135), report.libraryVersion);
                    params.put(NativeBridge.decode(5136), report.clientId);
                    params.put(NativeBridge.decode(5137), report.licenseId);
                    params.put(NativeBridge.decode(5138), report.licensee);
                    params.put(NativeBridge.decode(5139), report.packageName);
                    params.put(NativeBridge.decode(5140), String.valueOf(report.recognitionCount));
                    params.put(NativeBridge.decode(5141), report.platform);
                    params.put(NativeBridge.decode(5142), report.osVersion);
                    params.put(NativeBridge.decode(5143), report.deviceModel);
                    params.put(NativeBridge.decode(5144), NativeBridge.decode(5145));
                    client.setParams(params);
                    final UsageUploader uploader = new UsageUploader(client.build());
                    // The store is only told on success, so after a failure the next reportIfDue
                    // call can try again.
                    if (uploader.upload()) {
                        store.onReportSent();
                    }
                } catch (Exception ignored) {
                }

                // Reached after success or after any caught Exception, so a failed upload does not
                // leave the flag set.
                inProgress.set(false);
            }
        });
    }

    /**
     * Lazy holder: the single instance and its worker thread are created only on first access to
     * INSTANCE.
     */
    static final class InstanceHolder {
        public static final LicenseChecker INSTANCE = new LicenseChecker((byte) 0);
    }
}
