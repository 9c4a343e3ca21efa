package app.core2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** UTF-8 validation (whole and in slices) and encoding by the array-based processor. */
public class SafeUtf8ProcessorTest {
    private static final String TEXT = "a\u00e9\u20ac\uD834\uDD1E z";
    private final SafeUtf8Processor processor = new SafeUtf8Processor();

    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    @Test
    public void wellFormedTextIsComplete() {
        byte[] utf8 = TEXT.getBytes(StandardCharsets.UTF_8);
        assertEquals(0, processor.processBytes(0, utf8, 0, utf8.length));
        assertTrue(Utf83.isWellFormed(utf8));
    }

    @Test
    public void malformedSequencesAreRejected() {
        int[][] bad = {
                {0xC0, 0x80},             // overlong NUL
                {0xE0, 0x80, 0x80},       // overlong 3-byte
                {0xED, 0xA0, 0x80},       // surrogate half
                {0xF4, 0x90, 0x80, 0x80}, // above U+10FFFF
                {0x41, 0x80, 0x41},       // stray continuation byte
                {0xE2, 0x41, 0x41},       // lead byte without continuation
        };
        for (int[] b : bad) {
            byte[] in = bytes(b);
            assertEquals(-1, processor.processBytes(0, in, 0, in.length));
            assertFalse(Utf83.isWellFormed(in));
        }
    }

    @Test
    public void sequencesSplitAcrossSlicesCarryTheirState() {
        byte[] utf8 = TEXT.getBytes(StandardCharsets.UTF_8); // 61 C3A9 E282AC F09D849E 20 7A
        for (int cut = 1; cut < utf8.length; cut++) {
            int state = processor.processBytes(0, utf8, 0, cut);
            assertNotEquals("cut " + cut, -1, state);
            assertEquals("cut " + cut, 0, processor.processBytes(state, utf8, cut, utf8.length));
        }
        assertNotEquals(0, processor.processBytes(0, utf8, 0, 5)); // ends inside the euro sign
        byte[] badTail = bytes(0xE2, 0x82, 0x41);
        int state = processor.processBytes(0, badTail, 0, 1);
        assertEquals(-1, processor.processBytes(state, badTail, 1, 3));
    }

    @Test
    public void arrayCodecCarriesItsStateAcrossSlices() {
        Utf8Codec2 codec = new Utf8Codec2();
        byte[] utf8 = TEXT.getBytes(StandardCharsets.UTF_8);
        for (int cut = 1; cut < utf8.length; cut++) {
            int state = codec.partialHash(0, utf8, 0, cut);
            assertEquals("cut " + cut, 0, codec.partialHash(state, utf8, cut, utf8.length));
        }
    }

    @Test
    public void encodesLikeTheJdk() {
        byte[] expected = TEXT.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[expected.length + 2];
        int end = processor.encodeUtf8(TEXT, out, 2, expected.length);
        assertEquals(2 + expected.length, end);
        assertArrayEquals(expected, java.util.Arrays.copyOfRange(out, 2, end));
    }
}
