package com.ralvivia.frejaeid.services.general;

import app.core2.Checks;
import app.core2.ListUtils;
import core.PatternSplitter;
import app.core2.StringBuilderFactory;
import core.StringOps;

import app.core.___9;

import java.util.List;

public final class MrzNameFormatter {
    public final String padTwoDigits(String str) {
        Checks.requireNotNull(str, ___9.___78(24823));
        // Left-pads single-digit numbers, e.g. "7" becomes "07"; a non-numeric input throws
        // NumberFormatException, and negative numbers get an extra leading zero.
        return Integer.parseInt(str) < 10 ? "0" + str : str;
    }

    public final String formatName(String name, String mrzName, String mrzGivenNames0, String mrzGivenNames1, String mrzGivenNames2) {
        Checks.requireNotNull(name, ___9.___78(24824));
        Checks.requireNotNull(mrzName, ___9.___78(24825));
        Checks.requireNotNull(mrzGivenNames0, ___9.___78(24826));
        Checks.requireNotNull(mrzGivenNames1, ___9.___78(24827));
        Checks.requireNotNull(mrzGivenNames2, ___9.___78(24828));
        // The default of 4 makes numSkippedCharacters 0 when no name part matches.
        int maxGivenNameLength = 4;
        String givenNameSeparator = selectNamePattern(mrzName);
        PatternSplitter patternSplitter = new PatternSplitter(givenNameSeparator);
        int idx = 0;
        int chosenGivenNameIndex = 0;
        // Finds the last part of the name that contains the marker string, and records its length
        // and position.
        for (Object obj : patternSplitter.split(name, 0)) {
            int currentIndex = idx + 1;
            if (idx < 0) {
                ListUtils.throwOverflow();
                throw null;
            }
            String givenName = (String) obj;
            if (StringOps.contains(givenName, ___9.___78(24829), true)) {
                maxGivenNameLength = givenName.length();
                chosenGivenNameIndex = idx;
            }
            idx = currentIndex;
        }
        // When the name differs from the MRZ name, that many characters are cut from the start of
        // the matching given name; e.g. a matching part of length 3 gives 4 - 3 = 1. A part longer
        // than 4 gives a count of 0.
        int numSkippedCharacters = !Checks.areEqual(name, mrzName) ? Math.max(0, 4 - maxGivenNameLength) : 0;
        String givenNameSeparator2 = selectNamePattern(mrzName);
        String str = StringOps.replace$default(givenNameSeparator2, ___9.___78(24830), ___9.___78(24831), false, 4, null);
        String s = ___9.___78(24832);
        // Blank given name fields are skipped, and the joining separator is added only before the
        // second and third fields.
        if (!StringOps.isBlank(mrzGivenNames0)) {
            StringBuilder sb = StringBuilderFactory.createBuilder(s);
            Object obj2 = mrzGivenNames0;
            if (chosenGivenNameIndex == 0) {
                obj2 = mrzGivenNames0.substring(numSkippedCharacters);
                Checks.checkNotNullValue(obj2, ___9.___78(24833));
            }
            s = sb.append((String) obj2).toString();
        }
        if (!StringOps.isBlank(mrzGivenNames1)) {
            StringBuilder sb2 = StringBuilderFactory.createBuilder(s, str);
            Object obj3 = mrzGivenNames1;
            if (chosenGivenNameIndex == 1) {
                obj3 = mrzGivenNames1.substring(numSkippedCharacters);
                Checks.checkNotNullValue(obj3, ___9.___78(24833));
            }
            s = sb2.append((String) obj3).toString();
        }
        if (!StringOps.isBlank(mrzGivenNames2)) {
            StringBuilder sb3 = StringBuilderFactory.createBuilder(s, str);
            Object obj4 = mrzGivenNames2;
            if (chosenGivenNameIndex == 2) {
                obj4 = mrzGivenNames2.substring(numSkippedCharacters);
                Checks.checkNotNullValue(obj4, ___9.___78(24833));
            }
            s = sb3.append((String) obj4).toString();
        }
        return s;
    }

    /**
     * Returns the first pattern that splits the MRZ name into more than one part; a name that none
     * of them splits throws.
     */
    public final String selectNamePattern(String mrzName) {
        Checks.requireNotNull(mrzName, ___9.___78(24834));
        List<String> availablePatterns = ListUtils.toList(new String[]{___9.___78(24835), ___9.___78(24836), ___9.___78(24837), ___9.___78(24838)});
        for (String namePattern : availablePatterns) {
            Checks.checkNotNullValue(namePattern, ___9.___78(24839));
            if (new PatternSplitter(namePattern).split(mrzName, 0).size() > 1) {
                return namePattern;
            }
        }
        throw new IllegalArgumentException(StringBuilderFactory.format(___9.___78(24840), mrzName, ___9.___78(24841)));
    }
}
