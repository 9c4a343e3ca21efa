package shared;

import core.BaseLocationListener;

/** A location listener that needs only onLocationChanged; the other callbacks are {@link BaseLocationListener}'s. */
public abstract class LocationChangeListener extends BaseLocationListener {
}
