package app.core2;

/** Reads numbers out of a {@link BitVector}. */
public final class BitVectorReader {
    private final BitVector information;

    public BitVectorReader(BitVector information) {
        this.information = information;
    }

    /** The bits count bits from pos, as an unsigned number. */
    public int readBits(int pos, int bits) {
        // Hands pos and bits to GeneralDecoder.readValue unchecked.
        return GeneralDecoder.readValue(information, pos, bits);
    }
}
