package com.ralvivia.frejaeid.services.general;

import app.core2.Checks;
import app.core2.ListUtils;
import core.PatternSplitter;
import app.core2.StringBuilderFactory;
import core.StringOps;

import app.core.___9;

import java.util.List;

/** Splits date patterns at their separators and joins a date's three field values by them. */
public final class DatePatternFormatter {
    public final String padTwoDigits(String str) {
        Checks.requireNotNull(str, ___9.___78(24823));
        // Left-pads single-digit numbers, e.g. "7" becomes "07"; a non-numeric input throws
        // NumberFormatException, and negative numbers get an extra leading zero.
        return Integer.parseInt(str) < 10 ? "0" + str : str;
    }

    /**
     * Joins the non-blank values with the pattern's separator. Only the value at the marked part
     * is shortened. A pattern that no separator splits throws.
     */
    public final String formatDate(String format, String pattern, String firstValue, String secondValue, String thirdValue) {
        Checks.requireNotNull(format, ___9.___78(24824));
        Checks.requireNotNull(pattern, ___9.___78(24825));
        Checks.requireNotNull(firstValue, ___9.___78(24826));
        Checks.requireNotNull(secondValue, ___9.___78(24827));
        Checks.requireNotNull(thirdValue, ___9.___78(24828));
        // The default of 4 makes skippedCharacters 0 when no part of the format matches.
        int markedPartLength = 4;
        String separator = selectSeparator(pattern);
        // The format is split with the separator found in the pattern, so the format must use that
        // same separator.
        PatternSplitter patternSplitter = new PatternSplitter(separator);
        int idx = 0;
        int markedPartIndex = 0;
        // Finds the last part of the format that contains the marker string, and records its length
        // and position.
        for (Object obj : patternSplitter.split(format, 0)) {
            int currentIndex = idx + 1;
            // Only an index overflow past Integer.MAX_VALUE parts makes idx negative. With fewer
            // parts this never fires.
            if (idx < 0) {
                ListUtils.throwOverflow();
                throw null;
            }
            String part = (String) obj;
            if (StringOps.contains(part, ___9.___78(24829), true)) {
                markedPartLength = part.length();
                markedPartIndex = idx;
            }
            idx = currentIndex;
        }
        // When the format differs from the pattern, that many characters are cut from the start of
        // the value at the marked part; e.g. a matching part of length 3 gives 4 - 3 = 1. A part
        // longer than 4 gives a count of 0.
        int skippedCharacters = !Checks.areEqual(format, pattern) ? Math.max(0, 4 - markedPartLength) : 0;
        // The joining separator comes from the pattern's separator by a text replacement, and both
        // joins use it.
        String separator2 = selectSeparator(pattern);
        String str = StringOps.replace$default(separator2, ___9.___78(24830), ___9.___78(24831), false, 4, null);
        String s = ___9.___78(24832);
        // Blank values are skipped, and the joining separator is added only before the second and
        // third values.
        if (!StringOps.isBlank(firstValue)) {
            StringBuilder sb = StringBuilderFactory.createBuilder(s);
            Object obj2 = firstValue;
            // With no marked part, the index stays 0 and the count stays 0, so the first value
            // passes whole.
            if (markedPartIndex == 0) {
                // A value shorter than the count throws StringIndexOutOfBoundsException, e.g. "5"
                // with a count of 2.
                obj2 = firstValue.substring(skippedCharacters);
                Checks.checkNotNullValue(obj2, ___9.___78(24833));
            }
            s = sb.append((String) obj2).toString();
        }
        if (!StringOps.isBlank(secondValue)) {
            // The separator is added even when the first value was blank, so s then starts with
            // the separator.
            StringBuilder sb2 = StringBuilderFactory.createBuilder(s, str);
            Object obj3 = secondValue;
            if (markedPartIndex == 1) {
                obj3 = secondValue.substring(skippedCharacters);
                Checks.checkNotNullValue(obj3, ___9.___78(24833));
            }
            s = sb2.append((String) obj3).toString();
        }
        if (!StringOps.isBlank(thirdValue)) {
            StringBuilder sb3 = StringBuilderFactory.createBuilder(s, str);
            Object obj4 = thirdValue;
            if (markedPartIndex == 2) {
                obj4 = thirdValue.substring(skippedCharacters);
                Checks.checkNotNullValue(obj4, ___9.___78(24833));
            }
            s = sb3.append((String) obj4).toString();
        }
        return s;
    }

    /**
     * Returns the first separator pattern that splits the date pattern into more than one part; a
     * pattern that none of them splits throws.
     */
    public final String selectSeparator(String pattern) {
        Checks.requireNotNull(pattern, ___9.___78(24834));
        // The separators are tried in this order and the first that splits wins. Order matters
        // when a pattern holds more than one.
        List<String> availablePatterns = ListUtils.toList(new String[]{___9.___78(24835), ___9.___78(24836), ___9.___78(24837), ___9.___78(24838)});
        for (String separatorPattern : availablePatterns) {
            Checks.checkNotNullValue(separatorPattern, ___9.___78(24839));
            if (new PatternSplitter(separatorPattern).split(pattern, 0).size() > 1) {
                return separatorPattern;
            }
        }
        throw new IllegalArgumentException(StringBuilderFactory.format(___9.___78(24840), pattern, ___9.___78(24841)));
    }
}
