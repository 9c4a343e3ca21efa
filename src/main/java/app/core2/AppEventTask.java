/*
 * Task that, once execute runs, forwards its stored event name, origin, parameter bundle, two
 * flags and a timestamp to logEvent on the object ScreenViewService.getService returns for the
 * given service. A null timestamp falls back to the inherited startTime.
 */
package app.core2;

import android.os.Bundle;
import android.os.RemoteException;

/** Logs an event through the service when executed. */
public final class AppEventTask extends ScreenViewService.Stub {

  private final ScreenViewService service;

  private final String eventName;
  private final String origin;
  private final Bundle params;
  private final boolean foreground;
  private final boolean background;
  private final Long timestamp;

  public AppEventTask(
      ScreenViewService service,
      Long timestamp,
      String eventName,
      String origin,
      Bundle params,
      boolean foreground,
      boolean background) {
    // Stub is an inner class of ScreenViewService, so the service is supplied as its enclosing
    // instance.
    service.super(true);
    this.service = service;
    this.timestamp = timestamp;
    this.eventName = eventName;
    this.origin = origin;
    this.params = params;
    this.foreground = foreground;
    this.background = background;
  }

  @Override
  public final void execute() throws RemoteException {
    // Without an explicit timestamp, the task's own start time is used.
    long timeMillis = (timestamp == null) ? startTime : timestamp;
    ScreenViewService.getService(service).logEvent(eventName, origin, params, foreground, background, timeMillis);
  }
}
