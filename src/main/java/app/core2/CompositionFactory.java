package app.core2;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.core.NativeBridge;

import com.airbnb.lottie.parser.moshi.JsonReader;

import okio.Okio;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Creates composition load tasks from assets, raw resources, streams and zip archives. Tasks with
 * a cache key are shared while in progress and finished compositions are kept in the
 * {@link ResourceCache}.
 */
public class CompositionFactory {

  private static final Map<String, LoadTask<ParseContext>> cache = new HashMap<>();

  /**
   * Loads a composition from a file in the assets folder.
   */
  public static LoadTask<ParseContext> fromAsset(Context context, String fileName) {
    String cacheKey = NativeBridge.___78(31280) + fileName;
    Context appContext = context.getApplicationContext();
    return fetchCached(cacheKey, new AssetCompositionLoader(appContext, fileName, cacheKey));
  }

  /**
   * Parses json from the stream on the calling thread and closes the stream.
   */
  public static Result3<ParseContext> fromJsonInputStreamSync(
      InputStream stream, String cacheKey) {
    try {
      return fromJsonReaderSyncInternal(
          JsonReader.of(Okio.buffer(Okio.source(stream))), cacheKey, true);
    } finally {
      PathUtils.closeQuietly(stream);
    }
  }


  /**
   * Loads a composition from a raw resource. The cache key depends on the night mode.
   */
  public static LoadTask<ParseContext> fromRawRes(Context context, int rawRes) {
    final String cacheKey = cacheKeyForRawRes(context, rawRes);
    WeakReference<Context> contextRef = new WeakReference<>(context);
    Context appContext = context.getApplicationContext();
    return fetchCached(cacheKey, new RawResourceLoader(contextRef, appContext, rawRes));
  }

  /** @see #fromRawRes(Context, int) */
  public static Result3<ParseContext> fromRawResSync(Context context, int rawRes) {
    final String cacheKey = cacheKeyForRawRes(context, rawRes);
    try {
      InputStream stream = context.getResources().openRawResource(rawRes);
      return fromJsonInputStreamSync(stream, cacheKey);
    } catch (Resources.NotFoundException e) {
      return new Result3<>(e);
    }
  }

  /**
   * Loads a composition through {@link AssetLoader} with a cache key built from the file name.
   */
  public static LoadTask<ParseContext> fromAssetFile(Context context, String fileName) {
    String cacheKey = NativeBridge.___78(31281) + fileName;
    return fetchCached(cacheKey, new AssetLoader(context, fileName, cacheKey));
  }

  private static Result3<ParseContext> fromJsonReaderSyncInternal(
          JsonReader reader, String cacheKey, boolean close) {
    try {
      ParseContext composition = DocumentParser.parseDocument(reader);
      if (cacheKey != null) {
        ResourceCache.getInstance().put(cacheKey, composition);
      }
      return new Result3<>(composition);
    } catch (Exception e) {
      return new Result3<>(e);
    } finally {
      if (close) {
        PathUtils.closeQuietly(reader);
      }
    }
  }

  private static String cacheKeyForRawRes(Context context, int rawRes) {
    int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    boolean isInNightMode = nightMode == Configuration.UI_MODE_NIGHT_YES;
    return NativeBridge.___78(31289) + (isInNightMode ? NativeBridge.___78(31290) : NativeBridge.___78(31291)) + rawRes;
  }

  public static Map getCache() {
    return cache;
  }

  /** Wrapper for synchronizing cache and keeping track of the executing task for a cache key. */
  private static LoadTask<ParseContext> fetchCached(
          final String cacheKey, Callable<Result3<ParseContext>> callable) {
    if (cacheKey != null) {
      final ParseContext cached = cacheKey == null ? null : ResourceCache.getInstance().get(cacheKey);
      if (cached != null) {
        // Return a simple composition task if there is a cached composition.
        return new LoadTask<>(
                new Callable<Result3<ParseContext>>() {
                  @Override
                  public Result3<ParseContext> call() throws Exception {
                    return new Result3<>(cached);
                  }
                });
      }
    }
    if (cacheKey != null && cache.containsKey(cacheKey)) {
      // Return an in-progress or completed composition task if there is one.
      return cache.get(cacheKey);
    }

    LoadTask<ParseContext> task = new LoadTask<>(callable);
    if (cacheKey != null) {
      task.addListener(
              new ResultListener<ParseContext>() {
                @Override
                public void onResult(ParseContext composition) {
                  cache.remove(cacheKey);
                }
              });
      task.addFailureListener(
              new ResultListener<Throwable>() {
                @Override
                public void onResult(Throwable e) {
                  cache.remove(cacheKey);
                }
              });
      cache.put(cacheKey, task);
    }
    return task;
  }

