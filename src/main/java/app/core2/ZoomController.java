/*
 * Turns a zoom value and metering rectangles in [-1000, 1000] coordinates into camera2 crop, AF,
 * AE and AWB region settings for a capture request. configure must run first to read the active
 * array, the region limit for each mode and the maximum digital zoom. applyZoom then computes a
 * centered crop and stores it, and applyMeteringRegions maps regions into that crop. Until
 * applyZoom has run, metering requests are ignored. The last applied metering array is kept for
 * getMeteringRegions.
 */
package app.core2;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;

import app.core.NativeBridge;

@TargetApi(21)
public final class ZoomController {
    /**
     * Crop from the latest applyZoom; mapToSensor and the metering defaults both depend on it.
     */
    private Rect zoomRegion = null;
    private Rect sensorArray = null;
    private float maxZoom = 0;
    private Rect[] meteringRegions = null;
    private int maxAfRegions = 0;
    private int maxAeRegions = 0;
    private int maxAwbRegions = 0;
    private com.microblink.hardware.a host;

    public ZoomController(com.microblink.hardware.a host) {
        this.host = host;
    }

    /**
     * Maps into the current crop, not the whole sensor. Example: with crop (1000, 750, 3000,
     * 2250), a horizontal -1000 maps to 1000, 1000 maps to 3000, and 0 maps to the centre, 2000.
     */
    private Rect mapToSensor(Rect region) {
        // map from [-1000, 1000] to [0, 1]
        float left = (region.left + 1000) / 2000.f;
        float right = (region.right + 1000) / 2000.f;
        float top = (region.top + 1000) / 2000.f;
        float bottom = (region.bottom + 1000) / 2000.f;

        int privLeft = Math.round(left * zoomRegion.width()) + zoomRegion.left;
        int privRight = Math.round(right * zoomRegion.width()) + zoomRegion.left;
        int privTop = Math.round(top * zoomRegion.height()) + zoomRegion.top;
        int privBottom = Math.round(bottom * zoomRegion.height()) + zoomRegion.top;

        return new Rect(privLeft, privTop, privRight, privBottom);
    }

    public final void configure(CameraCharacteristics cameraCharacteristics) {
        sensorArray = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if (sensorArray == null) {
            throw new RuntimeException(NativeBridge.getString(17307));
        }
        int sensorWidth = sensorArray.width();
        int sensorHeight = sensorArray.height();

        Integer afCount = cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
        Integer aeCount = cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
        Integer awbCount = cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);

        // All three limits must be reported; a limit of zero is allowed and turns that metering
        // mode off.
        if (afCount == null || aeCount == null || awbCount == null) {
            throw new RuntimeException(NativeBridge.getString(17306));
        }

        maxAfRegions = afCount;
        maxAeRegions = aeCount;
        maxAwbRegions = awbCount;

        Float maxDigitalZoom = cameraCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (maxDigitalZoom == null) {
            throw new RuntimeException(NativeBridge.getString(17305));
        }

