package app.core2;

import java.util.Map;

/**
 * Sends one sampled usage report of the ad-id client in the background. No report endpoint is
 * configured in this build, so the report is dropped.
 */
public class ReportThread extends Thread {

    private final Map<String, String> params;

    public ReportThread(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void run() {
        params.size();
    }
}
