/*
 * Field parser whose content is whatever the general decoder appends to an empty StringBuilder
 * when passed 5.
 */
package app.core2;

public final class StringifiedReport extends FieldParser {
    public StringifiedReport(BitVector bitVector) {
        super(bitVector);
    }

    @Override
    public String decodeContent() throws BarcodeNotFoundException, BarcodeChecksumException {
        StringBuilder sb = new StringBuilder();
        return getGeneralDecoder().appendTo(sb, 5);
    }
}