        maxZoom = maxDigitalZoom;
    }

    public final void applyZoom(CaptureRequest.Builder builder, float zoom) {
        // The value from host.q replaces the argument, and the clamping applies to that result.
        zoom = host.q(zoom);
        // clamp zoom inside [0.0, 1.0]
        if (zoom < 0f) {
            zoom = 0f;
        }

        if (zoom > 1f) {
            zoom = 1f;
        }

        // The result acts as a magnification: each half-size of the crop is the sensor size
        // divided by twice this value.
        float linearZoom = StringBuilderFactory.interpolate(maxZoom, 1f, zoom, 1f);

        // Example: a 4000×3000 array at factor 2 gives half-sizes 1000 and 750, so the crop is
        // (1000, 750, 3000, 2250), half the width and half the height; factor 1 gives the full
        // array.
        int zoomWidth = Math.round(sensorArray.width() / (linearZoom * 2));
        int zoomHeight = Math.round(sensorArray.height() / (linearZoom * 2));

        int centerX = sensorArray.width() / 2;
        int centerY = sensorArray.height() / 2;

        zoomRegion = new Rect(
                centerX - zoomWidth,
                centerY - zoomHeight,
                centerX + zoomWidth,
                centerY + zoomHeight
        );

        builder.set(CaptureRequest.SCALER_CROP_REGION, zoomRegion);
    }

    public final void applyMeteringRegions(CaptureRequest.Builder captureRequestBuilder, Rect[] meteringRegions) {
        // With no crop yet, nothing is set and the stored regions stay unchanged.
        if (zoomRegion == null) {
            return;
        }

        MeteringRectangle[] afMeteringRectangle = null;
        MeteringRectangle[] aeMeteringRectangles = null;
        MeteringRectangle[] awbMeteringRectangles = null;

        if (meteringRegions != null) {
            // Each array holds the smaller of the region count and that mode's limit; a limit of
            // zero leaves it null.
            afMeteringRectangle = maxAfRegions > 0 ? new MeteringRectangle[meteringRegions.length < maxAfRegions ? meteringRegions.length : maxAfRegions] : null;
            aeMeteringRectangles = maxAeRegions > 0 ? new MeteringRectangle[meteringRegions.length < maxAeRegions ? meteringRegions.length : maxAeRegions] : null;
            awbMeteringRectangles = maxAwbRegions > 0 ? new MeteringRectangle[meteringRegions.length < maxAwbRegions ? meteringRegions.length : maxAwbRegions] : null;

            // Example: three regions with limits AF 1, AE 3 and AWB 0 fill one AF rectangle, three
            // AE rectangles and no AWB array. Each mode maps the rectangle separately.
            for (int i = 0; i < meteringRegions.length; i++) {
                if (i < maxAfRegions) {
                    afMeteringRectangle[i] = new MeteringRectangle(mapToSensor(meteringRegions[i]), MeteringRectangle.METERING_WEIGHT_MAX);
                }
                if (i < maxAeRegions) {
                    aeMeteringRectangles[i] = new MeteringRectangle(mapToSensor(meteringRegions[i]), MeteringRectangle.METERING_WEIGHT_MAX);
                }
                if (i < maxAwbRegions) {
                    awbMeteringRectangles[i] = new MeteringRectangle(mapToSensor(meteringRegions[i]), MeteringRectangle.METERING_WEIGHT_MAX);
                }
            }
        }

        // An empty regions array yields a zero-length array that is still set; only a null
        // argument falls back to one region covering the crop with weight DONT_CARE.
        if (afMeteringRectangle != null) {
            captureRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, afMeteringRectangle);
        } else {
            if (maxAfRegions > 0) {
                afMeteringRectangle = new MeteringRectangle[]{new MeteringRectangle(zoomRegion, MeteringRectangle.METERING_WEIGHT_DONT_CARE)};
                captureRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, afMeteringRectangle);
            }
        }
        if (aeMeteringRectangles != null) {
            captureRequestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, aeMeteringRectangles);
        } else {
            if (maxAeRegions > 0) {
                aeMeteringRectangles = new MeteringRectangle[]{new MeteringRectangle(zoomRegion, MeteringRectangle.METERING_WEIGHT_DONT_CARE)};
                captureRequestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, aeMeteringRectangles);
            }
        }
        if (awbMeteringRectangles != null) {
            captureRequestBuilder.set(CaptureRequest.CONTROL_AWB_REGIONS, awbMeteringRectangles);
        } else {
            if (maxAwbRegions > 0) {
                awbMeteringRectangles = new MeteringRectangle[]{new MeteringRectangle(zoomRegion, MeteringRectangle.METERING_WEIGHT_DONT_CARE)};
                captureRequestBuilder.set(CaptureRequest.CONTROL_AWB_REGIONS, awbMeteringRectangles);
            }
        }

        // Stores the caller's array itself, null included.
        this.meteringRegions = meteringRegions;
    }

    public final Rect[] getMeteringRegions() {
        return meteringRegions;
    }
}
