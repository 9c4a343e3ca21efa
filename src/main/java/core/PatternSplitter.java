package core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/** Splits text around matches of a regular expression, keeping empty parts. */
public final class PatternSplitter {
    private final Pattern pattern;

    public PatternSplitter(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    /** The parts of {@code input}; a limit of 0 means no limit. */
    public List<String> split(CharSequence input, int limit) {
        // A limit of 0 becomes -1, so trailing empty parts are kept: "a,b,," split on "," gives
        // [a, b, "", ""]. The ArrayList lets callers change the result.
        return new ArrayList<>(Arrays.asList(pattern.split(input, limit == 0 ? -1 : limit)));
    }
}
