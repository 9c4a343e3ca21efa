/*
 * Static helpers that change Camera.Parameters in place. Each setter reads the values the device
 * supports and passes its preferred values, in order, to findSupportedValue. It then writes the
 * first supported match back; when nothing matches, the parameter stays unchanged. The focus and
 * flash setters also skip the write when the chosen value already equals the current one. The area
 * setters act only when the device reports at least one focus or metering area.
 */
package app.core2;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;

import app.core.NativeBridge;

import com.journeyapps.barcodescanner.camera.CameraSettings;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Helpers for configuring Camera parameters.
 *
 */
@SuppressWarnings({"deprecation", "unchecked"})
public final class CameraParams {

  private static final Pattern COMMA_PATTERN = Pattern.compile(NativeBridge.___78(31424));

  @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
  public static void setCenterFocusArea(Camera.Parameters parameters) {
    if (parameters.getMaxNumFocusAreas() > 0) {
      areasToString(parameters.getFocusAreas());
      // Camera area coordinates span -1000 to 1000 on each axis, so this 800 by 800 rectangle is
      // the central 40% of width and height, with weight 1.
      List<Camera.Area> middleArea = Collections.singletonList(
          new Camera.Area(new Rect(-400, -400, 400, 400), 1));
      areasToString(middleArea);
      parameters.setFocusAreas(middleArea);
    }
  }

  @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
  public static void setCenterMeteringArea(Camera.Parameters parameters) {
    if (parameters.getMaxNumMeteringAreas() > 0) {
      StringBuilderFactory.builderOf(NativeBridge.___78(31438)).append(parameters.getMeteringAreas()).toString();
      List<Camera.Area> middleArea = Collections.singletonList(
          new Camera.Area(new Rect(-400, -400, 400, 400), 1));
      areasToString(middleArea);
      parameters.setMeteringAreas(middleArea);
    }
  }

  public static void setBestColorEffect(Camera.Parameters parameters) {
    String currentColorEffect = parameters.getColorEffect();
    // If the current effect already equals the preferred value, nothing changes; otherwise that
    // same value is set only when it is listed as supported.
    if (NativeBridge.___78(31436).equals(currentColorEffect)) {
      return;
    }
    String bestEffect = findSupportedValue(
        NativeBridge.___78(31437), parameters.getSupportedColorEffects(), NativeBridge.___78(31436));
    if (bestEffect != null) {
      parameters.setColorEffect(bestEffect);
    }
  }

  public static void setBestSceneMode(Camera.Parameters parameters) {
    String currentSceneMode = parameters.getSceneMode();
    // Same early return and single-candidate lookup as the color effect, applied to the scene
    // mode.
    if (NativeBridge.___78(31427).equals(currentSceneMode)) {
      return;
    }
    String bestSceneMode = findSupportedValue(
        NativeBridge.___78(31428), parameters.getSupportedSceneModes(), NativeBridge.___78(31427));
    if (bestSceneMode != null) {
      parameters.setSceneMode(bestSceneMode);
    }
  }

  /**
   * 在相机支持的情况下设置期望的对焦模式
   * @param parameters
   * @param type : 对焦类型 {@link CameraSettings.FocusMode}
   * @param required : true 时只尝试自动对焦，且不做回退选择
   */
  public static void setFocusModeFor(Camera.Parameters parameters, CameraSettings.FocusMode type, boolean required) {
    List<String> supportedFocusModes = parameters.getSupportedFocusModes();
    String focusMode = null;
    // When required is set, the type is ignored and only one candidate is tried. CONTINUOUS tries
    // three candidates in order and stops at the first supported one.
    if (required || type == CameraSettings.FocusMode.AUTO) {
      focusMode = findSupportedValue(
          NativeBridge.___78(31431), supportedFocusModes, NativeBridge.___78(31430));
    } else if (type == CameraSettings.FocusMode.CONTINUOUS) {
      focusMode = findSupportedValue(
          NativeBridge.___78(31431), supportedFocusModes,
          NativeBridge.___78(31432), NativeBridge.___78(31433), NativeBridge.___78(31430));
    } else if (type == CameraSettings.FocusMode.MACRO) {
      focusMode = findSupportedValue(
          NativeBridge.___78(31431), supportedFocusModes, NativeBridge.___78(31429));
    } else if (type == CameraSettings.FocusMode.INFINITY) {
      focusMode = findSupportedValue(
          NativeBridge.___78(31431), supportedFocusModes, NativeBridge.___78(31434));
    }
    // A required mode never falls back, so focusMode may stay null and the current mode is kept.
    if (!required && focusMode == null) {
      // 期望的对焦模式不可用时，退回到其他支持的模式
      focusMode = findSupportedValue(
          NativeBridge.___78(31431), supportedFocusModes, NativeBridge.___78(31429), NativeBridge.___78(31435));
    }
    // The set is skipped when no candidate matched or the chosen mode equals the current one.
    if (focusMode != null && !focusMode.equals(parameters.getFocusMode())) {
      parameters.setFocusMode(focusMode);
    }
  }

  /**
   * 设置手机的闪光灯模式
   * @param parameters
   * @param on 开启/关闭 闪光灯
   */
  public static void setFlashModeFor(Camera.Parameters parameters, boolean on) {
    String flashMode = null;
    List<String> supportedFlashModes = parameters.getSupportedFlashModes();
    if (on) {
      // Turning the flash on tries two candidates in order; turning it off tries one.
      flashMode = findSupportedValue(
          NativeBridge.___78(31439), supportedFlashModes,
          NativeBridge.___78(31440), NativeBridge.___78(31441));
    } else {
      flashMode = findSupportedValue(
          NativeBridge.___78(31439), supportedFlashModes, NativeBridge.___78(31442));
    }
    if (flashMode != null && !flashMode.equals(parameters.getFlashMode())) {
      parameters.setFlashMode(flashMode);
    }
  }

  private static String findSupportedValue(
      String paramName, Collection<String> supportedValues, String... supportedModes) {
    String mirrorModes = Arrays.toString(supportedModes);
    String info = NativeBridge.___78(31425) + paramName + NativeBridge.___78(31426) + supportedValues;
    // A null supported list yields null. Otherwise candidates are checked in the caller's order,
    // so an earlier one wins even when later ones are also supported.
    if (supportedValues != null) {
      for (String supportedMode : supportedModes) {
        if (supportedValues.contains(supportedMode)) {
          return supportedMode;
        }
      }
    }
    return null;
  }

  @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
  private static String areasToString(Iterable<Camera.Area> areas) {
    // Returns null for null areas; otherwise each area adds its rect, a colon, its weight and a
    // space.
    if (areas == null) {
      return null;
    }
    StringBuilder result = new StringBuilder();
    for (Camera.Area area : areas) {
      result.append(area.rect);
      result.append(':');
      result.append(area.weight);
      result.append(' ');
    }
    return result.toString();
  }
}
