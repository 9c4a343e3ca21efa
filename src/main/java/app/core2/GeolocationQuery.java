package app.core2;

/** Request body: find agents within a radius of a centre point, one page at a time. */
public class GeolocationQuery {
    private final int radius;
    private final int page;
    private final int pageSize;
    private final GeoPoint center;

    /**
     * Values are stored as given; radius, page and pageSize are not checked for range or sign
     * here.
     */
    public GeolocationQuery(int radius, int page, int pageSize, GeoPoint center) {
        this.radius = radius;
        this.page = page;
        this.pageSize = pageSize;
        this.center = center;
    }

    public int getRadius() {
        return radius;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public GeoPoint getCenter() {
        return center;
    }
}
