/*
 * Implements each SceneTransition.Listener callback as an empty body, so subclasses can override
 * only the callbacks they need.
 */
package app.core2;

/**
 * A no-op transition listener.
 */
public class NoOpListener implements SceneTransition.Listener {
    @Override
    public void onStart(SceneTransition transition) {
    }

    @Override
    public void onEnd(SceneTransition transition) {
    }

    @Override
    public void onPause(SceneTransition transition) {
    }

    @Override
    public void onResume(SceneTransition transition) {
    }
}
