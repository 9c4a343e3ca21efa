/*
 * Enumerates network policies. A SparseArray, filled once when the class loads, maps wire integers
 * 0 to 4 to the first five constants and -1 to UNRECOGNIZED.
 */
package app.core2;

import android.util.SparseArray;

public enum NetworkType
{
    DEFAULT, 
    UNMETERED_ONLY, 
    UNMETERED_OR_DAILY, 
    FAST_IF_RADIO_AWAKE, 
    NEVER, 
    UNRECOGNIZED;
    
    private static final SparseArray<NetworkType> VALUE_MAP;
    
    static {
        VALUE_MAP = new SparseArray<>();
        NetworkType.VALUE_MAP.put(0, NetworkType.DEFAULT);
        NetworkType.VALUE_MAP.put(1, NetworkType.UNMETERED_ONLY);
        NetworkType.VALUE_MAP.put(2, NetworkType.UNMETERED_OR_DAILY);
        NetworkType.VALUE_MAP.put(3, NetworkType.FAST_IF_RADIO_AWAKE);
        NetworkType.VALUE_MAP.put(4, NetworkType.NEVER);
        NetworkType.VALUE_MAP.put(-1, NetworkType.UNRECOGNIZED);
    }
}
