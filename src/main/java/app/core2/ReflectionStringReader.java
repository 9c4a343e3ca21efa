/*
 * Finds three Method handles on first use, stores them in the shared static methodCache, and
 * chains their calls to get a String for a continuation. The first is declared on java.lang.Class,
 * the other two on classes loaded through the continuation's class loader. A failed lookup stores
 * EMPTY_CACHE instead, so every later call returns null without retrying.
 */
package app.core2;

import app.core.NativeBridge;

import java.lang.reflect.Method;

public final class ReflectionStringReader {
    public static final ReflectionStringReader INSTANCE = new ReflectionStringReader();
    private static final MethodCache EMPTY_CACHE = new MethodCache(null, null, null);
    /**
     * null until the first readIdentifier call, then either a full cache or EMPTY_CACHE.
     */
    public static MethodCache methodCache;

    private ReflectionStringReader() {
    }

    // Resolves a string through three cached reflective calls, starting from the continuation's class.
    public final String readIdentifier(BaseContinuationImpl continuation) {
        try {
            Method secondStep;
            String str = null;
            Intrinsics.checkNotNullParameter(continuation, NativeBridge.getString(17419));
            MethodCache cache = methodCache;
            if (cache == null) {
                try {
                    Method firstMethod = Class.class.getDeclaredMethod(NativeBridge.getString(17420));
                    Method secondMethod = continuation.getClass().getClassLoader().loadClass(NativeBridge.getString(17421)).getDeclaredMethod(NativeBridge.getString(17422));
                    Method thirdMethod = continuation.getClass().getClassLoader().loadClass(NativeBridge.getString(17423)).getDeclaredMethod(NativeBridge.getString(17424));
                    MethodCache resolvedCache = new MethodCache(firstMethod, secondMethod, thirdMethod);
                    cache = resolvedCache;
                    methodCache = resolvedCache;
                } catch (Exception e) {
                    // Any lookup failure lands here, including a NullPointerException when
                    // getClassLoader() returns null.
                    cache = EMPTY_CACHE;
                    methodCache = cache;
                }
            }
            if (cache == EMPTY_CACHE) {
                return null;
            }
            Method firstStep = cache.firstStep;
            if (firstStep == null) {
                return null;
            }
            // The first call runs on the continuation's class, the second on its result, the third
            // on that; a null at any stage or a non-String final value gives null.
            Object firstValue = firstStep.invoke(continuation.getClass());
            if (firstValue == null || (secondStep = cache.secondStep) == null) {
                return null;
            }
            Object secondValue = secondStep.invoke(firstValue);
            if (secondValue == null) {
                return null;
            }
            Method thirdStep = cache.thirdStep;
            Object thirdValue = thirdStep != null ? thirdStep.invoke(secondValue) : null;
            if (thirdValue instanceof String) {
                str = (String) thirdValue;
            }
            return str;
        } catch (Throwable thrown) {
            // Failures from invoke, such as InvocationTargetException, leave through sneakyThrow
            // without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    private static final class MethodCache {
        public final Method firstStep;
        public final Method secondStep;
        public final Method thirdStep;

        public MethodCache(Method firstStep, Method secondStep, Method thirdStep) {
            this.firstStep = firstStep;
            this.secondStep = secondStep;
            this.thirdStep = thirdStep;
        }
    }
}