  /**
   * Loads a composition from a file in the assets folder without using the cache.
   */
  public static LoadTask<ParseContext> fromAssetNoCache(
          Context context, String fileName, String cacheKey) {
    Context appContext = context.getApplicationContext();
    return fetchCached(null, new AssetCompositionLoader(appContext, fileName, null));
  }

  /**
   * Loads a composition from a raw resource without using the cache.
   */
  public static LoadTask<ParseContext> fromRawResNoCache(
          final Context context, final int resId, String cacheKey) {
    WeakReference<Context> contextRef = new WeakReference<>(context);
    Context appContext = context.getApplicationContext();
    return fetchCached(null, new RawResourceLoader(contextRef, appContext, resId));
  }

  /**
   * Loads a composition through {@link AssetLoader} without using the cache.
   */
  public static LoadTask<ParseContext> fromAssetFileNoCache(
          final Context context, final String fileName, final String cacheKey) {
    return fetchCached(null, new AssetLoader(context, fileName, null));
  }

  /**
   * Parses the zip stream on the calling thread and closes the stream.
   */
  public static Result3<ParseContext> fromZipStreamSync(ZipInputStream inputStream, String cacheKey) {
    try {
      return fromZipStreamSyncInternal(inputStream, cacheKey);
    } finally {
      PathUtils.closeQuietly(inputStream);
    }
  }

  /**
   * Returns a task that parses json from the stream.
   */
  public static LoadTask<ParseContext> fromJsonInputStream(final InputStream stream, final String cacheKey) {
    return fetchCached(cacheKey, new Callable<Result3<ParseContext>>() {
      @Override
      public Result3<ParseContext> call() throws Exception {
        return fromJsonInputStreamSync(stream, cacheKey);
      }
    });
  }

  private static Result3<ParseContext> fromZipStreamSyncInternal(ZipInputStream inputStream, String cacheKey) {
    ParseContext composition = null;
    Map<String, Bitmap> images = new HashMap<>();

    try {
      ZipEntry entry = inputStream.getNextEntry();
      while (entry != null) {
        String entryName = entry.getName();
        if (entryName.contains(NativeBridge.___78(31282))) {
          inputStream.closeEntry();
        } else if (entry.getName().contains(NativeBridge.___78(31283))) {
          composition = fromJsonReaderSyncInternal(
                  JsonReader.of(Okio.buffer(Okio.source(inputStream))), null, false)
                  .getValue();
        } else if (entryName.contains(NativeBridge.___78(31284)) || entryName.contains(NativeBridge.___78(31285))) {
          String[] splitName = entryName.split(NativeBridge.___78(31286));
          String name = splitName[splitName.length - 1];
          images.put(name, BitmapFactory.decodeStream(inputStream));
        } else {
          inputStream.closeEntry();
        }
        entry = inputStream.getNextEntry();
      }
    } catch (IOException e) {
      return new Result3<>(e);
    }


    if (composition == null) {
      return new Result3<>(new IllegalArgumentException(NativeBridge.___78(31287)));
    }

    for (Map.Entry<String, Bitmap> e : images.entrySet()) {
      ImageAsset imageAsset = findImageAssetForFileName(composition.getImages(), e.getKey());
      if (imageAsset != null) {
        Bitmap scaledBitmap = PathUtils.scaleBitmap(e.getValue(), imageAsset.getWidth(), imageAsset.getHeight());
        imageAsset.setBitmap(scaledBitmap);
      }
    }

    for (Map.Entry<String, ImageAsset> e : composition.getImages().entrySet()) {
      if (e.getValue().getBitmap() == null) {
        return new Result3<>(new IllegalStateException(NativeBridge.___78(31288) + e.getValue().getFileName()));
      }
    }

    if (cacheKey != null) {
      ResourceCache.getInstance().put(cacheKey, composition);
    }

    return new Result3<>(composition);
  }

  private static ImageAsset findImageAssetForFileName(Map<String, ImageAsset> assets, String fileName) {
    for (ImageAsset asset : assets.values()) {
      if (asset.getFileName().equals(fileName)) {
        return asset;
      }
    }
    return null;
  }
}
