/*
 * Declares a string-to-string rewrite and two shared option keys, one String-valued and one
 * Class-valued.
 */
package app.core2;

import app.core.NativeBridge;

public interface StringRewriter<T> extends OptionReader {
    static Option.Key<String> stringKey = Option.Key.create(NativeBridge.getString(4217), String.class);
    static Option.Key<Class<?>> classKey = Option.Key.create(NativeBridge.getString(4218), Class.class);

    String rewriteString(String value);
}
