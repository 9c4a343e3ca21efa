package app.core2;

import android.util.Pair;
import android.util.Size;

import app.core.NativeBridge;

import java.util.List;

/**
 * Option keys for stream configuration; the keys are created once as interface constants.
 */
public interface StreamConfigurationOptions extends ImageOptions {

  /**
   * Lens facing is stored as an Integer, though the key is created with CameraFacing as its type.
   */
  Options.Key<Integer> lensFacingKey = Options.Key.create(NativeBridge.___78(4272), CameraFacing.class);

  Options.Key<Integer> formatKey = createFormatKey();

  Options.Key<Size> minResolutionKey =
      Options.Key.create(NativeBridge.___78(4275), Size.class);

  Options.Key<Size> maxResolutionKey =
      Options.Key.create(NativeBridge.___78(4274), Size.class);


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

  static Options.Key<Integer> createFormatKey() {
    return Options.Key.create(NativeBridge.___78(4273), int.class);
  }



  Options.Key<Size> targetResolutionKey =
      Options.Key.create(NativeBridge.___78(4276), Size.class);

  /**
   * Stored type is a raw List; entries pair a format with its sizes.
   */
  Options.Key<List<Pair<Integer, Size[]>>> supportedSizesKey =
      Options.Key.create(NativeBridge.___78(4277), List.class);
}
