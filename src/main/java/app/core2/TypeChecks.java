/*
 * Checks that an object is a function of the expected arity and returns it unchanged; otherwise it
 * throws a ClassCastException with a formatted message.
 */
package app.core2;




import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionBase;
import app.core.NativeBridge;

public class TypeChecks {
    public static Object checkCast(Object obj, int i) {
        int kind;
        boolean matches = true;
        // Arity comes from FunctionBase when the object is one, else 0 for Function0 and 1 for
        // Function1; null always passes.
        if (obj instanceof FunctionBase) {
            kind = ((FunctionBase) obj).getArity();
        } else if (obj instanceof Function0) {
            kind = 0;
        } else {
            kind = obj instanceof Function1 ? 1 : 2;
        }
        if (obj != null && kind != i) {
            matches = false;
        }
        if (matches) {
            return obj;
        }
        // The message combines the object's class name with a type description built from i.
        String formatType = StringBuilderFactory.formatType(NativeBridge.___78(4414), i);
        ClassCastException classCastException = new ClassCastException(StringBuilderFactory.formatMessage(obj.getClass().getName(), NativeBridge.___78(4415), formatType));
        Checks.attachClassName(classCastException, TypeChecks.class.getName());
        throw classCastException;
    }
}
