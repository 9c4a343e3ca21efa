/*
 * A stateless singleton result function that casts each result to Boolean, passes it to
 * ResultCallbacks.onBooleanResult, and always returns null.
 */
package app.core2;

public final class BooleanResultHandler implements ResultFunction {

    public static final BooleanResultHandler instance = new BooleanResultHandler();

    private BooleanResultHandler() {
    }

    @Override
    public final Object apply(Object resultObject) {
        // Any argument that is not a Boolean fails here with a ClassCastException.
        ResultCallbacks.onBooleanResult((Boolean) resultObject);
        return null;
    }

}
