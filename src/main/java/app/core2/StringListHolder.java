package app.core2;

import java.util.ArrayList;
import java.util.List;

/** Holds a list of strings, read through {@link ReadOnlyListIterator}. */
public class StringListHolder {
    private final List<String> strings = new ArrayList<>();

    public static List<String> getStrings(StringListHolder holder) {
        // Returns the live list itself, so changes made through it reach the holder.
        return holder.strings;
    }
}
