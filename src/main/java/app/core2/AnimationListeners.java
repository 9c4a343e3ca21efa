package app.core2;

/** AnimationListeners. */
public class AnimationListeners {
    public AnimationListeners() {
    }

    public static class Adapter {
    }
}
