package app.core2;

/** Base 256 encodation of Data Matrix: raw bytes behind a length field, randomized. */
public final class Base256Encoder implements ResultListener<ResultData> {
    private static final int BASE256 = 5;

    @Override
    public void onResult(ResultData context) {
        StringBuilder buffer = new StringBuilder();
        // Holds the place of the length field, which is filled in below or left zero when the data
        // runs to the symbol's end.
        buffer.append('\0');
        while (context.hasMoreCharacters()) {
            buffer.append(context.getCurrentChar());
            context.pos++;
            // Stops as soon as look-ahead prefers another encodation and switches to mode 0.
            if (TextEncoder.lookAhead(context.getMessage(), context.pos, BASE256) != BASE256) {
                context.signalEncoderChange(0);
                break;
            }
        }
        int dataCount = buffer.length() - 1;
        // The +1 counts the length codeword.
        int currentSize = context.getCodewordCount() + dataCount + 1;
        context.updateSymbolInfo(currentSize);
        boolean mustPad = (context.getSymbolInfo().getDataCapacity() - currentSize) > 0;
        if (context.hasMoreCharacters() || mustPad) {
            // A length of 0..249 takes one codeword and up to 1555 takes two: 300 gives 250, then
            // 50.
            if (dataCount <= 249) {
                buffer.setCharAt(0, (char) dataCount);
            } else if (dataCount <= 1555) {
                buffer.setCharAt(0, (char) ((dataCount / 250) + 249));
                buffer.insert(1, (char) (dataCount % 250));
            } else {
                throw new IllegalStateException("Message length not in valid ranges: " + dataCount);
            }
        }
        for (int i = 0; i < buffer.length(); i++) {
            context.writeCodeword(randomize(buffer.charAt(i), context.getCodewordCount() + 1));
        }
    }

    private static char randomize(char ch, int codewordPosition) {
        // At position 1 this is 149 % 255 + 1 = 150, so the value 10 is written as 160.
        int pseudoRandom = ((149 * codewordPosition) % 255) + 1;
        int value = ch + pseudoRandom;
        return (char) (value <= 255 ? value : value - 256);
    }
}
