package core;

/** The app's request callback, as imported from this package; see {@link app.core2.Callback}. */
public interface Callback extends app.core2.Callback {
}
