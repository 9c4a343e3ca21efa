/*
 * Formats a Date as an ISO 8601 style timestamp in the zone held by utcZone, and parses such
 * timestamps back into Dates. format renders each field through appendPadded and ends with either
 * 'Z' or a signed hh:mm offset. parse reads fixed-width numeric fields with parseDigits and uses
 * matchesCharAt to treat the '-' and ':' separators as optional. It requires a zone designator
 * whenever anything follows the date. Each parse failure it catches is rethrown as a
 * ParseException that carries the input and keeps the original exception as its cause.
 */
package app.core2;

import app.core.NativeBridge;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class Iso8601Dates {
    public static final String badCharSuffix = null;
    /**
     * Zone used by format and for 'Z' or zero-offset input; it is assigned in the static block at
     * the end of the class, not here.
     */
    private static final TimeZone utcZone;
    public static final String utcOffsetAlt = null;
    public static final String zeroPad = null;
    public static final String utcOffsetZero = null;

    public static final String missingTimeMessage = null;
    public static final String unexpectedCharPrefix = null;
    public static final String gmtPrefix = null;
    public static final String parseErrorPrefix = null;
    public static final String parseErrorSeparator = null;
    public static final String exceptionPrefix = null;
    public static final String causeSuffix = null;
    public static final String unknownZoneMessage = null;
    public static final String zoneMismatchPart = null;
    public static final String zoneSeparatorFrom = null;
    public static final String zoneSeparatorTo = null;

    static {
        // Static blocks run in textual order, so this call happens while utcZone is still
        // unassigned.
        NativeBridge.___92(Iso8601Dates.class, 6);
    }

    public static String format(Date date) {
        // Fields are read in utcZone with a US locale, so the text reflects that zone and not the
        // device default.
        Calendar calendar = new GregorianCalendar(utcZone, Locale.US);
        calendar.setTime(date);
        // The 19 characters of yyyy-MM-ddTHH:mm:ss, plus 1 for a trailing 'Z' or 6 for a +hh:mm
        // suffix.
        int dbCapacity = utcZone.getRawOffset() == 0 ? 1 : 6;
        StringBuilder xBuilder = new StringBuilder(dbCapacity + 19);
        appendPadded(xBuilder, calendar.get(1), 4);
        xBuilder.append('-');
        // Calendar months count from 0, hence the +1.
        appendPadded(xBuilder, calendar.get(2) + 1, 2);
        xBuilder.append('-');
        appendPadded(xBuilder, calendar.get(5), 2);
        xBuilder.append('T');
        appendPadded(xBuilder, calendar.get(11), 2);
        xBuilder.append(':');
        appendPadded(xBuilder, calendar.get(12), 2);
        xBuilder.append(':');
        appendPadded(xBuilder, calendar.get(13), 2);
        // The suffix uses the offset in effect at this instant, which can include daylight saving,
        // while the capacity above used only the raw offset; a mismatch only changes the builder's
        // starting size.
        int offset = utcZone.getOffset(calendar.getTimeInMillis());
        if (offset != 0) {
            // Example: an offset of -19800000 ms gives -330 minutes, so 5 hours and 30 minutes,
            // and the negative offset selects '-', giving -05:30.
            int iMinutes = offset / 60000;
            // Hours = minutes / 60 (abs for padding)
            int hours = Math.abs(iMinutes / 60);
            int minutes = Math.abs(iMinutes % 60);
            xBuilder.append(offset >= 0 ? '+' : '-');
            appendPadded(xBuilder, hours, 2);
            xBuilder.append(':');
            appendPadded(xBuilder, minutes, 2);
        } else {
            xBuilder.append('Z');
        }
        return xBuilder.toString();
    }

    /**
     * Reads from parsePosition's index and, on success, moves that index past the consumed text.
     */
    public static Date parse(
            String charSequence,
            ParsePosition parsePosition) throws ParseException {
        char nextChar;
        Exception failure;
        try {
            int start = parsePosition.getIndex();
            int monthStart = start + 4;
            // The year is always exactly 4 digits, and a '-' after the year or month is skipped
            // when present, so both forms work: the day ends at offset 10 in the dashed form and
            // at 8 in the compact one.
            int year = parseDigits(charSequence, start, monthStart);
            if (matchesCharAt(charSequence, monthStart, '-')) {
                monthStart++;
            }
            int dayStart = monthStart + 2;
            int month = parseDigits(charSequence, monthStart, dayStart);
            if (matchesCharAt(charSequence, dayStart, '-')) {
                dayStart++;
            }
            int dateEnd = dayStart + 2;
            int day = parseDigits(charSequence, dayStart, dateEnd);
            boolean hasTime = matchesCharAt(charSequence, dateEnd, 'T');
            // A date with nothing after it becomes midnight in the default time zone; a date
            // followed by anything other than 'T' falls through with a zero time and must then be
            // followed by a zone designator.
            if (!hasTime && charSequence.length() <= dateEnd) {
                GregorianCalendar calendar = new GregorianCalendar(year, month - 1, day);
                parsePosition.setIndex(dateEnd);
                return calendar.getTime();
            } else {
                TimeZone zone;
                int index;
                int hour;
                int minute;
                int second;
                int millis;
                int endIndex;
                if (hasTime) {
                    int hourStart = dateEnd + 1;
                    int minuteStart = hourStart + 2;
                    hour = parseDigits(charSequence, hourStart, minuteStart);
                    // The hour is exactly 2 digits after 'T', and the ':' before the minutes and
                    // before the seconds is optional.
                    if (matchesCharAt(charSequence, minuteStart, ':')) {
                        minuteStart++;
                    }
                    int secondStart = minuteStart + 2;
                    minute = parseDigits(charSequence, minuteStart, secondStart);
                    if (matchesCharAt(charSequence, secondStart, ':')) {
                        secondStart++;
                    }
                    // Seconds are optional: if the input ends or a zone designator follows the
                    // minutes, seconds and millis are 0 and parsing continues at that position.
                    if ((charSequence.length() <= secondStart || (nextChar = charSequence.charAt(secondStart)) == 'Z' || nextChar == '+' || nextChar == '-')) {
                        second = 0;
                        millis = 0;
                        index = secondStart;
                    } else {
                        int secondEnd = secondStart + 2;
                        // Seconds
                        second = parseDigits(charSequence, secondStart, secondEnd);
                        // Clamp leap seconds
                        if (second > 59 && second < 63) {
                            second = 59;
                        }
                        if (matchesCharAt(charSequence, secondEnd, '.')) {
                            int fractionStart = secondEnd + 1;
                            int fractionEnd = fractionStart + 1;
                            // The scan starts one past fractionStart because parseDigits below
                            // checks the first fraction character; it runs to the first
                            // non-ASCII-digit or the end of the input.
                            while (true) {
                                if (fractionEnd >= charSequence.length()) {
                                    fractionEnd = charSequence.length();
                                    break;
                                }
                                char digitChar = charSequence.charAt(fractionEnd);
                                if (digitChar < '0' || digitChar > '9') {
                                    break;
                                } else {
                                    fractionEnd++;
                                }
                            }
                            // Only the first three fraction digits feed millis, but secondEnd
                            // later moves past every digit scanned.
                            int iMin = Math.min(fractionEnd, fractionStart + 3);
                            // Millis
                            millis = parseDigits(charSequence, fractionStart, iMin);
                            // Short fractions are scaled to milliseconds: '.5' is 1 digit and
                            // gives 500, '.25' gives 250, and '.123456' reads 123 while still
                            // consuming all six digits.
                            int digitCount = iMin - fractionStart;
                            if (digitCount != 1) {
                                if (digitCount == 2) {
                                    millis *= 10;
                                }
                            } else {
                                millis *= 100;
                            }
                            secondEnd = fractionEnd;
                        } else {
                            millis = 0;
                        }
                        index = secondEnd;
                    }
                } else {
                    hour = 0;
                    minute = 0;
                    millis = 0;
                    second = 0;
                    index = dateEnd;
                }
                // A zone designator is required after any time or trailing text; its absence
                // throws IllegalArgumentException, which the catch below turns into a
                // ParseException.
                if (charSequence.length() <= index) {
                    throw new IllegalArgumentException(missingTimeMessage);
                }
                char c = charSequence.charAt(index);
                if (c == 'Z') {
                    zone = utcZone;
                    endIndex = index + 1;
                } else {
                    if (c == '+' || c == '-') {
                        // An offset takes the whole rest of the input, so nothing may follow it;
                        // text shorter than 5 characters is extended with zeroPad before its
                        // length sets endIndex.
                        String substring = charSequence.substring(index);
                        if (substring.length() < 5) {
                            substring = substring + zeroPad;
                        }
                        endIndex = index + substring.length();
                        // Offsets equal to either zero-offset constant map straight to utcZone
                        // without a zone lookup.
                        if (utcOffsetZero.equals(substring) || utcOffsetAlt.equals(substring)) {
                            zone = utcZone;
                        } else {
                            String zoneId = gmtPrefix + substring;
                            zone = TimeZone.getTimeZone(zoneId);
                            // TimeZone.getTimeZone returns GMT for ids it cannot parse, so an id
                            // that differs from the one requested, even after zoneSeparatorFrom is
                            // replaced with zoneSeparatorTo, marks an unrecognised offset.
                            String id = zone.getID();
                            if (!id.equals(zoneId) && !id.replace(zoneSeparatorFrom, zoneSeparatorTo).equals(zoneId)) {
                                throw new IndexOutOfBoundsException(unknownZoneMessage + zoneId + zoneMismatchPart + zone.getID());
                            }
                        }
                    } else {
                        // Any other character where a designator is expected is rejected.
                        throw new IndexOutOfBoundsException(unexpectedCharPrefix + c + badCharSuffix);
                    }
                }
                GregorianCalendar calendar2 = new GregorianCalendar(zone);
                // In strict mode getTime throws IllegalArgumentException for out-of-range fields
                // such as month 13 or day 32, which is caught below; seconds from 60 to 62 were
                // already clamped, so they pass.
                calendar2.setLenient(false);
                calendar2.set(1, year);
                calendar2.set(2, month - 1);
                calendar2.set(5, day);
                calendar2.set(11, hour);
                calendar2.set(12, minute);
                calendar2.set(13, second);
                calendar2.set(14, millis);
                // The index is set before getTime checks the fields, so after a range failure the
                // ParseException reports this advanced index.
                parsePosition.setIndex(endIndex);
                return calendar2.getTime();
            }
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
            failure = e;
        } catch (IllegalArgumentException e) {
            failure = e;
        }
        String string = charSequence == null ? null : "\"" + charSequence + "\"";
        String message = failure.getMessage();
        // When the caught exception has no message, its class name between exceptionPrefix and
        // causeSuffix is used instead, so the ParseException text always names a reason.
        if (message == null || message.isEmpty()) {
            message = StringBuilderFactory.newBuilder(exceptionPrefix).append(failure.getClass().getName()).append(causeSuffix).toString();
        }
        // The error offset is parsePosition's current index, and the original exception is kept as
        // the cause.
        ParseException parseException = new ParseException(parseErrorPrefix + string + parseErrorSeparator + message, parsePosition.getIndex());
        parseException.initCause(failure);
        throw parseException;
    }

    /**
     * The bounds check comes first, so an optional separator at the very end of the input reads as
     * absent and does not throw.
     */
    private static boolean matchesCharAt(String str, int i, char c) {
        return i < str.length() && str.charAt(i) == c;
    }

    /**
     * Left-pads with zeros to width i2 but never truncates: 7 at width 2 gives 07, and a 5-digit
     * year stays 5 digits; -5 at width 2 gets no zero because its sign counts toward the length.
     */
    private static void appendPadded(StringBuilder sBuilder, int i, int i2) {
        String num = Integer.toString(i);
        for (int length = i2 - num.length(); length > 0; length--) {
            sBuilder.append('0');
        }
        sBuilder.append(num);
    }

    /**
     * Parses str from index i up to but excluding i2 as a base-10 number; a range that is reversed
     * or outside the string throws NumberFormatException, and an empty range returns 0.
     * Character.digit accepts any Unicode decimal digit, not only ASCII.
     */
    private static int parseDigits(String str, int i, int i2) throws NumberFormatException {
        if (i < 0 || i2 > str.length() || i > i2) {
            throw new NumberFormatException(str);
        }
        String invalidNumberPrefix = NativeBridge.___78(3295);
        boolean hasDigits = true;
        int iDigit = 0;
        int pos = i;
        // Accumulates negatively, negated on return
        if (pos < i2) {
            iDigit = Character.digit(str.charAt(pos), 10);
            pos++;
            if (iDigit < 0) {
                // The message holds the whole field text, not just the bad character.
                throw new NumberFormatException(StringBuilderFactory.newBuilder(invalidNumberPrefix).append(str.substring(i, i2)).toString());
            }
            iDigit = -iDigit;
        } else {
            hasDigits = false;
        }
        while (pos < i2) {
            int iDigit2 = Character.digit(str.charAt(pos), 10);
            pos++;
            if (iDigit2 < 0) {
                throw new NumberFormatException(StringBuilderFactory.newBuilder(invalidNumberPrefix).append(str.substring(i, i2)).toString());
            }
            // Example: for "42" the value goes -4, then -4*10-2 = -42, and 42 is returned.
            iDigit = (iDigit * 10) - iDigit2;
        }
        if (hasDigits) {
            return -iDigit;
        }
        return iDigit;
    }

    static {
        // The zone id comes from NativeBridge.___78(3294).
        utcZone = TimeZone.getTimeZone(NativeBridge.___78(3294));
    }
}
