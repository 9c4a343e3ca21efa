/*
 * Turns a string into Data Matrix codewords, switching among six encodation modes and padding the
 * result up to the chosen symbol's data capacity. encode keeps its state in a ResultData and runs
 * the current mode's encoder until the input is used up, taking mode changes from nextEncoding.
 * lookAhead estimates which mode is cheapest for the characters from a given position on.
 * minimumCost turns those fractional estimates into whole codewords and counts ties, and the small
 * char tests classify characters for the estimates.
 */
package app.core2;

import app.core.NativeBridge;

import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.util.Arrays;

public final class TextEncoder {

    public static String encode(String str, SymbolShapeHint symbolShape, Dimension minSize, Dimension maxSize) {
        // Indexed by mode number, which matches the values lookAhead returns; encoding starts with
        // encoder 0.
        ResultListener[] encoders = {new AsciiEncoder(), new C40Encoder(), new TextModeEncoder(), new X12TextEncoder(), new EdifactEncoder(), new Base256Encoder()};
        ResultData resultData = new ResultData(str);
        resultData.setShape(symbolShape);
        resultData.setSizeLimits(minSize, maxSize);
        // When the input begins and ends with one of two marker pairs, codeword 236 or 237 is
        // written first and the read position skips 7 characters.
        if (str.startsWith(NativeBridge.___78(4364)) && str.endsWith(NativeBridge.___78(4365))) {
            resultData.writeChar((char) 236);
            resultData.reserve(2);
            resultData.pos += 7;
        } else if (str.startsWith(NativeBridge.___78(4366)) && str.endsWith(NativeBridge.___78(4365))) {
            resultData.writeChar((char) 237);
            resultData.reserve(2);
            resultData.pos += 7;
        }
        int i = 0;
        while (resultData.hasMore()) {
            encoders[i].onResult(resultData);
            // A negative nextEncoding keeps the current mode; otherwise i becomes the new mode and
            // advanceEncoding runs before the next round.
            if (resultData.nextEncoding() >= 0) {
                i = resultData.nextEncoding();
                resultData.advanceEncoding();
            }
        }
        int codewordCount = resultData.getCodewordCount();
        resultData.finishEncoding();
        int dataCapacity = resultData.getSymbolInfo().getDataCapacity();
        // Codeword 254 is added only when space remains and the last mode is C40, Text or X12;
        // ASCII, EDIFACT and Base256 get none here.
        if (codewordCount < dataCapacity && i != 0 && i != 5 && i != 4) {
            resultData.writeChar((char) 254);
        }
        StringBuilder builder = resultData.getBuilder();
        if (builder.length() < dataCapacity) {
            builder.append((char) 129);
        }
        // Fill the remaining capacity with pseudo-randomized pad codewords
        while (builder.length() < dataCapacity) {
            // For example, at length 5: (6 * 149) % 253 = 135, plus 130 gives 265, which wraps to
            // 11.
            int pad = (((builder.length() + 1) * 149) % 253) + 1 + 129;
            if (pad > 254) {
                pad -= 254;
            }
            builder.append((char) pad);
        }
        return resultData.getBuilder().toString();
    }

