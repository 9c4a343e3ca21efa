/*
 * Supplies a newly created DefaultComponent on each request through one shared provider instance.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

public final class DefaultFactory2 implements InstanceProvider {
  @Override
  public Object get() {
    DefaultComponent component = new DefaultComponent();
    MediaSessionCompat.checkNotNull(component, NativeBridge.getString(27666));
    return component;
  }

  /**
   * Created when the class is initialised, so every getInstance call returns this same object.
   */
  private static final DefaultFactory2 INSTANCE = new DefaultFactory2();

  public static DefaultFactory2 getInstance() {
    return INSTANCE;
  }
}
