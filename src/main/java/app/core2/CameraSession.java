package app.core2;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * One camera of the device: opened while use cases are attached and closed when none are, within the
 * open-camera limit of its {@link SessionCache}. All state changes run in order on its executor.
 */
public final class CameraSession implements Session {
    private final CameraEnumerator enumerator;
    private final String cameraId;
    private final SessionCache registry;
    private final Executor executor;
    private final Details details = new Details();
    private final SessionConfig sessionConfig = new SessionConfig(0,
            Collections.<OutputConfigCompat.OutputConfig>emptyList(), new SyncCaptureSession.StateCallback() { });
    /**
     * A set ordered by insertion: attaching a use case twice keeps one entry, in attach order.
     */
    private final Set<UseCase> attachedUseCases = new LinkedHashSet<>();
    /**
     * Every release call that is still waiting for the device to close; finishRelease completes
     * them all together.
     */
    private final List<CompleterFutures.Completer<Void>> releaseCompleters = new ArrayList<>();
    /**
     * Volatile because getStateObservable reads it from any thread; after construction it is
     * written only through setState.
     */
    private volatile State state = State.CLOSED;
    private CameraDevice device;
    /** Set when the device failed; its close then does not reopen it until use cases are attached again. */
    private boolean deviceFailed;

    private final CameraDevice.StateCallback deviceCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            device = camera;
            // Goes to OPEN only if still opening with use cases attached; otherwise the new device
            // is closed at once, and onClosed finishes the close or the release.
            if (state == State.OPENING && !attachedUseCases.isEmpty()) {
                setState(State.OPEN);
            } else {
                // Closed or released while opening, or every use case left meanwhile.
                if (state == State.OPENING) {
                    setState(State.CLOSING);
                }
                camera.close();
            }
        }

        @Override
        public void onClosed(CameraDevice camera) {
            // Only the device held is cleared, so a late close of an earlier device does not drop
            // the current one.
            if (device == camera) {
                device = null;
            }
            finishClose();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // The failure flag stops finishClose from reopening straight away; closing the device
            // leads to onClosed.
            deviceFailed = true;
            camera.close();
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            deviceFailed = true;
            camera.close();
        }
    };

    /** The handler is the one the enumerator already delivers the platform's callbacks on. */
    public CameraSession(CameraEnumerator enumerator, String cameraId, SessionCache registry, Executor executor,
                         Handler handler) {
        this.enumerator = enumerator;
        this.cameraId = cameraId;
        this.registry = registry;
        // Tasks run one at a time in submit order, which the state machine below depends on.
        this.executor = new SequentialExecutor(executor);
        // Called when the registry has room to open again; only a camera still waiting in
        // PENDING_OPEN tries.
        registry.register(this, this.executor, () -> {
            if (state == State.PENDING_OPEN) {
                openCamera();
            }
        });
    }

    @Override
    public void attachUseCases(Collection<UseCase> collection) {
        // Copied before queuing, so later changes to the caller's collection do not change what is
        // attached.
        final List<UseCase> useCases = new ArrayList<>(collection);
        executor.execute(() -> {
            attachedUseCases.addAll(useCases);
            openCamera();
        });
    }

    @Override
    public void detachUseCases(Collection<UseCase> collection) {
        final List<UseCase> useCases = new ArrayList<>(collection);
        executor.execute(() -> {
            attachedUseCases.removeAll(useCases);
            // The camera closes only when the last use case leaves.
            if (attachedUseCases.isEmpty()) {
                closeCamera();
            }
        });
    }

    // This camera runs no capture session of its own, so a use case's activity, updates and resets
    // change nothing here; attaching and detaching open and close it.
    @Override
    public void onAttached(UseCase useCase) {
    }

    @Override
    public void onUpdated(UseCase useCase) {
    }

    @Override
    public void onInactive(UseCase useCase) {
    }

    @Override
    public void onCameraDetached(UseCase useCase) {
    }

    /** The configuration a capture session of this camera starts from: a regular session with no outputs yet. */
    @Override
    public SessionConfig getConfig() {
        return sessionConfig;
    }

    /** No capture session runs here, so there are no results to read and no zoom or metering to set. */
    @Override
    public FrameResultSource getControl() {
        return FrameResultSource.EMPTY;
    }

    @Override
    public ListenableValue getDefaultConfig() {
        return details;
    }

    @Override
    public StateObservable<State> getStateObservable() {
        // Each call gives the state at that moment as an already completed future; no change is
        // pushed to callers.
        return () -> Futures.immediateFuture(state);
    }

    /** Closes the camera for good; the future completes once the device has closed. */
    @Override
    public ExecutableFuture<Void> release() {
        return CompleterFutures.create(completer -> {
            // Queued on the executor so the release is ordered after any pending attach and
            // detach.
            executor.execute(() -> startRelease(completer));
            return "Release[camera=" + cameraId + "]";
        });
    }

    private void setState(State newState) {
        state = newState;
        // Every transition is reported to the registry, which keeps the open-camera limit.
        registry.markState(this, newState);
    }

    private void openCamera() {
        if (attachedUseCases.isEmpty() || (state != State.CLOSED && state != State.PENDING_OPEN)) {
            // Already open or on its way; a camera that is closing reopens from finishClose.
            return;
        }
        // Over the open limit: wait in PENDING_OPEN until the registry's callback retries.
        if (!registry.tryOpen(this)) {
            setState(State.PENDING_OPEN);
            return;
        }
        setState(State.OPENING);
        try {
            enumerator.openCamera(cameraId, executor, deviceCallback);
        } catch (CameraAccessError | RuntimeException e) {
            // A failed open goes back to CLOSED with the use cases still attached; no device
            // callback follows.
            setState(State.CLOSED);
        }
    }

    private void closeCamera() {
        switch (state) {
            case PENDING_OPEN:
                // Never opened, so there is no device to close.
                setState(State.CLOSED);
                break;
            case OPENING:
                // onOpened closes the device.
                setState(State.CLOSING);
                break;
            case OPEN:
                setState(State.CLOSING);
                // device is set here, because onOpened stores it before moving to OPEN.
                device.close();
                break;
            default:
                break;
        }
    }

    private void finishClose() {
        // A release that began while the device was open or closing ends here, once it is closed.
        if (state == State.RELEASING) {
            finishRelease();
            return;
        }
        setState(State.CLOSED);
        // Use cases attached while the camera was closing open it again, unless the device failed.
        if (!deviceFailed) {
            openCamera();
        }
        // Cleared in either case, so the next close reopens normally.
        deviceFailed = false;
    }

    private void startRelease(CompleterFutures.Completer<Void> completer) {
        // A release after the first has finished completes at once.
        if (state == State.RELEASED) {
            completer.set(null);
            return;
        }
        releaseCompleters.add(completer);
        // Already releasing: this completer waits for the same close.
        if (state == State.RELEASING) {
            return;
        }
        State previous = state;
        // After release the camera never reopens, because openCamera acts only from CLOSED or
        // PENDING_OPEN.
        attachedUseCases.clear();
        // With a device open or on its way, wait for onClosed; in OPENING and CLOSING the close is
        // already handled by onOpened or under way.
        if (previous == State.OPEN || previous == State.OPENING || previous == State.CLOSING) {
            setState(State.RELEASING);
            if (previous == State.OPEN) {
                device.close();
            }
        } else {
            // No device exists, so the release completes at once.
            finishRelease();
        }
    }

    private void finishRelease() {
        setState(State.RELEASED);
        for (CompleterFutures.Completer<Void> completer : releaseCompleters) {
            completer.set(null);
        }
        releaseCompleters.clear();
    }

    /** What this camera is: its id, lens facing, sensor orientation and the capture listeners registered on it. */
    private final class Details implements ListenableValue {
        private final Map<EventListener, Executor> listeners = new LinkedHashMap<>();

        @Override
        public Integer getPriority() {
            // The LENS_FACING constant, or null when the characteristics cannot be read.
            CameraCharacteristics characteristics = characteristics();
            return characteristics == null ? null : characteristics.get(CameraCharacteristics.LENS_FACING);
        }

        /** The implementation type: camera2, or camera2 on a legacy device. */
        @Override
        public String getName() {
            CameraCharacteristics characteristics = characteristics();
            Integer level = characteristics == null ? null
                    : characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
            return level != null && level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
                    ? "androidx.camera.camera2.legacy" : "androidx.camera.camera2";
        }

        @Override
        public String getIdentifier() {
            return cameraId;
        }

        /** Degrees an image from the sensor must turn to stand upright for a display at the given surface rotation. */
        @Override
        public int resolveInt(int relativeRotation) {
            CameraCharacteristics characteristics = characteristics();
            Integer sensor = characteristics == null ? null : characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            int sensorDegrees = sensor == null ? 0 : sensor;
            int displayDegrees = MediaSessionCompat.surfaceRotationToDegrees(relativeRotation);
            Integer facing = getPriority();
            boolean backFacing = facing != null && facing == CameraCharacteristics.LENS_FACING_BACK;
            // Back camera: (sensor − display + 360) % 360, e.g. sensor 90 and display 270 give
            // 180. Front or unknown facing: (sensor + display) % 360, e.g. 270 and 90 give 0.
            return backFacing ? (sensorDegrees - displayDegrees + 360) % 360 : (sensorDegrees + displayDegrees) % 360;
        }

        @Override
        public void addListener(Executor executor, EventListener listener) {
            // The lock lets listeners be added and removed from any thread; adding a listener
            // again replaces its executor.
            synchronized (listeners) {
                listeners.put(listener, executor);
            }
        }

        @Override
        public void removeListener(EventListener listener) {
            synchronized (listeners) {
                listeners.remove(listener);
            }
        }

        private CameraCharacteristics characteristics() {
            try {
                return enumerator.getCameraCharacteristics(cameraId);
            } catch (CameraAccessError e) {
                // Read failures become null, which each caller above treats as unknown.
                return null;
            }
        }
    }
}
