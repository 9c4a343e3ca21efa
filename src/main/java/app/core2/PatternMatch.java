package app.core2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;

/** The result of a regular-expression match: the whole match and its groups. */
public final class PatternMatch {
    private final List<String> groupValues;

    PatternMatch(Matcher matcher) {
        // One slot per group, plus group 0 for the whole match.
        List<String> values = new ArrayList<>(matcher.groupCount() + 1);
        for (int i = 0; i <= matcher.groupCount(); i++) {
            String group = matcher.group(i);
            // An optional group that did not take part looks the same as one that matched empty
            // text.
            values.add(group == null ? "" : group);
        }
        // Unmodifiable, so callers cannot change the stored groups.
        this.groupValues = Collections.unmodifiableList(values);
    }

    /** Group 0 is the whole match; a group that took part in no match is the empty string. */
    public List<String> getGroupValues() {
        return groupValues;
    }

    public Parts getParts() {
        return new Parts(this);
    }

    /** The groups of a match, taken apart. */
    public static final class Parts {
        private final PatternMatch match;

        Parts(PatternMatch match) {
            this.match = match;
        }

        public PatternMatch getMatch() {
            return match;
        }
    }
}
