package app.core;

/** Stands in for the protection library's binder of {@link TrustCheckService}. */
public class DisplayServiceAdapter extends DisplayServiceStub {
    private final TrustCheckService service;

    public DisplayServiceAdapter(TrustCheckService service) {
        this.service = service;
    }

    public TrustCheckService getService() {
        return service;
    }
}
