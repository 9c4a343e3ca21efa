/*
 * Task that loads a raw-resource composition. It prefers the caller's Context, held weakly so the
 * task does not keep it alive, and uses the application Context once the weak reference has been
 * cleared.
 */
package app.core2;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public class RawResourceLoader implements Callable<Result3<ParseContext>> {
  public final WeakReference<Context> contextRef;
  public final Context appContext;
  public final int resId;

  public RawResourceLoader(WeakReference<Context> contextRef, Context appContext, int resId) {
    this.contextRef = contextRef;
    this.appContext = appContext;
    this.resId = resId;
  }

  @Override public Result3<ParseContext> call() throws Exception {
    Context originalContext = contextRef.get();
    // The context chosen here also sets the night-mode part of the cache key inside
    // fromRawResSync.
    Context context = originalContext != null ? originalContext : appContext;
    return CompositionFactory.fromRawResSync(context, resId);
  }
}
