package app.core2;

import java.util.Arrays;
import java.util.Locale;

/** {@link LocaleListInterface} over a plain array of locales, for platforms before API 24. */
public final class LegacyLocaleList implements LocaleListInterface {
    private final Locale[] locales;

    public LegacyLocaleList(Locale... locales) {
        // Cloned, so later changes to the caller's array do not change this list.
        this.locales = locales.clone();
    }

    @Override
    public Locale get(int index) {
        // An out-of-range index gives null instead of throwing.
        return index >= 0 && index < locales.length ? locales[index] : null;
    }

    @Override
    public int size() {
        return locales.length;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only when both hold the same locales in the same order.
        return other instanceof LegacyLocaleList && Arrays.equals(locales, ((LegacyLocaleList) other).locales);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(locales);
    }

    @Override
    public String toString() {
        return Arrays.toString(locales);
    }
}
