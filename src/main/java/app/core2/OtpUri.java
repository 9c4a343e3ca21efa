/*
 * Parses an OTP descriptor string into HotpParams and TotpParams and caches each result by the
 * exact input string. The constructor splits the input on a NativeBridge separator. The first part
 * is split again and its tail parsed as an int. The second part feeds HotpParams and the third
 * feeds TotpParams. parse looks in the cache first and only builds a new OtpUri on a miss.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.HashMap;
import java.util.Map;

public class OtpUri {
    /**
     * Grows by one entry per distinct string parsed. Nothing in this class removes entries.
     */
    private static Map<String, OtpUri> cache = new HashMap<>();
    private HotpParams hmacParams;
    private TotpParams otpParams;

    /**
     * Time-based one-time password parameters.
     */
    public static class TotpParams {

        /**
         * Set only when the period marker is found. Otherwise periodSeconds stays 1 and counter
         * stays 0.
         */
        private boolean hasPeriod = false;

        /**
         * Factor for numeric part of the period string.
         */
        private int periodSeconds = 1;
        /**
         * Raw period string: a number followed by a one-character unit suffix.
         */
        private String periodUnit = null;
        /**
         * Numeric part of the period string.
         */
        private int counter = 0;

        /**
         * Locates markers with indexOf and reads fixed-width slices after them. Only the period
         * section changes this object's fields.
         */
        public TotpParams(String init) {
            init.indexOf(NativeBridge.getString(29309));
            int variantPos = init.indexOf(NativeBridge.getString(29310));
            int digestPos = init.indexOf(NativeBridge.getString(29311));
            int counterPos = init.indexOf(NativeBridge.getString(29312));
            int periodPos = init.indexOf(NativeBridge.getString(29313));
            // If the variant marker is absent, indexOf gives -1 and these reads start at index 0.
            Variant.fromString(init.substring(variantPos + 1, variantPos + 2));

            // The digit count is two chars after the variant char when both parse, such as 08
            // giving 8. If the second char is not a digit, such as 6x, the catch retries with the
            // single char 6.
            try {
                int digits = Integer.parseInt(init.substring(variantPos + 2, variantPos + 4));
            } catch (NumberFormatException e) {
                int digits;
                digits = Integer.parseInt(init.substring(variantPos + 2, variantPos + 3));
            }

            if (digestPos != -1) {
                // Reads the four chars that start two past the digest marker. A shorter string
                // throws StringIndexOutOfBoundsException.
                Digest.fromString(init.substring(digestPos + 2, digestPos + 6));
            }
            if (counterPos != -1) {
                Integer.parseInt(init.substring(counterPos + 2, counterPos + 5));
            }
            if (periodPos != -1) {
                this.hasPeriod = true;
                // The period text runs from two past its marker to the end of the string: digits
                // followed by one unit char.
                this.periodUnit = init.substring(periodPos + 2);
                // The unit char selects 1, 60 or 3600 seconds per count. An unmatched unit keeps
                // the default of 1, while the digits are still parsed below.
                if (periodUnit.endsWith(NativeBridge.getString(29314))) {
                    this.periodSeconds = 1;
                } else if (periodUnit.endsWith(NativeBridge.getString(29315))) {
                    this.periodSeconds = 60;
                } else if (periodUnit.endsWith(NativeBridge.getString(29316))) {
                    this.periodSeconds = 3600;
                }
                // Drops the last char and parses the rest. For example, a period text of 30 plus a
                // unit char gives counter 30.
                this.counter = Integer.parseInt(periodUnit.substring(0, periodUnit.length() - 1));
            }
        }

        public int getPeriodSeconds() {
            return periodSeconds;
        }

        public int getCounter() {
            return counter;
        }

        public boolean hasPeriod() {
            return hasPeriod;
        }

        public enum Variant {
            A(""), N(""), H("");
            private String label;

            Variant(String label) {
                this.label = label;
            }

            /**
             * Returns the first constant whose label equals the text ignoring case, or null.
             */
            public static Variant fromString(String type) {
                for (Variant v : values()) {
                    if (v.label.equalsIgnoreCase(type)) {
                        return v;
                    }
                }
                return null;
            }
        }

        public enum Digest {
            SHA1("SHA1", 20), SHA256("SHA256", 32), SHA512("SHA512", 64);
            private String javaName;

            Digest(String name, int length) {
                this.javaName = name;
            }

            /**
             * Matches by substring, so SHA returns SHA1, the first constant containing it, and
             * unmatched text returns null.
             */
            public static Digest fromString(String type) {
                for (Digest digest : values()) {
                    if (digest.javaName.contains(type)) {
                        return digest;
                    }
                }
                return null;
            }
        }
    }


    /**
     * HMAC-based one-time password parameters.
     */
    public static class HotpParams {

        /**
         * HMAC algorithm used to encode the value.
         */
        private OtpUri.HotpParams.HmacAlgorithm hmac;

        /**
         * Digits of the value.
         */
        private int digits;

        /**
         * Splits on a NativeBridge separator and ignores part 0. Part 1 is the algorithm and part
         * 2 the digit count. Fewer than three parts throws ArrayIndexOutOfBoundsException, and a
         * non-numeric count throws NumberFormatException.
         */
        public HotpParams(String data) {
            String[] params = data.split(NativeBridge.getString(29354));
            this.hmac = OtpUri.HotpParams.HmacAlgorithm.fromString(params[1]);
            this.digits = Integer.parseInt(params[2]);
        }

        public OtpUri.HotpParams.HmacAlgorithm getHmac() {
            return hmac;
        }

        public int getDigits() {
            return digits;
        }

        public enum HmacAlgorithm {
            HMAC_SHA1("HmacSHA1"), HMAC_SHA256("HmacSHA256"), HMAC_SHA512("HmacSHA512");
            private String javaName;

            HmacAlgorithm(String name) {
                this.javaName = name;
            }

            /**
             * Substring match on the JCA name: SHA256 matches HmacSHA256, while SHA or Hmac match
             * HmacSHA1 first. Unmatched text returns null.
             */
            public static OtpUri.HotpParams.HmacAlgorithm fromString(String type) {
                for (OtpUri.HotpParams.HmacAlgorithm algorithm : values()) {
                    if (algorithm.javaName.contains(type)) {
                        return algorithm;
                    }
                }
                return null;
            }

            /**
             * One of the standard Mac algorithm names HmacSHA1, HmacSHA256 or HmacSHA512, ready
             * for Mac.getInstance.
             */
            public String getJavaName() {
                return this.javaName;
            }
        }
    }

    /**
     * The input needs at least three parts, and the first part needs the inner separator.
     * Otherwise idx is -1 and substring throws.
     */
    private OtpUri(String uri) {
        String[] uriSplit = uri.split(NativeBridge.getString(3296));
        String name = uriSplit[0];
        int idx = name.indexOf(NativeBridge.getString(3297));
        String subname = name.substring(0, idx);
        int counter = Integer.parseInt(name.substring(idx + 1));
        hmacParams = new HotpParams(uriSplit[1]);
        otpParams = new TotpParams(uriSplit[2]);
    }

    /**
     * A hit returns the same instance for the same string. On a miss the lookup is repeated while
     * holding the map's lock before a new instance is built and stored.
     */
    public static OtpUri parse(String uri) {
        OtpUri parsed = cache.get(uri);
        if (null != parsed) {
            return parsed;
        }
        synchronized (cache) {
            parsed = cache.get(uri);
            if (null != parsed) {
                return parsed;
            }
            parsed = new OtpUri(uri);
            cache.put(uri, parsed);
            return parsed;
        }
    }

    public HotpParams getHmacParams() {
        return hmacParams;
    }

    public TotpParams getOtpParams() {
        return otpParams;
    }

}
