/*
 * Filters a set of markers down to those whose session value from i().a() equals the configured
 * int, keeping input order.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

import java.util.LinkedHashSet;

public class IntValueFilter implements d7 {

    private int intValue;

    public IntValueFilter(int intValue) {
        this.intValue = intValue;
    }

    @Override
    public LinkedHashSet<z6> a(LinkedHashSet<z6> input) {
        LinkedHashSet<z6> resultSet = new LinkedHashSet<z6>();

        for (z6 marker : input) {
            // Every element must be an x9 before the cast below.
            MediaSessionCompat.checkState(marker instanceof x9, NativeBridge.get(12531));
            x9 session = (x9) marker;
            Integer targetValue = session.i().a();
            // Null values are skipped before unboxing.
            if (targetValue != null && targetValue == intValue) {
                resultSet.add(marker);
            }
        }

        return resultSet;
    }
}
