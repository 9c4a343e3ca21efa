/*
 * Performs one encoding step on a ResultData at its current pos. Two or more consecutive digits
 * there become one codeword, and pos moves by two. Otherwise TextEncoder.lookAhead picks a mode.
 * Mode 0 writes the current character as one or two codewords and moves pos by one. Modes 1 to 5
 * write a mode-specific codeword and switch the encoding without consuming input.
 */
package app.core2;

import app.core.NativeBridge;

public final class AsciiEncoder implements ResultListener<ResultData> {

  @Override
  public void onResult(ResultData decoderResult) {
    String msg = decoderResult.getMessage();
    int startPos = decoderResult.pos;
    int len = msg.length();
    // Counts consecutive digits from pos up to the end of the message; only whether there are at
    // least two is used.
    int availableChunks = 0;
    for (int chunkBegin = startPos;
        chunkBegin < len && TextEncoder.isDigit(msg.charAt(chunkBegin));
        chunkBegin++) {
      availableChunks++;
    }
    if (availableChunks >= 2) {
      char c1 = decoderResult.getMessage().charAt(decoderResult.pos);
      char c2 = decoderResult.getMessage().charAt(decoderResult.pos + 1);
      if (!TextEncoder.isDigit(c1) || !TextEncoder.isDigit(c2)) {
        throw new IllegalArgumentException(NativeBridge.___78(30963) + c1 + c2);
      }
      // For the pair '4','7', num is 40; it goes with c2, the -48 offset of the digit '0' and 130
      // to StringBuilderFactory.sum to form the pair's codeword.
      int num = (c1 - 48) * 10;
      decoderResult.writeCodeword(
          (char) StringBuilderFactory.sum(c2, -48, num, 130));
      decoderResult.pos += 2;
    } else {
      int c = decoderResult.getCurrentChar();
      // Encodation chosen by looking ahead from the current position.
      int newMode = TextEncoder.lookAhead(decoderResult.getMessage(), decoderResult.pos, 0);
      switch (newMode) {
        case 0:
          // An extended c of 200 writes 235 then 73; a plain 'A' (65) writes 66.
          if (TextEncoder.isExtendedAscii((char) c)) {
            decoderResult.writeCodeword((char) 235);
            decoderResult.writeCodeword((char) (c - 128 + 1));
            decoderResult.pos++;
          } else {
            decoderResult.writeCodeword((char) (c + 1));
            decoderResult.pos++;
          }
          break;
        case 1:
          decoderResult.writeCodeword((char) 230);
          decoderResult.changeEncoding(1);
          break;
        case 2:
          decoderResult.writeCodeword((char) 239);
          decoderResult.changeEncoding(2);
          break;
        case 3:
          decoderResult.writeCodeword((char) 238);
          decoderResult.changeEncoding(3);
          break;
        case 4:
          decoderResult.writeCodeword((char) 240);
          decoderResult.changeEncoding(4);
          break;
        case 5:
          decoderResult.writeCodeword((char) 231);
          decoderResult.changeEncoding(5);
          break;
        default:
          throw new IllegalStateException(StringBuilderFactory.concat(NativeBridge.___78(30964), newMode));
      }
    }
  }
}
