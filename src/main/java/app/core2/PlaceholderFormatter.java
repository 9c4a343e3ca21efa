/*
 * The text form comes from a fixed format string filled with two null arguments.
 */
package app.core2;

import app.core.NativeBridge;

public class PlaceholderFormatter<T> {

    @Override
    public String toString() {
        Object[] objArr = {null, null};
        return String.format(NativeBridge.___78(6449), objArr);
    }
}