    /**
     * Returns the mode to use next for the text from startPos on, or currentMode when nothing is
     * left. The ASCII estimate adds half a codeword per digit and rounds up before a non-digit, so
     * digit pairs share a codeword.
     */
    public static int lookAhead(CharSequence charSequence, int startPos, int currentMode) {
        if (startPos >= charSequence.length()) {
            return currentMode;
        }
        // Estimated cost per mode: ASCII, C40, Text, X12, EDIFACT, Base256
        float[] charCounts = new float[6];
        // Leaving ASCII costs 1 up front; leaving any other mode costs about 2, and currentMode
        // itself starts at 0.
        if (currentMode == 0) {
            charCounts[0] = 0.0f;
            charCounts[1] = 1.0f;
            charCounts[2] = 1.0f;
            charCounts[3] = 1.0f;
            charCounts[4] = 1.0f;
            charCounts[5] = 1.25f;
        } else {
            charCounts[0] = 1.0f;
            charCounts[1] = 2.0f;
            charCounts[2] = 2.0f;
            charCounts[3] = 2.0f;
            charCounts[4] = 2.0f;
            charCounts[5] = 2.25f;
            charCounts[currentMode] = 0.0f;
        }
        int charsProcessed = 0;
        while (startPos + charsProcessed != charSequence.length()) {
            char charAt = charSequence.charAt(startPos + charsProcessed);
            charsProcessed++;
            if (isDigit(charAt)) {
                charCounts[0] = charCounts[0] + 0.5f;
            } else if (isExtendedAscii(charAt)) {
                charCounts[0] = (float) Math.ceil(charCounts[0]);
                charCounts[0] = charCounts[0] + 2.0f;
            } else {
                charCounts[0] = (float) Math.ceil(charCounts[0]);
                charCounts[0] = charCounts[0] + 1.0f;
            }
            // C40 and Text charge two-thirds for their basic sets (uppercase or lowercase, digits,
            // space), 8/3 for extended characters and 4/3 for anything else; X12 and EDIFACT
            // follow the same pattern with their own sets and weights.
            if (charAt == ' ' || (charAt >= '0' && charAt <= '9') || (charAt >= 'A' && charAt <= 'Z')) {
                charCounts[1] = charCounts[1] + 0.6666667f;
            } else if (isExtendedAscii(charAt)) {
                charCounts[1] = charCounts[1] + 2.6666667f;
            } else {
                charCounts[1] = charCounts[1] + 1.3333334f;
            }
            if (charAt == ' ' || (charAt >= '0' && charAt <= '9') || (charAt >= 'a' && charAt <= 'z')) {
                charCounts[2] = charCounts[2] + 0.6666667f;
            } else if (isExtendedAscii(charAt)) {
                charCounts[2] = charCounts[2] + 2.6666667f;
            } else {
                charCounts[2] = charCounts[2] + 1.3333334f;
            }
            if (isX12Char(charAt)) {
                charCounts[3] = charCounts[3] + 0.6666667f;
            } else if (isExtendedAscii(charAt)) {
                charCounts[3] = charCounts[3] + 4.3333335f;
            } else {
                charCounts[3] = charCounts[3] + 3.3333333f;
            }
            if (charAt < ' ' || charAt > '^') {
                if (isExtendedAscii(charAt)) {
                    charCounts[4] = charCounts[4] + 4.25f;
                } else {
                    charCounts[4] = charCounts[4] + 3.25f;
                }
            } else {
                charCounts[4] = charCounts[4] + 0.75f;
            }
            charCounts[5] = charCounts[5] + 1.0f;
            // From the fourth character on, a clear winner ends the scan early; otherwise counting
            // goes on.
            if (charsProcessed >= 4) {
                int[] intCharCounts = new int[6];
                byte[] mins = new byte[6];
                // For example, lookAhead("1234", 0, 0) reaches this point with costs 2, 4, 4, 4,
                // 4, 6 and returns 0, because ASCII is strictly cheapest.
                minimumCost(charCounts, intCharCounts, Integer.MAX_VALUE, mins);
                int minCount = 0;
                for (int i4 = 0; i4 < 6; i4++) {
                    minCount += mins[i4];
                }
                if (intCharCounts[0] < intCharCounts[5] && intCharCounts[0] < intCharCounts[1] && intCharCounts[0] < intCharCounts[2] && intCharCounts[0] < intCharCounts[3] && intCharCounts[0] < intCharCounts[4]) {
                    return 0;
                }
                // Base256 wins when it beats ASCII, or when none of C40, Text, X12 or EDIFACT
                // reaches the minimum.
                if (intCharCounts[5] < intCharCounts[0] || mins[1] + mins[2] + mins[3] + mins[4] == 0) {
                    return 5;
                }
                if (minCount == 1 && mins[4] > 0) {
                    return 4;
                }
                if (minCount == 1 && mins[2] > 0) {
                    return 2;
                }
                if (minCount == 1 && mins[3] > 0) {
                    return 3;
                }
                // C40 must win by more than one codeword; a tie with X12 goes to X12 only if an
                // X12 separator appears before a non-X12 character.
                if (intCharCounts[1] + 1 < intCharCounts[0] && intCharCounts[1] + 1 < intCharCounts[5] && intCharCounts[1] + 1 < intCharCounts[4] && intCharCounts[1] + 1 < intCharCounts[2]) {
                    if (intCharCounts[1] < intCharCounts[3]) {
                        return 1;
                    }
                    if (intCharCounts[1] == intCharCounts[3]) {
                        for (int i5 = startPos + charsProcessed + 1; i5 < charSequence.length(); i5++) {
                            char nextChar = charSequence.charAt(i5);
                            if (isX12Separator(nextChar)) {
                                return 3;
                            }
                            if (!isX12Char(nextChar)) {
                                break;
                            }
                        }
                        return 1;
                    }
                }
            }
        }
        byte[] finalMins = new byte[6];
        int[] finalCounts = new int[6];
        int minimumCost = minimumCost(charCounts, finalCounts, Integer.MAX_VALUE, finalMins);
        int finalMinCount = 0;
        for (int i6 = 0; i6 < 6; i6++) {
            finalMinCount += finalMins[i6];
        }
        // At the end of the input, ASCII wins any tie, a single cheapest Base256, EDIFACT, Text or
        // X12 is chosen, and everything else falls back to C40.
        if (finalCounts[0] == minimumCost) {
            return 0;
        }
        if (finalMinCount == 1 && finalMins[5] > 0) {
            return 5;
        }
        if (finalMinCount == 1 && finalMins[4] > 0) {
            return 4;
        }
        if (finalMinCount == 1 && finalMins[2] > 0) {
            return 2;
        }
        if (finalMinCount == 1 && finalMins[3] > 0) {
            return 3;
        }
        return 1;
    }

