/*
 * Defines the option keys and queries used to configure a camera stream: lens facing, format,
 * minimum, maximum and target resolution, and the lists of supported sizes. It also declares
 * methods that clamp, filter and pick sizes.
 */
package app.core2;

import android.util.Pair;
import android.util.Size;

import app.core.NativeBridge;

import java.util.List;

public interface StreamConfigurationOptions extends ImageOptions {

  Option.Key<Integer> lensFacingKey = Option.Key.create(NativeBridge.___78(4272), CameraFacing.class);

  /**
   * The format key is created through createFormatKey, which runs during interface initialisation,
   * as the other key fields do.
   */
  Option.Key<Integer> formatKey = createFormatKey();

  Option.Key<Size> minResolutionKey =
      Option.Key.create(NativeBridge.___78(4275), Size.class);

  Option.Key<Size> maxResolutionKey =
      Option.Key.create(NativeBridge.___78(4274), Size.class);


  Size clampSize(Size size);

  List<Pair<Integer, Size[]>> filterResolutions(List<Pair<Integer, Size[]>> sizes);


  boolean isMirrored();


  int getRotation();

  int getMappedFormat(int format);


  Size getNearestSize(Size targetSize);


  Size getLargestSize(Size default_);


  interface Key2<B> {

    B forInt(int value);

    B forSize(Size value);
  }

  static Option.Key<Integer> createFormatKey() {
    return Option.Key.create(NativeBridge.___78(4273), int.class);
  }



  Option.Key<Size> targetResolutionKey =
      Option.Key.create(NativeBridge.___78(4276), Size.class);

  /**
   * Each entry pairs an Integer with an array of sizes, the same shape that filterResolutions
   * takes.
   */
  Option.Key<List<Pair<Integer, Size[]>>> supportedSizesKey =
      Option.Key.create(NativeBridge.___78(4277), List.class);
}
