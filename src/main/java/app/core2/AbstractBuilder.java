/*
 * Base for builders; the constructor accepts a BuilderContext but keeps nothing.
 */
package app.core2;

public abstract class AbstractBuilder {
    public AbstractBuilder(BuilderContext context) {
    }
}
