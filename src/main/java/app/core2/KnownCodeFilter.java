/*
 * Singleton filter that accepts an int only when KnownCode.VALUE_MAP maps it to a non-null value.
 */
package app.core2;

public final class KnownCodeFilter implements IntFilter {
    public static final IntFilter INSTANCE = new KnownCodeFilter();
    private KnownCodeFilter(){};

    @Override
    public final boolean accept(int keyCode){
        Object result;

        result = KnownCode.VALUE_MAP.forNumber(keyCode);

        return result != null;
    }
}
