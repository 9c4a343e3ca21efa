/*
 * Fills one view, inflated once in the constructor and reused for every marker, with a marker's
 * title and snippet. getInfoWindow splits the snippet into address and city. getInfoContents shows
 * the whole snippet as the address.
 */
package app.core2;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import app.core.NativeBridge;

import com.ralvivia.mobile.frejaeid.R;

public class InfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private View infoView;
    private TextView nameView;
    private TextView addressView;
    private TextView cityView;

    public InfoWindowAdapter(Context context) {
        infoView = LayoutInflater.from(context).inflate(R.layout.view_maps_info_window, null);
        nameView = infoView.findViewById(R.id.info_window_name);
        addressView = infoView.findViewById(R.id.info_window_address);
        cityView = infoView.findViewById(R.id.info_window_city);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null here makes Google Maps call getInfoContents instead.
        if (marker == null || marker.getSnippet() == null) {
            return null;
        }
        String parts = marker.getSnippet();
        // Only the first two pieces of the split are shown; any later pieces are ignored.
        String[] split = parts.split(NativeBridge.___78(23529));
        String splitAddress = split[0];
        String splitCity = split[1];
        nameView.setText(marker.getTitle());
        addressView.setText(splitAddress);
        cityView.setText(splitCity);
        return infoView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        boolean emptyName = MediaSessionCompat.isNullOrEmpty(marker.getTitle());
        // Returns null, letting Maps use its default window, only when both title and snippet are
        // empty.
        if (emptyName && MediaSessionCompat.isNullOrEmpty(marker.getSnippet())) {
            return null;
        }
        nameView.setText(marker.getTitle());
        addressView.setText(marker.getSnippet());
        return infoView;
    }
}
