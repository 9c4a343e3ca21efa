/*
 * Shared singleton factory whose get() returns the boxed Integer 3 on every call.
 */
package app.core2;

public final class ConstantThreeFactory implements Factory {
    private static final ConstantThreeFactory instance = new ConstantThreeFactory();

    @Override
    public Object get() {
        int nothingAtAll = AppSession.VALUE;
        return 3;
    }

    /**
     * Returns the single eagerly built instance.
     */
    public static ConstantThreeFactory getInstance() {
        return instance;
    }
}
