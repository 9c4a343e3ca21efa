package app.core2;

/** Base of the lite-runtime messages. */
public abstract class m91 implements zb1 {
}
