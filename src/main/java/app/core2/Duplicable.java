/*
 * A Cloneable MessageWriter that returns a copy of itself through duplicate.
 */
package app.core2;

public interface Duplicable extends MessageWriter, Cloneable {

    Duplicable duplicate();

}
