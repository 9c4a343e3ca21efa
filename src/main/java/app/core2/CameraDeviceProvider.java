/*
 * Builds one CameraWrapper for each camera id the CameraEnumerator reports, keyed by id, and
 * answers size and output-config questions by looking up that wrapper. getSuggestedSizes first
 * turns each target into an OutputConfig, appends it to the fixed configs and checks that the
 * camera supports the combined list. Only then does it ask the wrapper for resolutions. Every
 * wrapper shares the single profile checker created in the constructor.
 */
package app.core2;

import android.content.Context;
import android.media.CamcorderProfile;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Size;

import app.core.___9;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CameraDeviceProvider implements ContextFactoryProvider {

    private final CameraProfileChecker profileChecker;
    private final Map<String, CameraWrapper> cameras;

    public CameraDeviceProvider(Context context) throws CameraSetupException {
        // CamcorderProfile.hasProfile is used as the profile checker and handed to every
        // CameraWrapper built below.
        CameraProfileChecker checker = CamcorderProfile::hasProfile;
        this.cameras = new HashMap<>();
        this.profileChecker = checker;

        if (context == null) {
            throw new NullPointerException();
        }
        // The enumerator is created with the main-thread handler from MainThreadHandler.
        CameraEnumerator enumerator = CameraEnumerator.from(context, MainThreadHandler.getMainHandler());
        try {
            for (String id : enumerator.getCameraIds()) {
                // A duplicate id from the enumerator would replace the earlier wrapper, since the
                // map holds one wrapper per id.
                cameras.put(id, new CameraWrapper(context, id, this.profileChecker));
            }
        } catch (CameraAccessError e) {
            // Camera access failures during enumeration are rethrown as the CameraSetupException
            // built by MediaSessionCompat.
            throw MediaSessionCompat.newCameraSetupException(e);
        }
    }

    public Map<ConfigProvider2<?>, Size> getSuggestedSizes(String cameraId,
                                                           List<OutputConfig> fixedConfigs,
                                                           List<ConfigProvider2<?>> targets) {
        // An empty target list fails this argument check before any other work is done.
        MediaSessionCompat.checkArgument(!targets.isEmpty(), ___9.___78(29381));

        // Working on a copy keeps the caller's fixedConfigs list unchanged while target configs
        // are appended.
        List<OutputConfig> suggestedSurfaces = new ArrayList<>(fixedConfigs);

        for (ConfigProvider2<?> target : targets) {
            int outputClass = target.getValue();
            // Every target is converted with the same 640x480 size; for an unknown camera id a
            // null entry is appended, and the method then throws below.
            Size defaultSize = new Size(640, 480);
            suggestedSurfaces.add(cameras.get(cameraId) != null ? cameras.get(cameraId)
                    .toOutputConfig(outputClass, defaultSize) : null);
        }

        CameraWrapper camera = cameras.get(cameraId);
        if (camera == null) {
            throw new IllegalArgumentException(StringBuilderFactory.concat(___9.___78(29385), cameraId));
        }
        // The supports check covers the fixed configs plus one config per target, so the request
        // fails when the combination is unsupported, even if each single config would pass.
        if (!camera.supports(suggestedSurfaces)) {
            throw new IllegalArgumentException(___9.___78(29382) + cameraId + ___9.___78(29383) + fixedConfigs
                    + ___9.___78(29384) + targets);
        }

        // The resolutions are computed from the original fixedConfigs and targets, not from the
        // combined list used for the check.
        return camera.getSuggestedResolutions(fixedConfigs, targets);
    }

    public Size getDefaultSize() {
        // With no cameras, 1920x1080 is returned; otherwise the preview size of whichever id the
        // HashMap iterates first is used, and that id is not fixed by insertion order.
        Size size = DEFAULT_SIZE;
        if (!cameras.isEmpty()) {
            String firstId = (String) cameras.keySet().toArray()[0];
            size = cameras.get(firstId).getSizeDefinition().getPreviewSize();
        }
        return size;
    }

    public OutputConfig createOutputConfig(String cameraId, int configClass, Size target) {
        CameraWrapper camera = cameras.get(cameraId);
        // An unknown camera id gives null rather than an exception.
        return camera != null ? camera.toOutputConfig(configClass, target) : null;
    }

    private static final Size DEFAULT_SIZE = new Size(1920, 1080);
}
