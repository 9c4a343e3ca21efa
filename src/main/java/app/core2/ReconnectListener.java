package app.core2;

public final class ReconnectListener implements ConnectionManager.Listener {
    private final ConnectionManager owner;

    public ReconnectListener(ConnectionManager connectionManager) {
        this.owner = connectionManager;
    }

    @Override
    public final void onEvent(ConnectionEvent event) {
        ConnectionManager.getHandler(this.owner).reset();
    }

    @Override
    public final int getState() {
        return 5;
    }
}
