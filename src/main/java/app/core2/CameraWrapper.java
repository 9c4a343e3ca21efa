package app.core2;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.CamcorderProfile;
import android.util.Size;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One camera's stream combinations: the output kinds and size classes it can run together (the
 * guaranteed tables of its hardware level), and the sizes suggested for use cases on it.
 */
public final class CameraWrapper {

    /** The sizes that bound the VGA, preview and record size classes. */
    public static final class SizeDefinition {
        private final Size analysisSize;
        private final Size previewSize;
        private final Size recordSize;

        SizeDefinition(Size analysisSize, Size previewSize, Size recordSize) {
            this.analysisSize = analysisSize;
            this.previewSize = previewSize;
            this.recordSize = recordSize;
        }

        public Size getAnalysisSize() {
            return analysisSize;
        }

        public Size getPreviewSize() {
            return previewSize;
        }

        public Size getRecordSize() {
            return recordSize;
        }
    }

    /**
     * VGA bounds the smallest size class; MAX_PREVIEW caps the preview class at 1920x1080.
     */
    private static final Size VGA = new Size(640, 480);
    private static final Size MAX_PREVIEW = new Size(1920, 1080);

    private final String cameraId;
    private final StreamConfigurationMap streamMap;
    private final List<List<OutputConfig>> combinations;
    private final SizeDefinition sizeDefinition;

    public CameraWrapper(Context context, String cameraId, CameraProfileChecker profileChecker) throws CameraAccessError {
        this.cameraId = cameraId;
        CameraCharacteristics characteristics =
                CameraEnumerator.from(context, MainThreadHandler.getMainHandler()).getCameraCharacteristics(cameraId);
        // May be null; then every format offers no sizes.
        this.streamMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Integer level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // An unreported hardware level is treated as LEGACY, which has the fewest combinations.
        this.combinations = combinationsFor(level == null ? CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY : level);
        this.sizeDefinition = new SizeDefinition(VGA, previewSize(context), recordSize(cameraId, profileChecker));
    }

    public SizeDefinition getSizeDefinition() {
        return sizeDefinition;
    }

    /** The output kind of an image format and the size class of a size on this camera. */
    public OutputConfig toOutputConfig(int imageFormat, Size size) {
        // Formats other than YUV_420_888, JPEG and RAW_SENSOR, including PRIVATE, count as PRIV.
        OutputConfig.First kind;
        if (imageFormat == ImageFormat.YUV_420_888) {
            kind = OutputConfig.First.YUV;
        } else if (imageFormat == ImageFormat.JPEG) {
            kind = OutputConfig.First.JPEG;
        } else if (imageFormat == ImageFormat.RAW_SENSOR) {
            kind = OutputConfig.First.RAW;
        } else {
            kind = OutputConfig.First.PRIV;
        }
        // Classes go by area alone, and a size equal to a bound falls in that bound's class. E.g.
        // with a 1920x1080 preview bound, 1280x720 (921,600) is PREVIEW and 640x480 (307,200) is
        // VGA.
        long area = (long) size.getWidth() * size.getHeight();
        OutputConfig.Second sizeClass;
        if (area <= area(sizeDefinition.getAnalysisSize())) {
            sizeClass = OutputConfig.Second.VGA;
        } else if (area <= area(sizeDefinition.getPreviewSize())) {
            sizeClass = OutputConfig.Second.PREVIEW;
        } else if (area <= area(sizeDefinition.getRecordSize())) {
            sizeClass = OutputConfig.Second.RECORD;
        } else {
            sizeClass = OutputConfig.Second.MAXIMUM;
        }
        return OutputConfig.create(kind, sizeClass);
    }

    /** Whether the streams can run together: some guaranteed combination holds each of them. */
    public boolean supports(List<OutputConfig> configs) {
        // A null entry cannot match any slot, so the set is refused outright.
        if (configs.contains(null)) {
            return false;
        }
        for (List<OutputConfig> combination : combinations) {
            // Each combination gets fresh slot marks; any single match is enough.
            if (fits(configs, 0, combination, new boolean[combination.size()])) {
                return true;
            }
        }
        return false;
    }

