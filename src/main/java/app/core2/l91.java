package app.core2;

/** Base of the builders of lite-runtime messages. */
public abstract class l91 implements cc1 {
}
