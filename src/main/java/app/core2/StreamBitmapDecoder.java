/*
 * Decodes a bitmap from a markable InputStream, downsampling toward a requested size and applying
 * EXIF orientation. decode borrows a scratch buffer and a pooled BitmapFactory.Options, runs
 * decodeWithSampling, wraps the bitmap with the bitmap pool, and returns both borrowed objects in
 * a finally block. decodeWithSampling reads only the bounds first, picks a power-of-two
 * inSampleSize plus a density ratio for the remaining scaling, chooses a pixel config, tries to
 * reuse a pooled bitmap, decodes, then rotates. Each BitmapFactory call goes through decodeBitmap,
 * which holds a shared lock and uses mark/reset so the stream can be read more than once.
 */
package app.core2;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.DisplayMetrics;
import android.util.Log;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import app.core.NativeBridge;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class StreamBitmapDecoder {
  public static final String TAG = null;
  public static final String MESSAGE_END = null;
  public static final String TARGET_LABEL = null;
  public static final String SOURCE_LABEL = null;
  public static final String NULL_ROUNDING_MESSAGE = null;
  public static final String REQUESTED_SIZE_LABEL = null;
  public static final String DIMENSION_SEPARATOR = null;
  public static final String INVALID_SCALE_MESSAGE = null;
  public static final String STRATEGY_LABEL = null;
  public static final String INVALID_DIMENSIONS_MESSAGE = null;
  public static final String ALPHA_CHECK_FAILED_MESSAGE = null;
  private static final Set<String> GIF_MIME_TYPES;

  public static final String MARK_UNSUPPORTED_MESSAGE = null;

  /**
   * Decode options read in decode; the static block gives DECODE_FORMAT a default of
   * DecodeFormat.DEFAULT and both flags a default of FALSE.
   */
  public static final Option<DecodeFormat> DECODE_FORMAT;

  public static final Option<Boolean> ALLOW_EXACT_SIZE;

  public static final Option<Boolean> ALLOW_HARDWARE_CONFIG;

  /**
   * Recycled BitmapFactory.Options, guarded by synchronizing on the queue itself; decode refills
   * it and getDefaultOptions drains it.
   */
  private static final Queue<BitmapFactory.Options> OPTIONS_POOL;
  private static final DecodeCallback EMPTY_CALLBACK;
  private static final Set<ImageType> JPEG_AND_PNG_TYPES;
  private final HardwareBitmapPolicy bitmapReuser = HardwareBitmapPolicy.getInstance();
  private final List<ImageHeaderParser> parsers;


  private final DisplayMetrics displayMetrics;
  private final BitmapPool bitmapPool;
  private final ArrayPool arrayPool;

  /**
   * The metrics and both pools each pass through checkNotNull before being stored; the parser list
   * does not.
   */
  public StreamBitmapDecoder(List<ImageHeaderParser> parsers, DisplayMetrics displayMetrics, BitmapPool bitmapPool, ArrayPool arrayPool) {
    this.parsers = parsers;
    String nullMessage = NativeBridge.getString(3992);
    MediaSessionCompat.checkNotNull(displayMetrics, nullMessage);
    this.displayMetrics = displayMetrics;
    MediaSessionCompat.checkNotNull(bitmapPool, nullMessage);
    this.bitmapPool = bitmapPool;
    MediaSessionCompat.checkNotNull(arrayPool, nullMessage);
    this.arrayPool = arrayPool;
  }

  /**
   * Works by filling in the passed options (sample size, densities, preferred config, inBitmap)
   * and then running one full decode with them. Returns null if that decode produced no bitmap.
   */
  private Bitmap decodeWithSampling(InputStream stream, BitmapFactory.Options options, DownsampleStrategy strategy, DecodeFormat decodeFormat, boolean allowHardwareConfig, int requestedWidth, int requestedHeight, boolean allowExactSize, StreamBitmapDecoder.DecodeCallback callback) throws IOException {
    long startTime = LogTime.getTime();
    int[] sourceDimensions = getDimensions(stream, options, callback, bitmapPool);
    int degreesToRotate = 0;
    int sourceWidth = sourceDimensions[0];
    int sourceHeight = sourceDimensions[1];
    // Hardware config is ruled out when the bounds read reported -1 for either side.
    allowHardwareConfig = allowHardwareConfig && sourceWidth != -1 && sourceHeight != -1;
    int orientation = MediaSessionCompat.getImageOrientation(parsers, stream, arrayPool);
    // EXIF orientations 3 and 4 mean 180 degrees, 5 and 6 mean 90, 7 and 8 mean 270; 2 is a mirror
    // only, so the next switch still flags it for EXIF handling while no rotation is applied.
    switch (orientation) {
      case 3:
      case 4:
        degreesToRotate = 180;
        break;
      case 5:
      case 6:
        degreesToRotate = 90;
        break;
      case 7:
      case 8:
        degreesToRotate = 270;
        break;
      default:
        break;
    }
    boolean isExifOrientationRequired;
    switch(orientation) {
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
        isExifOrientationRequired = true;
        break;
      default:
        isExifOrientationRequired = false;
        break;
    }
    // Integer.MIN_VALUE means use the source dimension, so a request of MIN_VALUE x 300 on a
    // 1200x800 image becomes 1200x300.
    if (requestedWidth == -2147483648) {
      requestedWidth = sourceWidth;
    }

    if (requestedHeight == -2147483648) {
      requestedHeight = sourceHeight;
    }

    ImageType imageType = MediaSessionCompat.getImageType(parsers, stream, arrayPool);
    float targetScaling = 1.0F;
    if (sourceWidth > 0 && sourceHeight > 0) {
      float exactScaleFactor;
      // For quarter turns the decoded image will be rotated, so the strategy sees the source width
      // and height swapped against the requested size.
      if (degreesToRotate != 90 && degreesToRotate != 270) {
        exactScaleFactor = strategy.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
      } else {
        exactScaleFactor = strategy.getScaleFactor(sourceHeight, sourceWidth, requestedWidth, requestedHeight);
      }
      if (exactScaleFactor <= 0.0F) {
        throw new IllegalArgumentException(INVALID_SCALE_MESSAGE + exactScaleFactor + STRATEGY_LABEL + strategy + SOURCE_LABEL + sourceWidth + DIMENSION_SEPARATOR + sourceHeight + TARGET_LABEL + requestedWidth + DIMENSION_SEPARATOR + requestedHeight + MESSAGE_END);
      }
      DownsampleStrategy.SampleSizeRounding rounding = strategy.getSampleSizeRounding(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
      if (rounding == null) {
        throw new IllegalArgumentException(NULL_ROUNDING_MESSAGE);
      }
      float floatWidth = sourceWidth;
      // Rounding the exact target to whole pixels and dividing gives integer factors per axis; a
      // factor of 0.3 on 1000x1000 gives 300 and a factor of 3 on each axis.
      int scaledWidth = roundHalfUp(exactScaleFactor * floatWidth);
      float floatHeight = sourceHeight;
      int scaledHeight = roundHalfUp(exactScaleFactor * floatHeight);
      int widthScaleFactor = sourceWidth / scaledWidth;
      int heightScaleFactor = sourceHeight / scaledHeight;
      // MEMORY rounding takes the larger axis factor (smaller output); other rounding takes the
      // smaller factor (larger output).
      int scaleFactor = rounding == DownsampleStrategy.SampleSizeRounding.MEMORY ? Math.max(widthScaleFactor, heightScaleFactor) : Math.min(widthScaleFactor, heightScaleFactor);
      int powerOfTwoSampleSize;
      // Sampling is turned off on SDK 23 and below for the MIME types in GIF_MIME_TYPES.
      if (Build.VERSION.SDK_INT <= 23 && GIF_MIME_TYPES.contains(options.outMimeType)) {
        powerOfTwoSampleSize = 1;
      } else {
        // Rounds down to a power of two, and MEMORY doubles it while it is still below
        // 1/exactScaleFactor: factor 3 gives 2, and since 2 < 1/0.3 = 3.33, MEMORY uses 4.
        powerOfTwoSampleSize = Math.max(1, Integer.highestOneBit(scaleFactor));
        if (rounding == DownsampleStrategy.SampleSizeRounding.MEMORY && powerOfTwoSampleSize < 1.0F / exactScaleFactor) {
          powerOfTwoSampleSize <<= 1;
        }
      }
      options.inSampleSize = powerOfTwoSampleSize;
      // Predict the decoded size for each format's own sampling behaviour
      int powerOfTwoWidth;
      int powerOfTwoHeight;
      if (imageType == ImageType.JPEG) {
        // The JPEG estimate divides by at most 8 with rounding up, then divides any larger sample
        // with integer truncation: 4000 wide at sample 16 gives ceil(4000/8) = 500, then 500/2 =
        // 250.
        float nativeScaling = Math.min(powerOfTwoSampleSize, 8);
        powerOfTwoWidth = (int)Math.ceil(floatWidth / nativeScaling);
        powerOfTwoHeight = (int)Math.ceil(floatHeight / nativeScaling);
        int secondaryScaling = powerOfTwoSampleSize / 8;
        if (secondaryScaling > 0) {
          powerOfTwoWidth /= secondaryScaling;
          powerOfTwoHeight /= secondaryScaling;
        }
      } else if (imageType == ImageType.PNG || imageType == ImageType.PNG_A) {
        // PNG estimates round down.
        float sampleSize = powerOfTwoSampleSize;
        powerOfTwoWidth = (int)Math.floor(floatWidth / sampleSize);
        powerOfTwoHeight = (int)Math.floor(floatHeight / sampleSize);
      } else if (imageType == ImageType.WEBP || imageType == ImageType.WEBP_A) {
        float sampleSize = powerOfTwoSampleSize;
        // WEBP estimates round to nearest on SDK 24 and up, and down before that.
        if (Build.VERSION.SDK_INT >= 24) {
          powerOfTwoWidth = Math.round(floatWidth / sampleSize);
          powerOfTwoHeight = Math.round(floatHeight / sampleSize);
        } else {
          powerOfTwoWidth = (int)Math.floor(floatWidth / sampleSize);
          powerOfTwoHeight = (int)Math.floor(floatHeight / sampleSize);
        }
      } else if (sourceWidth % powerOfTwoSampleSize == 0 && sourceHeight % powerOfTwoSampleSize == 0) {
        powerOfTwoWidth = sourceWidth / powerOfTwoSampleSize;
        powerOfTwoHeight = sourceHeight / powerOfTwoSampleSize;
      } else {
        // Other formats that do not divide evenly are not predicted; the bounds are read again
        // with inSampleSize set, so the decoder reports the real sampled size.
        int[] scaledDimensions = getDimensions(stream, options, callback, bitmapPool);
        powerOfTwoWidth = scaledDimensions[0];
        powerOfTwoHeight = scaledDimensions[1];
      }
      // The remaining factor the strategy wants, measured from the sampled size rather than the
      // source.
      double adjustedScaleFactor = strategy.getScaleFactor(powerOfTwoWidth, powerOfTwoHeight, requestedWidth, requestedHeight);
      // Densities carry the remaining non power of two scaling, corrected for rounding error
      int adjustedDensity = getDensity(adjustedScaleFactor);
      // Factor 0.5 gives adjustedDensity round(0.5 * Integer.MAX_VALUE) = 1073741824,
      // scaledDensity 536870912, and inTargetDensity 536870912, a ratio of exactly 0.5.
      int scaledDensity = roundHalfUp(adjustedDensity * adjustedScaleFactor);
      options.inTargetDensity = roundHalfUp(adjustedScaleFactor / ((float)scaledDensity / adjustedDensity) * scaledDensity);
      int inDensity = getDensity(adjustedScaleFactor);
      options.inDensity = inDensity;
      int inTargetDensity = options.inTargetDensity;
      // Equal or non-positive densities mean no extra scaling, so both are zeroed and inScaled
      // stays false as the pooled options were reset.
      if (inTargetDensity > 0 && inDensity > 0 && inTargetDensity != inDensity) {
        options.inScaled = true;
      } else {
        options.inTargetDensity = 0;
        options.inDensity = 0;
      }
    } else if (Log.isLoggable(TAG, 3)) {
      String msg = INVALID_DIMENSIONS_MESSAGE + imageType + REQUESTED_SIZE_LABEL + requestedWidth + DIMENSION_SEPARATOR + requestedHeight + MESSAGE_END;
    }

    int outWidth = requestedWidth;
    int outHeight = requestedHeight;
    // When the hardware policy declines, the config is chosen here: ARGB_8888 when preferred or
    // when the image has alpha, otherwise RGB_565 with dithering, and a failed alpha probe counts
    // as no alpha. When the policy accepts, inPreferredConfig is not touched here.
    if (!bitmapReuser.shouldUseHardware(outWidth, outHeight, options, allowHardwareConfig, isExifOrientationRequired)) {
      if (decodeFormat == DecodeFormat.PREFER_ARGB_8888) {
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
      } else {
        boolean hasAlpha;
        try {
          hasAlpha = MediaSessionCompat.getImageType(parsers, stream, arrayPool).hasAlpha();
        } catch (IOException e) {
          if (Log.isLoggable(TAG, 3)) {
            String msg = ALPHA_CHECK_FAILED_MESSAGE + decodeFormat;
          }

          hasAlpha = false;
        }

        options.inPreferredConfig = hasAlpha ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        if (options.inPreferredConfig == Bitmap.Config.RGB_565) {
          options.inDither = true;
        }
      }
    }

    // Holds the sample size, not a width.
    int downsampledWidth = options.inSampleSize;
    // Without exact sizing, or when the source size is unknown, the reuse target is the predicted
    // decoded size, ceil(source/sample) times the density ratio: 1000 at sample 4 with ratio 0.75
    // gives round(250 * 0.75) = 188. Otherwise the requested size is used as is.
    if (sourceWidth < 0 || sourceHeight < 0 || !allowExactSize) {
      boolean isScaled = options.inTargetDensity > 0 && options.inDensity > 0 && options.inTargetDensity != options.inDensity;
      if (isScaled) {
        targetScaling = (float)options.inTargetDensity / options.inDensity;
      }

      int sampledWidth = (int)Math.ceil(sourceWidth / (float)downsampledWidth);
      int sampledHeight = (int)Math.ceil(sourceHeight / (float)downsampledWidth);
      outWidth = Math.round(sampledWidth * targetScaling);
      outHeight = Math.round(sampledHeight * targetScaling);
    }

    // A pooled bitmap is fetched only for positive sizes, and on SDK 26 and up not for HARDWARE
    // config; there the pool key prefers the outConfig left by the bounds read.
    if (outWidth > 0 && outHeight > 0) {
      Bitmap.Config outConfig;
      if (Build.VERSION.SDK_INT >= 26) {
        if (options.inPreferredConfig != Bitmap.Config.HARDWARE) {
          outConfig = options.outConfig;
          options.inBitmap = bitmapPool.get(outWidth, outHeight, outConfig != null ? outConfig : options.inPreferredConfig);
        }
      } else {
        outConfig = null;
        options.inBitmap = bitmapPool.get(outWidth, outHeight, outConfig != null ? outConfig : options.inPreferredConfig);
      }
    }

    Bitmap downsampled = decodeBitmap(stream, options, callback, bitmapPool);
    callback.onResourceDecoded(bitmapPool, downsampled);
    if (Log.isLoggable(TAG, 2)) {
      getBitmapInfo(downsampled);
      getBitmapInfo(options.inBitmap);
      Thread.currentThread().getName();
      LogTime.getElapsedMillis(startTime);
    }

    Bitmap rotated = null;
    if (downsampled != null) {
      // The result is tagged with the display density and then rotated; if rotation produced a
      // different bitmap, the unrotated one goes back to the pool.
      downsampled.setDensity(displayMetrics.densityDpi);
      rotated = BitmapUtils.rotateExif(bitmapPool, downsampled, orientation);
      if (!downsampled.equals(rotated)) {
        bitmapPool.put(downsampled);
      }
    }

    return rotated;
  }

  @TargetApi(19)
  private static String getBitmapInfo(Bitmap bmp) {
    if (bmp == null) {
      return null;
    } else {
      String msg = StringBuilders.newBuilder(NativeBridge.getString(3993)).append(bmp.getAllocationByteCount()).append(NativeBridge.getString(3994)).toString();
      return StringBuilders.newBuilder(NativeBridge.getString(3995)).append(bmp.getWidth()).append(NativeBridge.getString(3996)).append(bmp.getHeight()).append(NativeBridge.getString(3997)).append(bmp.getConfig()).append(msg).toString();
    }
  }

  /**
   * Wraps a decode's IllegalArgumentException as an IOException, keeping it as the cause and
   * adding the bounds, MIME type and reused bitmap's details.
   */
  private static IOException createDecodeException(IllegalArgumentException e, int width, int height, String outMimeType, BitmapFactory.Options options) {
    return new IOException(NativeBridge.getString(3998) + width + NativeBridge.getString(3999) + height + NativeBridge.getString(4000) + outMimeType + NativeBridge.getString(4001) + getBitmapInfo(options.inBitmap), e);
  }

  /**
   * Uses EMPTY_CALLBACK, whose methods do nothing.
   */
  public SizedResource<Bitmap> decode(InputStream source, int width, int height, Options options) throws IOException {
    return this.decode(source, width, height, options, EMPTY_CALLBACK);
  }

  /**
   * The stream must support mark/reset, since bounds reads rewind it. The 64 KiB scratch buffer
   * and the options object are returned in the finally block even when decoding throws.
   */
  public SizedResource<Bitmap> decode(InputStream source, int width, int height, Options options, DecodeCallback callback) throws IOException {
    MediaSessionCompat.checkArgument(source.markSupported(), MARK_UNSUPPORTED_MESSAGE);
    byte[] bytesForOptions = this.arrayPool.get(65536, byte[].class);
    BitmapFactory.Options bitmapFactoryOptions = getDefaultOptions();
    bitmapFactoryOptions.inTempStorage = bytesForOptions;
    DecodeFormat decodeFormat = options.get(DECODE_FORMAT);
    DownsampleStrategy strategy = options.get(DownsampleStrategy.DOWNSAMPLE_STRATEGY);
    // This value is passed as decodeWithSampling's allowExactSize; ALLOW_HARDWARE_CONFIG counts as
    // false when absent.
    boolean isHardwareConfigSafe = options.get(ALLOW_EXACT_SIZE).booleanValue();
    boolean allowHardwareConfig = options.get(ALLOW_HARDWARE_CONFIG) != null && options.get(ALLOW_HARDWARE_CONFIG).booleanValue();

    SizedResource<Bitmap> result;
    try {
      Bitmap bTmp = decodeWithSampling(source, bitmapFactoryOptions, strategy, decodeFormat, allowHardwareConfig, width, height, isHardwareConfigSafe, callback);
      result = BitmapResource.create(bTmp, this.bitmapPool);
    } finally {
      // Options are reset before pooling, so no inBitmap, sizes or densities carry into the next
      // decode.
      resetOptions(bitmapFactoryOptions);
      synchronized(OPTIONS_POOL) {
        OPTIONS_POOL.offer(bitmapFactoryOptions);
      }

      this.arrayPool.put(bytesForOptions);
    }

    return result;
  }

  /**
   * Bounds-only reads mark the stream with a 10485760-byte (10 MiB) read limit and reset it
   * afterwards, so the next read starts over; full decodes call onDecodeStart instead. Each call
   * holds the shared BitmapUtils lock while BitmapFactory runs.
   */
  private static Bitmap decodeBitmap(InputStream stream, BitmapFactory.Options options, DecodeCallback callback, BitmapPool bitmapPool) throws IOException {
    if (options.inJustDecodeBounds) {
        stream.mark(10485760);
    } else {
      callback.onDecodeStart();
    }

    // Captured before decoding, for the error message.
    int sourceWidth = options.outWidth;
    int sourceHeight = options.outHeight;
    String outMimeType = options.outMimeType;
    BitmapUtils.getLock().lock();
      Bitmap result;
      try {
        result = BitmapFactory.decodeStream(stream, null, options);
      } catch (IllegalArgumentException e) {
        IOException bitmapAuthorityException = createDecodeException(e, sourceWidth, sourceHeight, outMimeType, options);
        // The stream is reset and the reused bitmap is returned to the pool before retrying;
        // because inBitmap is then null, a second failure throws. If the reset fails, the original
        // decode error is thrown.
        if (options.inBitmap != null) {
          // Retry once without the reused bitmap
          try {
            stream.reset();
            bitmapPool.put(options.inBitmap);
            options.inBitmap = null;
            return decodeBitmap(stream, options, callback, bitmapPool);
          } catch (IOException resetException) {
            throw bitmapAuthorityException;
          }
        }
        throw bitmapAuthorityException;
      } finally {
        BitmapUtils.getLock().unlock();
      }

      if (options.inJustDecodeBounds) {
        stream.reset();
      }
      return result;
  }

  /**
   * Fills outWidth, outHeight and outMimeType without allocating pixels, then clears
   * inJustDecodeBounds so later decodes with these options are full ones.
   */
  private static int[] getDimensions(InputStream is, BitmapFactory.Options options, DecodeCallback callback, BitmapPool bitmapPool) throws IOException {
    options.inJustDecodeBounds = true;
    decodeBitmap(is, options, callback, bitmapPool);
    options.inJustDecodeBounds = false;
    return new int[]{options.outWidth, options.outHeight};
  }

  /**
   * Expresses a factor as a density out of Integer.MAX_VALUE, using the reciprocal above 1, so
   * both 0.5 and 2.0 give 1073741824.
   */
  private static int getDensity(double factor) {
    double targetScaling = factor > 1.0D ? 1.0D / factor : factor;
    return (int)Math.round(targetScaling * (double)Integer.MAX_VALUE);
  }

  /**
   * Adds 0.5 and truncates: 2.5 gives 3 and 2.49 gives 2.
   */
  private static int roundHalfUp(double d) {
    return (int)(d + 0.5D);
  }

  /**
   * Takes a pooled options object or creates and resets a new one; the class lock serializes
   * callers around the empty-pool check.
   */
  private static BitmapFactory.Options getDefaultOptions() {
    BitmapFactory.Options decodeBitmapOptions;
    synchronized(StreamBitmapDecoder.class) {
      synchronized(OPTIONS_POOL) {
        decodeBitmapOptions = OPTIONS_POOL.poll();
      }

      if (decodeBitmapOptions == null) {
        decodeBitmapOptions = new BitmapFactory.Options();
        resetOptions(decodeBitmapOptions);
      }
    }

    return decodeBitmapOptions;
  }

  /**
   * Restores defaults: sample size 1, no scaling, no bounds-only mode, config, sizes, MIME type or
   * reuse bitmap, and inMutable true.
   */
  private static void resetOptions(BitmapFactory.Options decodeBitmapOptions) {
    decodeBitmapOptions.inTempStorage = null;
    decodeBitmapOptions.inDither = false;
    decodeBitmapOptions.inScaled = false;
    decodeBitmapOptions.inSampleSize = 1;
    decodeBitmapOptions.inPreferredConfig = null;
    decodeBitmapOptions.inJustDecodeBounds = false;
    decodeBitmapOptions.inDensity = 0;
    decodeBitmapOptions.inTargetDensity = 0;
    decodeBitmapOptions.outWidth = 0;
    decodeBitmapOptions.outHeight = 0;
    decodeBitmapOptions.outMimeType = null;
    decodeBitmapOptions.inBitmap = null;
    decodeBitmapOptions.inMutable = true;
  }

  /**
   * onDecodeStart runs before each full decode attempt, a retry included; onResourceDecoded gets
   * the pool and the decoded bitmap before rotation, possibly null.
   */
  public interface DecodeCallback {
    void onResourceDecoded(BitmapPool bitmapPool, Bitmap bitmap) throws IOException;

    void onDecodeStart();
  }

  static {
      NativeBridge.init(StreamBitmapDecoder.class, 9);
      DecodeFormat defaultFormat = DecodeFormat.DEFAULT;
      DECODE_FORMAT = Option.memory(NativeBridge.getString(3987), defaultFormat);
      Option<DownsampleStrategy> strategyOption = DownsampleStrategy.DOWNSAMPLE_STRATEGY;
      ALLOW_EXACT_SIZE = Option.memory(NativeBridge.getString(3988), Boolean.FALSE);
      ALLOW_HARDWARE_CONFIG = Option.memory(NativeBridge.getString(3989), Boolean.FALSE);
      GIF_MIME_TYPES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(new String[]{NativeBridge.getString(3990), NativeBridge.getString(3991)})));
      EMPTY_CALLBACK = new DecodeCallback() {
        @Override
        public void onResourceDecoded(BitmapPool bitmapPool, Bitmap downsampled) {
        }

        @Override
        public void onDecodeStart() {
        }
      };
      JPEG_AND_PNG_TYPES = Collections.unmodifiableSet(EnumSet.of(ImageType.JPEG, ImageType.PNG_A, ImageType.PNG));
      // OPTIONS_POOL starts empty; options are created on demand in getDefaultOptions.
      OPTIONS_POOL = com.bumptech.glide.util.Util.createQueue(0);
    }
}
