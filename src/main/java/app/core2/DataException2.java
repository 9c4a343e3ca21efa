/*
 * An IOException subtype built from a message string alone.
 */
package app.core2;

import java.io.IOException;

public final class DataException2 extends IOException {
    public DataException2(String str) {
        super(str);
    }
}
