/*
 * Factory whose create returns a new empty LinkedHashMap on each call; the context argument is not
 * stored.
 */
package app.core2;

import java.util.LinkedHashMap;

public class MapFactory implements Factory {
    public MapFactory(Context2 context) {

    }

    @Override
    public Object create() {
        return new LinkedHashMap<>();
    }
}
