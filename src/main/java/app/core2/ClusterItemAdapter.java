/*
 * Adapts a Place to the MapMarker interface. Position, title and snippet are read from the place
 * on each call, and equals and hashCode delegate to the wrapped place, so two adapters around
 * equal places are equal.
 */
package app.core2;

import com.google.android.gms.maps.model.LatLng;

import app.core.NativeBridge;

public class ClusterItemAdapter implements MapMarker
{
    private Place item;

    public ClusterItemAdapter(final Place item)
    {
        this.item = item;
    }

    @Override
    public boolean equals(final Object o)
    {
        return this == o || o instanceof ClusterItemAdapter && ((this.item != null) ? this.item.equals(((ClusterItemAdapter) o).item) : (((ClusterItemAdapter) o).item == null));
    }

    @Override
    public LatLng getPosition()
    {
        return new LatLng(this.item.getLatitude(), this.item.getLongitude());
    }

    @Override
    public String getTitle()
    {
        return this.item.getName();
    }

    @Override
    public int hashCode()
    {
        return (this.item != null) ? this.item.hashCode() : 0;
    }

    @Override
    public String getSnippet()
    {
        // Joins address and locality with a decoded separator; a null part shows up as the text
        // null through string concatenation.
        return String.valueOf(this.item.getAddress() + NativeBridge.decode(29899) + this.item.getLocality());
    }
}
