package app.core2;

/** An agent's office shown on the map and in the list: name, address, town and position. */
public class Place {
    private final String name;
    private final String address;
    private final String locality;
    private final double latitude;
    private final double longitude;
    private final double distance;

    public Place(String name, String address, String locality, double latitude, double longitude, double distance) {
        this.name = name;
        this.address = address;
        this.locality = locality;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getLocality() {
        return locality;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Metres from the position the list was sorted by, or -1 when unsorted. */
    public double getDistance() {
        return distance;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Place)) {
            return false;
        }
        Place other = (Place) o;
        // Equality uses name, address and exact coordinates. Locality and distance are ignored, so
        // the same office sorted from different positions still matches.
        return latitude == other.latitude && longitude == other.longitude
                && java.util.Objects.equals(name, other.name) && java.util.Objects.equals(address, other.address);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so the two stay consistent.
        return java.util.Objects.hash(name, address, latitude, longitude);
    }
}
