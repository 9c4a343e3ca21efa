package app.core2;

/** Told when the secure channel becomes established and when it is lost. */
public interface StateListener {
    void onEstablished();

    void onLost();
}
