package app.core2;

import kotlin.UninitializedPropertyAccessException;

/**
 * Kotlin-style null checks and small comparisons used across the app: the check methods throw
 * when the value is null, with the given name or expression in the message.
 */
public class Checks {

    /**
     * Protected so the class can be extended; every member is static.
     */
    protected Checks() {
    }

    /**
     * Built here for the caller to throw. The message ends with the parameter name.
     */
    private static NullPointerException parameterIsNull(String name) {
        return new NullPointerException("Parameter specified as non-null is null: parameter " + name);
    }

    private static NullPointerException expressionIsNull(String expression) {
        return new NullPointerException(expression + " must not be null");
    }

    /** Null-safe equality. */
    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal. Otherwise first.equals decides, so an asymmetric equals gives
        // asymmetric results.
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    /**
     * Returns only -1, 0 or 1, as Integer.compare does.
     */
    public static int compare(int first, int second) {
        return first < second ? -1 : (first == second ? 0 : 1);
    }

    /** Throws an IllegalStateException with the message when the condition does not hold. */
    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Throws a NullPointerException with no message.
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * This and the aliases below throw a NullPointerException whose message is just the given
     * text.
     */
    public static void checkNotNullWithMessage(Object value, String message) {
        checkNotNull(value, message);
    }

    public static void notNull(Object value, String name) {
        checkNotNull(value, name);
    }

    public static void requireNonNull(Object value, String name) {
        checkNotNull(value, name);
    }

    public static void requireNonNullValue(Object value, String name) {
        checkNotNull(value, name);
    }

    public static void requireNotNull(Object value, String name) {
        checkNotNull(value, name);
    }

    // Checks of parameters: the name is the parameter's.

    public static void checkNotNullParameter(Object value, String name) {
        // The message reads "Parameter specified as non-null is null: parameter id" for the name
        // id.
        if (value == null) {
            throw parameterIsNull(name);
        }
    }

    /**
     * Every alias below throws the same NullPointerException as checkNotNullParameter.
     */
    public static void checkParameterIsNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkParameter(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkParam(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void notNullParameter(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void parameterNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    // Checks of expression values: the text names the expression.

    public static void checkNotNullExpressionValue(Object value, String expression) {
        // Throws a NullPointerException, e.g. "user.name must not be null".
        if (value == null) {
            throw expressionIsNull(expression);
        }
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        // Same message, but an IllegalStateException. The aliases below each pick one of the two
        // kinds, so check which before catching.
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }

    public static void checkExpressionValueNotNull(Object value, String expression) {
        // This one and the next two throw IllegalStateException.
        checkExpressionValueIsNotNull(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        checkExpressionValueIsNotNull(value, expression);
    }

    public static void checkExpression(Object value, String expression) {
        checkExpressionValueIsNotNull(value, expression);
    }

    public static void checkNotNullExpression(Object value, String expression) {
        // The rest of the expression aliases throw NullPointerException.
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullResult(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkValueNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void notNullValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void valueNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    // Uninitialized lateinit properties.

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        // For token, the message is "lateinit property token has not been initialized".
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    public static void throwUninitializedProperty(String propertyName) {
        // Each alias always throws, though declared void.
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitialized(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static void failUninitialized(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static void fail(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    /** Drops the stack frames up to and including the last one of the named class; returns the throwable. */
    public static <T extends Throwable> T attachClassName(T throwable, String className) {
        // The last frame of the class is sought, so every frame of that class up to it is dropped.
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        // When the class is not in the trace, the trace is left unchanged.
        if (last >= 0) {
            // A trace of 10 frames with its last match at index 3 keeps indices 4 to 9, six
            // frames.
            StackTraceElement[] rest = new StackTraceElement[trace.length - last - 1];
            System.arraycopy(trace, last + 1, rest, 0, rest.length);
            throwable.setStackTrace(rest);
        }
        return throwable;
    }
}
