package app.core2;

import kotlin.jvm.internal.FunctionBase;

/** Renders a function object as text: the function type it implements. */
public final class LambdaRenderer {
    private LambdaRenderer() {
    }

    public static String render(FunctionBase<?> lambda) {
        // A new resolver is made for each call; nothing is cached between calls.
        return new TypeNameResolver().resolveName(lambda);
    }
}
