package app.core2;

import android.os.LocaleList;

import java.util.Locale;

/** {@link LocaleListInterface} over the platform's {@link LocaleList} (API 24+). */
public final class ApiLocaleList implements LocaleListInterface {
    private final LocaleList list;

    public ApiLocaleList(LocaleList list) {
        this.list = list;
    }

    @Override
    public Locale get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another ApiLocaleList whose list is equal, locale order included.
        return other instanceof ApiLocaleList && list.equals(((ApiLocaleList) other).list);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal lists give equal hashes.
        return list.hashCode();
    }

    @Override
    public String toString() {
        return list.toString();
    }
}
