/*
 * Base for a camera use case that binds to one Session at a time and keeps its configuration,
 * rotation, resolution, viewport and control state. bind records the session as camera and
 * listener, merges the current config with the default builder, realigns the config with the
 * stored rotation and calls onBound last. unbind runs onUnbind first, detaches, and resets
 * resolution, viewport and config to the defaults. activate and deactivate set the state and tell
 * every listener; the lock guards only the camera field and listener additions and removals.
 */
package app.core2;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Size;

import app.core.NativeBridge;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public abstract class UseCase {
    /**
     * Null while unbound; read and written under lock.
     */
    private Session camera;
    private ConfigProvider2<?> currentConfig;
    /**
     * Config passed to the constructor, restored on every unbind.
     */
    private final ConfigProvider2<?> defaultConfig;
    /**
     * Fixed at construction from the config's formatKey or the default builder; mergeConfig
     * inserts it as an optional format option.
     */
    private final int initialRotation;
    private final Object lock = new Object();
    private OptionsConfig cameraControl;
    private Rect viewPortRect;
    private Size resolution;
    private int rotation;
    private final Set<StateListener> listeners;
    private UseCaseState state;

    enum UseCaseState {
        ACTIVE,
        INACTIVE
    }

    public interface Callback {
        void onSuccess();

        void onFailure(String p0);
    }

    public interface StateListener {
        void onAttached(UseCase useCase);

        void onUpdated(UseCase useCase);

        void onInactive(UseCase useCase);

        void onCameraDetached(UseCase useCase);
    }

    public void onUnbind() {
    }

    public void onBound() {
    }

    public abstract ConfigProvider2.ProviderHolder<?, ?, ?> createDefaultBuilder();

    public void onInit() {
    }

    public void reset() {
        // Only runs the onDetached hook.
        onDetached();
    }

    public void onDetached() {
    }

    @SuppressLint("WrongConstant")
    public void bind(Session session) {
        synchronized (this.lock) {
            this.camera = session;
            this.listeners.add(session);
        }
        // Must follow the assignment above, because updateSessionConfig throws while no camera is
        // set.
        updateSessionConfig(this.currentConfig);
        int i = this.rotation;
        int rotation2 = ((StreamConfigurationOptions) this.currentConfig).getMappedFormat(-1);
        // The config is rebuilt when it holds no mapped value (-1) or one that differs from the
        // stored rotation.
        if (rotation2 == -1 || rotation2 != i) {
            if (getCamera() != null) {
                ConfigProvider2.ProviderHolder<?, ?, ?> defaultBuilder = createDefaultBuilder();
                StreamConfigurationOptions streamConfigurationOptions = (StreamConfigurationOptions) defaultBuilder.getProvider();
                int mappedFormat = streamConfigurationOptions.getMappedFormat(-1);
                if (mappedFormat == -1 || mappedFormat != i) {
                    ((StreamConfigurationOptions.Key2) defaultBuilder).forInt(i);
                }
                if (mappedFormat != -1 && i != -1 && mappedFormat != i) {
                    // Swap width and height when the orientation changes by a quarter turn
                    if (Math.abs(MediaSessionCompat.surfaceRotationToDegrees(i) - MediaSessionCompat.surfaceRotationToDegrees(mappedFormat)) % 180 == 90) {
                        Size defaultPreviewSize = streamConfigurationOptions.getLargestSize((Size) null);
                        if (defaultPreviewSize != null) {
                            ((StreamConfigurationOptions.Key2) defaultBuilder).forSize(new Size(defaultPreviewSize.getHeight(), defaultPreviewSize.getWidth()));
                        }
                    }
                }
                updateSessionConfig(defaultBuilder.getProvider());
            }
            // i was read from this.rotation, so the stored rotation keeps its value.
            this.rotation = i;
        }
        // A resolved callback receives onFailure with the bound camera's identifier.
        final Callback callback = this.currentConfig.resolve((Callback) null);
        if (callback != null) {
            callback.onFailure(session.getDefaultConfig().getIdentifier());
        }
        onBound();
    }

    public void unbind(Session session) {
        onUnbind();
        final Callback callback = this.currentConfig.resolve((Callback) null);
        if (callback != null) {
            callback.onSuccess();
        }
        synchronized (this.lock) {
            // Checks that the session being unbound is the bound one; the listener removed is the
            // bound camera.
            MediaSessionCompat.checkState(session == this.camera);
            Session session2 = this.camera;
            this.listeners.remove(session2);
            this.camera = null;
        }
        this.resolution = null;
        this.viewPortRect = null;
        // Returns to the constructor's config, dropping any merge done while bound.
        this.currentConfig = this.defaultConfig;
    }

    /**
     * A null holder returns the given config untouched. Otherwise the holder's mutable options
     * drop lensFacingKey when the config has maxResolutionKey, receive initialRotation under
     * formatKey as an optional option, and then receive every option of the given config with its
     * own priority; the holder's provider is returned.
     */
    public ConfigProvider2<?> mergeConfig(ConfigProvider2<?> configProvider, ConfigProvider2.ProviderHolder<?, ?, ?> providerHolder) {
        if (providerHolder == null) {
            return configProvider;
        }
        OptionsBundle builder = providerHolder.getMutableConfig();
        if (configProvider.containsOption(StreamConfigurationOptions.maxResolutionKey) && ((OptionsBundle) builder).containsOption(StreamConfigurationOptions.lensFacingKey)) {
            ((OptionsBundle) builder).removeOption(StreamConfigurationOptions.lensFacingKey);
        }
        ((OptionsBundle) builder).insertOption(StreamConfigurationOptions.formatKey, Option.Priority.OPTIONAL, Integer.valueOf(this.initialRotation));
        for (Option.Key next : configProvider.listOptions()) {
            ((OptionsBundle) builder).insertOption(next, configProvider.getOptionPriority(next), configProvider.retrieveOption(next));
        }
        return providerHolder.getProvider();
    }

    public UseCase(ConfigProvider2<?> configProvider) {
        this.state = UseCaseState.INACTIVE;
        this.cameraControl = OptionsConfig.defaultConfig();
        this.listeners = new HashSet<>();
        this.defaultConfig = configProvider;
        this.currentConfig = configProvider;
        if (configProvider.containsOption(StreamConfigurationOptions.formatKey)) {
            this.initialRotation = configProvider.retrieveOption(StreamConfigurationOptions.formatKey).intValue();
        } else {
            // In this class getDefaultBuilder returns null, so initialRotation is 0 unless a
            // subclass overrides it or the config carries formatKey; an override runs here, inside
            // the base constructor, before the subclass's own fields are set.
            ConfigProvider2.ProviderHolder<?, ?, ?> defaultBuilder = getDefaultBuilder();
            this.initialRotation = defaultBuilder != null ? defaultBuilder.getProvider().retrieveOption(StreamConfigurationOptions.formatKey, Integer.valueOf(0)).intValue() : 0;
        }
        this.rotation = this.initialRotation;
    }

    public void setViewPortRect(Rect rect) {
        this.viewPortRect = rect;
    }

    public void setCameraControl(OptionsConfig cameraControlInternal) {
        this.cameraControl = cameraControlInternal;
    }

    public abstract Size adjustResolution(Size size);

    public void updateResolution(Size size) {
        // Stores the size as the subclass adjusts it, not the size passed in.
        this.resolution = adjustResolution(size);
    }

    public final void updateSessionConfig(ConfigProvider2<?> configProvider) {
        // With no bound camera this throws IllegalStateException; in this class the builder is
        // null, so the config is stored unmerged.
        if (getCamera() != null) {
            this.currentConfig = mergeConfig(configProvider, getDefaultBuilder());
            return;
        }
        throw new IllegalStateException(NativeBridge.___78(4032));
    }

    public Size getResolution() {
        return this.resolution;
    }

    public Session getCamera() {
        Session cameraInternal;
        synchronized (this.lock) {
            cameraInternal = this.camera;
        }
        return cameraInternal;
    }

    public FrameResultSource getCameraInfo() {
        synchronized (this.lock) {
            if (this.camera == null) {
                // Returns EMPTY while unbound, so callers get a non-null source.
                return FrameResultSource.EMPTY;
            }
            return this.camera.getControl();
        }
    }

    public String getCameraId() {
        Session session = getCamera();
        // Requires a bound camera; the session is read once under lock.
        MediaSessionCompat.checkNotNull(session, NativeBridge.___78(4033) + this);
        return session.getDefaultConfig().getIdentifier();
    }

    public ConfigProvider2.ProviderHolder<?, ?, ?> getDefaultBuilder() {
        return null;
    }

    public int getCaptureRotation() {
        // Capture rotation comes from the current config, not from the rotation field.
        return this.currentConfig.getValue();
    }

    public String getLogTag() {
        return this.currentConfig.rewriteString(DescriptionBuilder.startBuilder(NativeBridge.___78(4034)).append(hashCode()).append(NativeBridge.___78(4035)).toString());
    }

    public int getRelativeRotation(Session cameraInternal) {
        return cameraInternal.getDefaultConfig().resolveInt(this.rotation);
    }

    public OptionsConfig getCameraControlState() {
        return this.cameraControl;
    }

    @SuppressLint("WrongConstant")
    public int getRotation() {
        return this.rotation;
    }

    public ConfigProvider2<?> getCurrentConfig() {
        return this.currentConfig;
    }

    public Rect getViewPortRect() {
        return this.viewPortRect;
    }

    public boolean isCameraId(String str) {
        // Binding is checked first, so getCameraId is reached only when a camera was set.
        if (getCamera() == null) {
            return false;
        }
        return Objects.equals(str, getCameraId());
    }

    public final void activate() {
        this.state = UseCaseState.ACTIVE;
        notifyStateChanged();
    }

    public final void deactivate() {
        this.state = UseCaseState.INACTIVE;
        notifyStateChanged();
    }

    public final void notifyUpdated() {
        // Iterates the listener set without taking the lock.
        for (StateListener onUpdated : this.listeners) {
            onUpdated.onUpdated(this);
        }
    }

    public final void notifyReset() {
        for (StateListener onCameraDetached : this.listeners) {
            onCameraDetached.onCameraDetached(this);
        }
    }

    public final void notifyStateChanged() {
        // Dispatch depends on enum order: ACTIVE is 0 and goes to onAttached, INACTIVE is 1 and
        // goes to onInactive; reordering the constants swaps the callbacks.
        int i = this.state.ordinal();
        if (i == 0) {
            for (StateListener onAttached : this.listeners) {
                onAttached.onAttached(this);
            }
        } else if (i == 1) {
            for (StateListener onInactive : this.listeners) {
                onInactive.onInactive(this);
            }
        }
    }
}
