package app.core2;

import com.google.android.gms.maps.model.LatLng;

public interface MapMarker {
	public LatLng getPosition();
	public String getTitle();
	public String getSnippet();
}
