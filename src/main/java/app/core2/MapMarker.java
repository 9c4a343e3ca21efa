/*
 * Map cluster item giving the position, title and snippet a marker shows.
 */
package app.core2;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public interface MapMarker extends ClusterItem {
	public LatLng getPosition();
	public String getTitle();
	public String getSnippet();
}
