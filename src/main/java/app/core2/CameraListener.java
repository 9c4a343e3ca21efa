package app.core2;

public interface CameraListener {
    boolean canCancel(Request2 request);

    boolean canStart(Request2 request);

    boolean isPending(Request2 request);

    boolean isRunning();

    void onRequestCancelled(Request2 request);

    void onRequestStarted(Request2 request);
}
