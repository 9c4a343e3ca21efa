package app.core;

/** Stands in for the protection library's binder of {@link TrustMonitorService}. */
public class TrustMonitorStub extends DisplayServiceStub {
    private final TrustMonitorService service;

    public TrustMonitorStub(TrustMonitorService service) {
        this.service = service;
    }

    public TrustMonitorService getService() {
        return service;
    }
}
