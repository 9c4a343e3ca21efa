package app.core2;

/** Base of the holders that carry one camera callback. */
public abstract class CallbackHolderBase extends EventListener {
}