    /**
     * A size for each target (a use case's config, whose value is its image format): the largest that its format offers, no larger than the preview size
     * except for still pictures, that keeps the whole set of streams supported.
     */
    public <T extends IntSpec> Map<T, Size> getSuggestedResolutions(List<OutputConfig> fixedConfigs,
                                                                    List<T> targets) {
        Map<T, Size> result = new HashMap<>();
        List<OutputConfig> chosen = new ArrayList<>(fixedConfigs);
        for (T target : targets) {
            int format = target.getValue();
            Size pick = null;
            // Sizes come largest first, so the first one that fits is the largest allowed.
            for (Size size : sizesFor(format)) {
                // Every format but JPEG is capped at the preview bound; JPEG may use its full
                // size.
                if (format != ImageFormat.JPEG && area(size) > area(sizeDefinition.getPreviewSize())) {
                    continue;
                }
                // The candidate is tested with the streams already chosen, then removed, so the
                // next candidate is tested on its own.
                chosen.add(toOutputConfig(format, size));
                boolean ok = supports(chosen);
                chosen.remove(chosen.size() - 1);
                if (ok) {
                    pick = size;
                    break;
                }
            }
            // Also thrown when the camera offers no sizes at all for the format.
            if (pick == null) {
                throw new IllegalArgumentException("No supported size for format " + format + " on camera " + cameraId);
            }
            // Kept so later targets must fit alongside it; earlier choices are never revisited, so
            // the order of the targets matters.
            chosen.add(toOutputConfig(format, pick));
            result.put(target, pick);
        }
        return result;
    }

    private List<Size> sizesFor(int format) {
        Size[] sizes = null;
        if (streamMap != null) {
            // PRIVATE sizes are taken from the SurfaceTexture outputs.
            sizes = format == ImageFormat.PRIVATE ? streamMap.getOutputSizes(SurfaceTexture.class) : streamMap.getOutputSizes(format);
        }
        if (sizes == null) {
            return Collections.emptyList();
        }
        List<Size> list = new ArrayList<>(Arrays.asList(sizes));
        // Descending by area; the sort is stable, so sizes with equal areas keep the platform's
        // order.
        Collections.sort(list, (a, b) -> Long.compare(area(b), area(a)));
        return list;
    }

    /**
     * Backtracking match: each config takes an unused slot of its kind whose class is at least as
     * large, and a failed branch frees its slot. This relies on Second's ordinals running from
     * smallest class to largest. E.g. [PRIV VGA, PRIV RECORD] against [PRIV RECORD, PRIV PREVIEW]:
     * VGA first takes RECORD, so RECORD cannot fit; on retry VGA takes PREVIEW and RECORD takes
     * RECORD.
     */
    private static boolean fits(List<OutputConfig> configs, int index, List<OutputConfig> combination, boolean[] used) {
        if (index == configs.size()) {
            return true;
        }
        OutputConfig config = configs.get(index);
        for (int i = 0; i < combination.size(); i++) {
            OutputConfig slot = combination.get(i);
            if (!used[i] && slot.getFirst() == config.getFirst()
                    && config.getSecond().ordinal() <= slot.getSecond().ordinal()) {
                used[i] = true;
                if (fits(configs, index + 1, combination, used)) {
                    return true;
                }
                used[i] = false;
            }
        }
        return false;
    }

    private static long area(Size size) {
        return (long) size.getWidth() * size.getHeight();
    }

