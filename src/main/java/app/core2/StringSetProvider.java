package app.core2;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists camera ids from a CameraEnumerator and opens a CameraSession for one of them. All sessions
 * share one SessionCache and the executor handler's executor and handler. listKeys keeps the
 * enumerator's order and drops duplicate ids, turning a CameraAccessError into
 * CameraSetupException.
 */
public final class StringSetProvider implements CameraProvider, SessionStorage {

  private final ExecutorHandler executorHandler;
  private final SessionCache cache;
  private final CameraEnumerator enumerator;

  public StringSetProvider(final Context c, final ExecutorHandler executorHandler) {
    this.executorHandler = executorHandler;
    this.cache = new SessionCache(1);
    this.enumerator = CameraEnumerator.create(c, this.executorHandler.getHandler());
  }

  public final Set<String> listKeys() throws CameraSetupException {
    final List<String> list;
    try {
      final String[] availableCameras = enumerator.getIdList();
      list = Arrays.asList(availableCameras);
    } catch (CameraAccessError e) {
      throw MediaSessionCompat.newCameraSetupException(e);
    }
    return new LinkedHashSet<>(list);
  }

  /**
   * Queries the id list again on every call, so an id that is no longer reported fails with
   * IllegalArgumentException before any session is built.
   */
  public final Session openStore(final String s) throws CameraSetupException {
    final Set<String> cameras = listKeys();
    if (!cameras.contains(s)) {
      throw new IllegalArgumentException(NativeBridge.___78(23430));
    }
    return new CameraSession(enumerator, s, cache, executorHandler.getExecutor(), executorHandler.getHandler());
  }

}
