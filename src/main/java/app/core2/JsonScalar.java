/*
 * Holds one JSON scalar: a number, a string or a boolean, with a char stored as a one-letter
 * string. The typed readers convert on demand and parse the text when the stored kind differs.
 * Equality treats numbers by value: whole-number types compare as longs, other numbers as doubles,
 * and NaN equals NaN.
 */
package app.core2;

import com.google.gson.internal.LazilyParsedNumber;

import android.support.v4.media.session.MediaSessionCompat;

import java.math.BigInteger;

public final class JsonScalar extends JsonElement {
    private static final Class<?>[] SUPPORTED_TYPES = {Integer.TYPE, Long.TYPE, Short.TYPE, Float.TYPE, Double.TYPE, Byte.TYPE, Boolean.TYPE, Character.TYPE, Integer.class, Long.class, Short.class, Float.class, Double.class, Byte.class, Boolean.class, Character.class};
    private Object value;

    public void setValue(Object obj) {
        // A Character becomes a one-letter String, so 'x' is kept as "x" and later reads as a
        // string.
        if (obj instanceof Character) {
            obj = String.valueOf(((Character) obj).charValue());
        } else {
            Class<?>[] types = SUPPORTED_TYPES;
            boolean supported = obj instanceof Number || obj instanceof String;
            if (!supported) {
                int length = types.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    } else if (types[i].isAssignableFrom(obj.getClass())) {
                        supported = true;
                        break;
                    } else {
                        i++;
                    }
                }
            }
            // A value that is not a Number, a String or assignable to an entry of SUPPORTED_TYPES
            // fails this argument check.
            MediaSessionCompat.checkArgument(supported);
        }
        this.value = obj;
    }

    @Override
    public String getAsString() {
        Object obj = this.value;
        if (obj instanceof Number) {
            return asNumber().toString();
        }
        if (obj instanceof Boolean) {
            return ((Boolean) obj).toString();
        }
        return (String) obj;
    }

    public boolean asBoolean() {
        Object obj = this.value;
        if (obj instanceof Boolean) {
            return ((Boolean) obj).booleanValue();
        }
        // A stored number or string is parsed as text, so only "true" in any letter case gives
        // true, and the number 1 gives false.
        return Boolean.parseBoolean(getAsString());
    }

    public double asDouble() {
        return this.value instanceof Number ? asNumber().doubleValue() : Double.parseDouble(getAsString());
    }

    public int asInt() {
        // A string is parsed, so "42" gives 42 and "4.2" throws NumberFormatException; a number is
        // narrowed, so 4.2 gives 4.
        return this.value instanceof Number ? asNumber().intValue() : Integer.parseInt(getAsString());
    }

    public long asLong() {
        return this.value instanceof Number ? asNumber().longValue() : Long.parseLong(getAsString());
    }

    public JsonScalar(Boolean bool) {
        setValue(bool);
    }

    public JsonScalar(Number number) {
        setValue(number);
    }

    public JsonScalar(String string) {
        setValue(string);
    }

    /**
     * Only these five integral types count; any other Number does not, and neither does a String
     * holding digits.
     */
    private static boolean isIntegral(JsonScalar scalar) {
        Object obj = scalar.value;
        if (!(obj instanceof Number)) {
            return false;
        }
        Number number = (Number) obj;
        return (number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JsonScalar.class != obj.getClass()) {
            return false;
        }
        JsonScalar other = (JsonScalar) obj;
        Object value = this.value;
        if (value == null) {
            return other.value == null;
        }
        if (isIntegral(this) && isIntegral(other)) {
            // Whole numbers compare as longs, so Integer 7 and Long 7 are equal.
            return asNumber().longValue() == other.asNumber().longValue();
        }
        if (!(value instanceof Number) || !(other.value instanceof Number)) {
            // If either side is not a Number, the stored objects compare directly, so the string
            // "7" and the number 7 differ.
            return value.equals(other.value);
        }
        double doubleValue = asNumber().doubleValue();
        double doubleValue2 = other.asNumber().doubleValue();
        if (doubleValue != doubleValue2 && (!Double.isNaN(doubleValue) || !Double.isNaN(doubleValue2))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        long bits;
        if (this.value == null) {
            return 31;
        }
        if (isIntegral(this)) {
            bits = asNumber().longValue();
        } else {
            Object obj = this.value;
            if (!(obj instanceof Number)) {
                return obj.hashCode();
            }
            bits = Double.doubleToLongBits(asNumber().doubleValue());
        }
        // Folds the 64 bits into an int by XORing the high and low halves, so a long of 5 hashes
        // to 5.
        return (int) (bits ^ (bits >>> 32));
    }

    public Number asNumber() {
        Object obj = this.value;
        // A string is wrapped as a LazilyParsedNumber, which is parsed when a numeric value is
        // asked for.
        return obj instanceof String ? new LazilyParsedNumber((String) this.value) : (Number) obj;
    }

    public boolean isBoolean() {
        return this.value instanceof Boolean;
    }

    public boolean isNumber() {
        return this.value instanceof Number;
    }

    public boolean isString() {
        return this.value instanceof String;
    }
}