    /**
     * The display size, turned landscape and capped by area at 1920x1080; a zero area or a missing
     * window service gives 1920x1080. E.g. a 1080x2400 display becomes 2400x1080, whose area of
     * 2,592,000 is over the cap, so the result is 1920x1080.
     */
    private static Size previewSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return MAX_PREVIEW;
        }
        Point display = new Point();
        windowManager.getDefaultDisplay().getRealSize(display);
        Size displaySize = new Size(Math.max(display.x, display.y), Math.min(display.x, display.y));
        return area(displaySize) > 0 && area(displaySize) < area(MAX_PREVIEW) ? displaySize : MAX_PREVIEW;
    }

    private static Size recordSize(String cameraId, CameraProfileChecker profileChecker) {
        int id;
        try {
            // A non-numeric id cannot be checked for profiles and gets VGA.
            id = Integer.parseInt(cameraId);
        } catch (NumberFormatException e) {
            return VGA;
        }
        int[] qualities = {CamcorderProfile.QUALITY_2160P, CamcorderProfile.QUALITY_1080P,
                CamcorderProfile.QUALITY_720P, CamcorderProfile.QUALITY_480P};
        // Paired by index with qualities.
        Size[] sizes = {new Size(3840, 2160), new Size(1920, 1080), new Size(1280, 720), new Size(720, 480)};
        // Highest quality first; the first profile found decides, and no profile at all gives VGA.
        for (int i = 0; i < qualities.length; i++) {
            if (profileChecker.hasProfile(id, qualities[i])) {
                return sizes[i];
            }
        }
        return VGA;
    }

    private static List<OutputConfig> of(Object... kindsAndClasses) {
        List<OutputConfig> list = new ArrayList<>();
        // Arguments alternate between kind and size class; an odd count fails with an index error,
        // and a wrong type fails with a cast error.
        for (int i = 0; i < kindsAndClasses.length; i += 2) {
            list.add(OutputConfig.create((OutputConfig.First) kindsAndClasses[i], (OutputConfig.Second) kindsAndClasses[i + 1]));
        }
        return list;
    }

    /** The stream combinations that camera2 guarantees at a hardware level. */
    private static List<List<OutputConfig>> combinationsFor(int level) {
        OutputConfig.First priv = OutputConfig.First.PRIV;
        OutputConfig.First yuv = OutputConfig.First.YUV;
        OutputConfig.First jpeg = OutputConfig.First.JPEG;
        OutputConfig.Second vga = OutputConfig.Second.VGA;
        OutputConfig.Second preview = OutputConfig.Second.PREVIEW;
        OutputConfig.Second record = OutputConfig.Second.RECORD;
        OutputConfig.Second max = OutputConfig.Second.MAXIMUM;
        List<List<OutputConfig>> list = new ArrayList<>();
        // LEGACY
        list.add(of(priv, max));
        list.add(of(jpeg, max));
        list.add(of(yuv, max));
        list.add(of(priv, preview, jpeg, max));
        list.add(of(yuv, preview, jpeg, max));
        list.add(of(priv, preview, priv, preview));
        list.add(of(priv, preview, yuv, preview));
        list.add(of(priv, preview, yuv, preview, jpeg, max));
        // Each level adds to the combinations of the levels below it; LEGACY stops here.
        if (level == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
            return list;
        }
        // LIMITED
        list.add(of(priv, preview, priv, record));
        list.add(of(priv, preview, yuv, record));
        list.add(of(yuv, preview, yuv, record));
        list.add(of(priv, preview, priv, record, jpeg, record));
        list.add(of(priv, preview, yuv, record, jpeg, record));
        list.add(of(yuv, preview, yuv, preview, jpeg, max));
        // EXTERNAL gets the LIMITED combinations.
        if (level == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED
                || level == CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL) {
            return list;
        }
        // FULL and above
        list.add(of(priv, preview, priv, max));
        list.add(of(priv, preview, yuv, max));
        list.add(of(yuv, preview, yuv, max));
        list.add(of(priv, preview, priv, preview, jpeg, max));
        list.add(of(yuv, vga, priv, preview, yuv, max));
        list.add(of(yuv, vga, yuv, preview, yuv, max));
        return list;
    }
}