    /**
     * Rounds each cost up into intCharCounts, marks in mins every mode equal to the lowest value
     * (clearing older marks when a lower one appears), and returns that value; for example, 2, 4,
     * 4, 4, 4, 6 gives 2 with only mode 0 marked.
     */
    private static int minimumCost(float[] charCounts, int[] intCharCounts, int min, byte[] mins) {
        Arrays.fill(mins, (byte) 0);
        for (int i2 = 0; i2 < 6; i2++) {
            intCharCounts[i2] = (int) Math.ceil(charCounts[i2]);
            int current = intCharCounts[i2];
            if (min > current) {
                Arrays.fill(mins, (byte) 0);
                min = current;
            }
            if (min == current) {
                mins[i2] = (byte) (mins[i2] + 1);
            }
        }
        return min;
    }

    /**
     * Always throws; the hex code is prefixed by the first 4 minus its length characters of a
     * fixed string, and a char never needs more than four hex digits.
     */
    public static void throwIllegalChar(char c) {
        String hexString = Integer.toHexString(c);
        throw new IllegalArgumentException(NativeBridge.___78(4368) + c + NativeBridge.___78(4369) + (NativeBridge.___78(4367).substring(0, 4 - hexString.length()) + hexString) + ')');
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    /**
     * Covers 128 through 255; these characters raise every estimate except Base256, which is flat.
     */
    public static boolean isExtendedAscii(char c) {
        return c >= 128 && c <= 255;
    }

    private static boolean isX12Char(char c) {
        return isX12Separator(c) || c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z');
    }

    /**
     * CR, '*' and '>', the characters that can tip a C40/X12 tie toward X12.
     */
    private static boolean isX12Separator(char c) {
        return c == '\r' || c == '*' || c == '>';
    }
}
