/*
 * Task that opens a file from the app's assets and parses it into a composition on the calling
 * thread through CompositionFactory, passing the stored cache key along.
 */
package app.core2;

import android.content.Context;

import app.core.NativeBridge;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public class AssetCompositionLoader implements Callable<Result3<ParseContext>> {
  public final Context context;
  public final String fileName;
  public final String cacheKey;

  public AssetCompositionLoader(Context context, String fileName, String cacheKey) {
    this.context = context;
    this.fileName = fileName;
    this.cacheKey = cacheKey;
  }

  @Override public Result3<ParseContext> call() throws Exception {
    Context context = this.context;
    String fileName = this.fileName;
    String cacheKey = this.cacheKey;

    try {
      // Names ending in the suffix returned by NativeBridge are wrapped as zip streams and all
      // others are parsed as json. An IOException from opening the asset comes back inside the
      // result instead of being thrown.
      if (fileName.endsWith(NativeBridge.___78(29903))) {
        return CompositionFactory.fromZipStreamSync(new ZipInputStream(context.getAssets().open(fileName)), cacheKey);
      }
      return CompositionFactory.fromJsonInputStreamSync(context.getAssets().open(fileName), cacheKey);
    } catch (IOException e) {
      return new Result3<>(e);
    }
  }
}
