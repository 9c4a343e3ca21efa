/*
 * Builds a SimpleDateFormat for Locale.US from a date style and a time style by joining one
 * pattern piece per style with a separator piece between them. asWriter adapts any Appendable to a
 * Writer.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatFactory {

    public static DateFormat createDateFormat(int datePattern, int timePattern) {
        StringBuilder pattern = new StringBuilder();
        // Shared message prefix for both invalid-style errors; the rejected value is appended to
        // it.
        String unknownDateString = NativeBridge.getString(9418);

        // Each of the four DateFormat style constants picks its own date piece; any other int
        // throws.
        switch (datePattern) {
            case DateFormat.FULL:
                pattern.append(NativeBridge.getString(9422));
                break;
            case DateFormat.LONG:
                pattern.append(NativeBridge.getString(9421));
                break;
            case DateFormat.MEDIUM:
                pattern.append(NativeBridge.getString(9420));
                break;
            case DateFormat.SHORT:
                pattern.append(NativeBridge.getString(9419));
                break;
            default:
                throw new IllegalArgumentException(Texts.concat(unknownDateString, datePattern));
        }

        pattern.append(NativeBridge.getString(9423));

        switch (timePattern) {
            // FULL and LONG share one piece, so both give the same time part.
            case DateFormat.FULL:
            case DateFormat.LONG:
                pattern.append(NativeBridge.getString(9426));
                break;
            case DateFormat.MEDIUM:
                pattern.append(NativeBridge.getString(9425));
                break;
            case DateFormat.SHORT:
                pattern.append(NativeBridge.getString(9424));
                break;
            default:
                throw new IllegalArgumentException(Texts.concat(unknownDateString, timePattern));
        }

        // Locale.US fixes month and day names and number symbols regardless of the device locale.
        return new SimpleDateFormat(pattern.toString(), Locale.US);
    }
    
    public static Writer asWriter(final Appendable appendable) {
        // An existing Writer is returned as is, not wrapped.
        if (appendable instanceof Writer) {
            return (Writer) appendable;
        }

        return new WriterAdapter(appendable);
    }

}
