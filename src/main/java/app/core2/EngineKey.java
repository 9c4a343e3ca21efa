/*
 * Value key that combines a model, a signature, a target width and height, a transformation map,
 * resource and transcode classes and options, so two keys match only when all eight agree. The
 * constructor passes every reference argument to checkNotNull, and equals and hashCode use the
 * same fields. The hash is computed once and then cached. The key cannot feed a disk cache digest,
 * because updateDiskCacheKey always throws.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import java.security.MessageDigest;
import java.util.Map;

public class EngineKey implements com.bumptech.glide.load.Key {
  private final Object model;
  private final com.bumptech.glide.load.Key signature;
  private final int width;
  private final int height;
  private final Map<Class<?>, com.bumptech.glide.load.Transformation<?>> transformations;
  private final Class<?> resourceClass;
  private final Class<?> transcodeClass;
  private final com.bumptech.glide.load.Options options;
  /**
   * Cached hash where 0 means not yet computed, so a key whose combined hash is exactly 0 is
   * recomputed on every hashCode call.
   */
  private int hash;

  public EngineKey(Object model, com.bumptech.glide.load.Key signature, int width, int height,
      Map<Class<?>, com.bumptech.glide.load.Transformation<?>> transformations, Class<?> resourceClass, Class<?> transcodeClass,
      com.bumptech.glide.load.Options options) {
    // One message string is reused for the model, transformations and options checks, while
    // signature and the two classes each get their own. width and height are stored unchecked, so
    // zero or negative sizes are accepted.
    String argumentMessage = app.core.NativeBridge.___78(4080);
    MediaSessionCompat.checkNotNull(model, argumentMessage);
    this.model = model;
    MediaSessionCompat.checkNotNull(signature, app.core.NativeBridge.___78(4081));
    this.signature = signature;
    this.width = width;
    this.height = height;
    MediaSessionCompat.checkNotNull(transformations, argumentMessage);
    this.transformations = transformations;
    MediaSessionCompat.checkNotNull(resourceClass, app.core.NativeBridge.___78(4082));
    this.resourceClass = resourceClass;
    MediaSessionCompat.checkNotNull(transcodeClass, app.core.NativeBridge.___78(4083));
    this.transcodeClass = transcodeClass;
    MediaSessionCompat.checkNotNull(options, argumentMessage);
    this.options = options;
  }

  @Override public void updateDiskCacheKey(MessageDigest messageDigest) {
    throw new UnsupportedOperationException();
  }

  @Override public boolean equals(Object o) {
    if (o instanceof EngineKey) {
      EngineKey other = (EngineKey) o;
      return
          model.equals(other.model)
              && signature.equals(other.signature)
              && height == other.height
              && width == other.width
              && transformations.equals(other.transformations)
              && resourceClass.equals(other.resourceClass)
              && transcodeClass.equals(other.transcodeClass)
              && options.equals(other.options);

    } else {
      return false;
    }
  }

  /**
   * Folds the fields with multiplier 31 in a fixed order. For example, from h = 7 and width 100
   * the step gives 31 * 7 + 100 = 317. Because equals compares the same eight fields, equal keys
   * always produce equal hashes.
   */
  @Override public int hashCode() {
    if (hash == 0) {
      hash = model.hashCode();
      hash = 31 * hash + signature.hashCode();
      hash = 31 * hash + width;
      hash = 31 * hash + height;
      hash = 31 * hash + transformations.hashCode();
      hash = 31 * hash + resourceClass.hashCode();
      hash = 31 * hash + transcodeClass.hashCode();
      hash = 31 * hash + options.hashCode();
    }
    return hash;
  }

  @Override public String toString() {
    // The printed hash is the cached field, so it reads 0 until hashCode has been called.
    return app.core.NativeBridge.___78(4084) + model
        + app.core.NativeBridge.___78(4085) + width
        + app.core.NativeBridge.___78(4086) + height
        + app.core.NativeBridge.___78(4087) + resourceClass
        + app.core.NativeBridge.___78(4088) + transcodeClass
        + app.core.NativeBridge.___78(4089) + signature
        + app.core.NativeBridge.___78(4090) + hash
        + app.core.NativeBridge.___78(4091) + transformations
        + app.core.NativeBridge.___78(4092) + options
        + '}';
  }
}
