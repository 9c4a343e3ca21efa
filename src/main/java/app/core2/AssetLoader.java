/*
 * Task that hands all loading to CompositionFetcher.fetch with the stored context, file name and
 * cache key, and returns its result unchanged.
 */
package app.core2;

import android.content.Context;

import java.util.concurrent.Callable;

public class AssetLoader implements Callable<Result3<ParseContext>> {
  public final Context context;
  public final String fileName;
  public final String cacheKey;
  public AssetLoader(Context context, String fileName, String cacheKey) {
    this.context = context;
    this.fileName = fileName;
    this.cacheKey = cacheKey;
  }

  @Override public Result3<ParseContext> call() throws Exception {
    return CompositionFetcher.fetch(context, fileName, cacheKey);
  }
}
