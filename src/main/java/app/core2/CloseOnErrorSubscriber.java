/*
 * Takes the newest image from the reader and passes it to createFuture. If that future fails, the
 * image is closed on the background executor; on success it is left open here.
 */
package app.core2;

public final class CloseOnErrorSubscriber extends BaseSubscriber {
    @Override
    public void handle(final ImageReaderProxy imageReaderProxy) {
        final ImageProxy image = imageReaderProxy.acquireLatestImage();
        if (image == null) return;
        Futures.addCallback(createFuture(image), new ResultCallback3<Void>() {
            @Override
            public void onSuccess(Void result) {}

            @Override
            public void onFailure(Throwable throwable) {
                image.close();
            }
        }, AppExecutors.getBackgroundExecutor());
    }
}
