/*
 * Implements RequestListener with no behaviour: every callback does nothing, createRequest returns
 * null and shouldRetry returns false, so a subclass overrides only the callbacks it needs.
 */
package app.core2;

public class EmptyRequestListener implements RequestListener {

    @Override
    public Cancellable createRequest(CreateInfo info) {
        return null;
    }

    @Override
    public void onPause(PauseInfo info) {
    }

    @Override
    public void onStart(StartInfo info) {
    }

    @Override
    public void onEvent(EventInfo info) {
    }

    @Override
    public void onChainUpdate(ChainState chain) {
    }

    @Override
    public void onDone(DoneInfo info) {
    }

    @Override
    public boolean shouldRetry(RetryInfo state) {
        return false;
    }
}
