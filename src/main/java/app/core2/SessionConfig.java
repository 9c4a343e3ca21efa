package app.core2;

import android.hardware.camera2.CaptureRequest;

import java.util.Collections;
import java.util.List;

/** What a capture session is created from: its type, outputs, state callback and session parameters. */
public final class SessionConfig {
    private final int sessionType;
    private final List<OutputConfigCompat.OutputConfig> outputConfigs;
    private final SyncCaptureSession.StateCallback stateCallback;
    /**
     * Not final and null until setSessionRequest is called, so it may change after the config is
     * handed out.
     */
    private CaptureRequest sessionRequest;

    public SessionConfig(int sessionType, List<OutputConfigCompat.OutputConfig> outputConfigs,
                         SyncCaptureSession.StateCallback stateCallback) {
        this.sessionType = sessionType;
        // A read-only view, not a copy: changes the caller makes to the passed list still show
        // here.
        this.outputConfigs = Collections.unmodifiableList(outputConfigs);
        this.stateCallback = stateCallback;
    }

    public int getSessionType() {
        return sessionType;
    }

    public List<OutputConfigCompat.OutputConfig> getOutputConfigs() {
        return outputConfigs;
    }

    public SyncCaptureSession.StateCallback getStateCallback() {
        return stateCallback;
    }

    /** The request whose options are passed as session parameters, or null. */
    public CaptureRequest getSessionRequest() {
        return sessionRequest;
    }

    public void setSessionRequest(CaptureRequest sessionRequest) {
        this.sessionRequest = sessionRequest;
    }
}
