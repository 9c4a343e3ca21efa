/*
 * Decodes the data bits of a QR code symbol into text with zxing types. decode reads a 4-bit mode
 * indicator and then that mode's segment, in a loop until a terminator, appending all text to one
 * StringBuilder. ECI and FNC1 segments change state (the current character set, the FNC1 flag)
 * that only later segments use. The segment helpers check that enough bits remain and turn bad
 * input into ChecksumException. decode also turns any IllegalArgumentException, from an unknown
 * mode or an over-long BitSource read, into ChecksumException.
 */
package app.core2;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.common.BitSource;
import com.google.zxing.common.CharacterSetECI;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Mode;
import com.google.zxing.qrcode.decoder.Version;

import app.core.NativeBridge;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class QrDataDecoder {
    /**
     * Lookup table indexed by decoded numeric and alphanumeric values; toAlphaNumericChar rejects
     * indexes past its end.
     */
    private static final char[] ALPHANUMERIC_CHARS = NativeBridge.getString(29023).toCharArray();

    public static DecoderResult decode(byte[] bytes, Version version, ErrorCorrectionLevel ecLevel, Map<DecodeHintType, ?> hints) throws ChecksumException, FormatException {
        BitSource bits = new BitSource(bytes);
        StringBuilder result = new StringBuilder(50);
        // Raw bytes of each byte-mode segment, kept beside the text so the caller also gets the
        // original bytes.
        List<byte[]> byteSegments = new ArrayList<>(1);
        // Null until an ECI segment sets it; while null, byte segments guess their encoding.
        CharacterSetECI currentCharacterSetECI = null;
        boolean fc1InEffect = false;
        int symbolSequence = -1;
        int parityData = -1;

        try {
            Mode mode;
            do {
                // Fewer than four remaining bits are treated as the terminator
                if (bits.available() < 4) {
                    mode = Mode.TERMINATOR;
                } else {
                    // Mode values 6, 10, 11, 12, 14 and 15 have no case and throw
                    // IllegalArgumentException, which the outer catch turns into
                    // ChecksumException.
                    int modeBits = bits.readBits(4);
                    switch (modeBits) {
                        case 0:
                            mode = Mode.TERMINATOR;
                            break;
                        case 1:
                            mode = Mode.NUMERIC;
                            break;
                        case 2:
                            mode = Mode.ALPHANUMERIC;
                            break;
                        case 3:
                            mode = Mode.STRUCTURED_APPEND;
                            break;
                        case 4:
                            mode = Mode.BYTE;
                            break;
                        case 5:
                            mode = Mode.FNC1_FIRST_POSITION;
                            break;
                        default:
                            switch (modeBits) {
                                case 7:
                                    mode = Mode.ECI;
                                    break;
                                case 8:
                                    mode = Mode.KANJI;
                                    break;
                                case 9:
                                    mode = Mode.FNC1_SECOND_POSITION;
                                    break;
                                case 13:
                                    mode = Mode.HANZI;
                                    break;
                                default:
                                    throw new IllegalArgumentException();
                            }
                    }
                }
                int count;
                // Dispatches on the ordinal of zxing's Mode enum, declared as terminator, numeric,
                // alphanumeric, structured append, byte, ECI, Kanji, FNC1 first, FNC1 second,
                // Hanzi, matching the cases below.
                switch (mode.ordinal()) {
                    case 0:
                        break;
                    case 1:
                        count = bits.readBits(mode.getCharacterCountBits(version));
                        decodeNumericSegment(bits, result, count);
                        break;
                    case 2:
                        count = bits.readBits(mode.getCharacterCountBits(version));
                        decodeAlphanumericSegment(bits, result, count, fc1InEffect);
                        break;
                    case 3:
                        // The header needs 16 bits, 8 for the sequence value and 8 for parity
                        // data; a later header overwrites both.
                        if (bits.available() < 16) {
                            throw ChecksumException.getChecksumInstance();
                        }
                        symbolSequence = bits.readBits(8);
                        parityData = bits.readBits(8);
                        break;
                    case 4:
                        count = bits.readBits(mode.getCharacterCountBits(version));

                        // count << 3 is the number of bits the bytes need. Example: 10 bytes need
                        // 80 bits, so fewer than 80 available fails before any byte is read.
                        if ((count << 3) > bits.available()) {
                            throw ChecksumException.getChecksumInstance();
                        }
                        byte[] byte1Array = new byte[count];
                        for (int i = 0; i < count; i++) {
                            byte1Array[i] = (byte) bits.readBits(8);
                        }
                        String encoding;
                        // An earlier ECI segment fixes the charset for all later byte segments;
                        // without one the encoding is guessed from the bytes and hints.
                        if (currentCharacterSetECI == null) {
                            encoding = com.google.zxing.common.StringUtils.guessEncoding(byte1Array, hints);
                        } else {
                            encoding = currentCharacterSetECI.name();
                        }
                        try {
                            result.append(new String(byte1Array, encoding));
                        } catch (UnsupportedEncodingException uee) {
                            throw ChecksumException.getChecksumInstance();
                        }
                        byteSegments.add(byte1Array);
                        break;
                    case 5:
                        // The ECI value takes one, two or three bytes, chosen by the leading bits
                        int firstByte = bits.readBits(8);
                        if ((firstByte & 0x80) == 0) {
                            count = firstByte & 0x7F;
                        } else if ((firstByte & 0xC0) == 0x80) {
                            count = ((firstByte & 0x3F) << 8) | bits.readBits(8);
                        } else if ((firstByte & 0xE0) == 0xC0) {
                            count = ((firstByte & 0x1F) << 16) | bits.readBits(16);
                        } else {
                            throw ChecksumException.getChecksumInstance();
                        }
                        // An ECI value with no known charset fails decoding instead of keeping the
                        // previous charset.
                        currentCharacterSetECI = CharacterSetECI.getCharacterSetECIByValue(count);
                        if (currentCharacterSetECI == null) {
                            throw ChecksumException.getChecksumInstance();
                        }
                        break;
                    case 6:
                        count = bits.readBits(mode.getCharacterCountBits(version));
                        decodeKanjiSegment(bits, result, count);
                        break;
                    case 7:
                    // Both FNC1 modes only set the flag, which affects alphanumeric segments
                    // decoded after this point, not earlier ones.
                    case 8:
                        fc1InEffect = true;
                        break;
                    case 9:
                        // Reads a 4-bit subset and then the count; only subset 1 appends text.
                        int subset = bits.readBits(4);
                        int countHanzi = bits.readBits(mode.getCharacterCountBits(version));
                        if (subset == 1) {
                            decodeHanziSegment(bits, result, countHanzi);
                        }
                        break;
                    default:
                        throw ChecksumException.getChecksumInstance();
                }
            } while (mode != Mode.TERMINATOR);
        } catch (IllegalArgumentException ignored) {
            throw ChecksumException.getChecksumInstance();
        }

        // byteSegments is passed as null when no byte segment occurred, and the error-correction
        // level as its string form or null.
        return new DecoderResult(bytes,
                result.toString(),
                byteSegments.isEmpty() ? null : byteSegments,
                ecLevel == null ? null : ecLevel.toString(),
                symbolSequence,
                parityData);
    }

    private static void decodeAlphanumericSegment(BitSource bits, StringBuilder result, int count, boolean fc1InEffect) throws ChecksumException {
        // Marks where this segment's text begins, so FNC1 rewriting leaves earlier segments
        // untouched.
        int start = result.length();
        while (count > 1) {
            if (bits.available() < 11) {
                throw ChecksumException.getChecksumInstance();
            }
            // Each 11-bit value packs two characters as first * 45 + second. Example: 779 gives
            // table entries 779 / 45 = 17 and 779 % 45 = 14.
            int nextTwoCharsBits = bits.readBits(11);
            result.append(toAlphaNumericChar(nextTwoCharsBits / 45));
            result.append(toAlphaNumericChar(nextTwoCharsBits % 45));
            count -= 2;
        }
        if (count == 1) {
            if (bits.available() < 6) {
                throw ChecksumException.getChecksumInstance();
            }
            // An odd count leaves one last character in 6 bits.
            result.append(toAlphaNumericChar(bits.readBits(6)));
        }
        if (fc1InEffect) {
            // A doubled '%' stands for a literal '%', a single one for the group separator
            for (int i = start; i < result.length(); i++) {
                if (result.charAt(i) == '%') {
                    // After the following '%' is deleted, the loop moves on to the character after
                    // the pair. Example: "%%%" becomes '%' followed by 0x1D.
                    if (i < result.length() - 1 && result.charAt(i + 1) == '%') {
                        result.deleteCharAt(i + 1);
                    } else {
                        result.setCharAt(i, (char) 0x1D);
                    }
                }
            }
        }
    }

    private static void decodeHanziSegment(BitSource bits, StringBuilder result, int count) throws ChecksumException {
        // Each character takes 13 bits, so the whole segment is checked up front; example: 3
        // characters need 39 bits.
        if (count * 13 > bits.available()) {
            throw ChecksumException.getChecksumInstance();
        }
        byte[] buffer = new byte[2 * count];
        int offset = 0;
        while (count > 0)
        {
            // Each 13-bit value packs one two-byte character code
            int twoBytes = bits.readBits(13);
            // Example: 100 gives 100 / 0x60 = 1 and 100 % 0x60 = 4, so 0x0104. Being below 0x0A00
            // it gets 0x0A1A1 added, giving 0xA2A5 and the bytes 0xA2 and 0xA5.
            int assembledTwoBytes = ((twoBytes / 0x060) << 8) | (twoBytes % 0x060);
            if (assembledTwoBytes < 0x00A00) {
                assembledTwoBytes += 0x0A1A1;
            } else {
                assembledTwoBytes += 0x0A6A1;
            }
            buffer[offset] = (byte) (assembledTwoBytes >> 8);
            buffer[offset + 1] = (byte) assembledTwoBytes;
            offset += 2;
            count--;
        }

        try {
            // Decodes the two-byte codes with the charset named by the native string; an
            // unsupported name becomes ChecksumException.
            result.append(new String(buffer, NativeBridge.getString(29024)));
        } catch (UnsupportedEncodingException ignored) {
            throw ChecksumException.getChecksumInstance();
        }
    }

    private static void decodeKanjiSegment(BitSource bits, StringBuilder result, int count) throws ChecksumException {
        if (count * 13 > bits.available()) {
            throw ChecksumException.getChecksumInstance();
        }
        byte[] buffer = new byte[2 * count];
        int offset = 0;
        while (count > 0)
        {
            // Each 13-bit value packs one two-byte character code
            int twoBytes = bits.readBits(13);
            // Example: 200 gives 200 / 0xC0 = 1 and 200 % 0xC0 = 8, so 0x0108. Being below 0x1F00
            // it gets 0x8140 added, giving 0x8248 and the bytes 0x82 and 0x48. Values from 0x1F00
            // up take 0xC140 instead.
            int assembledTwoBytes = ((twoBytes / 0x0C0) << 8) | (twoBytes % 0x0C0);
            if (assembledTwoBytes < 0x01F00) {
                assembledTwoBytes += 0x08140;
            } else {
                assembledTwoBytes += 0x0C140;
            }
            buffer[offset] = (byte) (assembledTwoBytes >> 8);
            buffer[offset + 1] = (byte) assembledTwoBytes;
            offset += 2;
            count--;
        }
        try {
            result.append(new String(buffer, NativeBridge.getString(29025)));
        } catch (UnsupportedEncodingException ignored) {
            throw ChecksumException.getChecksumInstance();
        }
    }

    private static void decodeNumericSegment(BitSource bits, StringBuilder result, int count) throws ChecksumException {
        // Digits come in groups of three, then an optional group of two or one
        while (count >= 3) {
            if (bits.available() < 10) {
                throw ChecksumException.getChecksumInstance();
            }
            // Example: 10 bits holding 123 give table entries 1, 2 and 3. Values from 1000 to 1023
            // fit in 10 bits but are not three digits, so they fail.
            int threeDigitsBits = bits.readBits(10);
            if (threeDigitsBits >= 1000) {
                throw ChecksumException.getChecksumInstance();
            }
            result.append(toAlphaNumericChar(threeDigitsBits / 100));
            result.append(toAlphaNumericChar((threeDigitsBits / 10) % 10));
            result.append(toAlphaNumericChar(threeDigitsBits % 10));
            count -= 3;
        }
        if (count == 2) {
            if (bits.available() < 7) {
                throw ChecksumException.getChecksumInstance();
            }
            // Two digits take 7 bits, so the values 100 to 127 are rejected.
            int twoDigitsBits = bits.readBits(7);
            if (twoDigitsBits >= 100) {
                throw ChecksumException.getChecksumInstance();
            }
            result.append(toAlphaNumericChar(twoDigitsBits / 10));
            result.append(toAlphaNumericChar(twoDigitsBits % 10));
        } else if (count == 1) {
            if (bits.available() < 4) {
                throw ChecksumException.getChecksumInstance();
            }
            // One digit takes 4 bits, so the values 10 to 15 are rejected.
            int digitBits = bits.readBits(4);
            if (digitBits >= 10) {
                throw ChecksumException.getChecksumInstance();
            }
            result.append(toAlphaNumericChar(digitBits));
        }
    }

    private static char toAlphaNumericChar(int value) throws ChecksumException {
        // An index at or past the end of the table becomes ChecksumException rather than an
        // ArrayIndexOutOfBoundsException.
        if (value < ALPHANUMERIC_CHARS.length) {
            return ALPHANUMERIC_CHARS[value];
        }
        throw ChecksumException.getChecksumInstance();
    }
}
