package app.core2;

import java.util.Locale;

/** A list of locales, backed by the platform list or by an array. */
public interface LocaleListInterface {
    /**
     * Index runs from 0 to size() - 1, and 0 is the first locale.
     */
    Locale get(int index);

    int size();
}
