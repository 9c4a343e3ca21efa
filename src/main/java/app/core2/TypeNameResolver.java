/*
 * Returns the text of the lambda class's first generic interface. When that text starts with a
 * prefix from NativeBridge, the first 21 characters are removed.
 */
package app.core2;


import kotlin.jvm.internal.FunctionBase;
import app.core.NativeBridge;

public class TypeNameResolver {

    public String resolveName(FunctionBase lambda) {
        // Throws ArrayIndexOutOfBoundsException when the lambda's class implements no interface
        // directly.
        String name = lambda.getClass().getGenericInterfaces()[0].toString();
        if (name.startsWith(NativeBridge.___78(9360))) {
            String shortName = name.substring(21);
            return shortName;
        } else {
            return name;
        }
    }
}
