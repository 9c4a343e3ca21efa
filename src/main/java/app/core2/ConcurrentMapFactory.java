/*
 * A Factory whose create call returns a new, empty ConcurrentHashMap each time.
 */
package app.core2;

import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentMapFactory implements Factory {

    public ConcurrentMapFactory(Context2 context2) {
    }

    @Override
    public Object create() {
        return new ConcurrentHashMap();
    }
}
