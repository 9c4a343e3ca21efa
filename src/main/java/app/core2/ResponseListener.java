package app.core2;

/** Listens for the response of an HTTP fetch; see {@link ResponseDispatcher}. */
public interface ResponseListener {
}
