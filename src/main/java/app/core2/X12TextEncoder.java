/*
 * Packs text into groups of three small values, flushing each full group, and hands control back
 * to encoder 0 when the lookahead stops returning 3.
 */
package app.core2;

public final class X12TextEncoder extends Code39Base {

  @Override
  public void encode(ResultData g) {
    StringBuilder pattern = new StringBuilder();
    while (g.hasMoreCharacters()) {
      char c = g.getCurrentChar();
      g.pos++;
      appendChar(c, pattern);
      if (pattern.length() % 3 != 0) {
        continue;
      }
      flush(g, pattern);
      // After each full group, a lookahead result other than 3 ends this mode.
      if (TextEncoder.lookAhead(g.getMessage(), g.pos, 3) != 3) {
        g.signalEncoderChange(0);
        break;
      }
    }
    finish(g, pattern);
  }

  @Override
  public int appendChar(char ch, StringBuilder result) {
    char enc = 0;
    if (ch == '\r') {
      enc = 0;
    } else if (ch == ' ') {
      enc = 3;
    } else if (ch == '*') {
      enc = 1;
      result.append(enc);
      return 1;
    } else if (ch == '>') {
      enc = 2;
    } else if (ch >= '0' && ch <= '9') {
      // Digits map to 4-13 and letters to 14-39; for example, 'C' gives 2 + 14 = 16.
      enc = (char) (ch - '0' + 4);
    } else if (ch >= 'A' && ch <= 'Z') {
      enc = (char) (ch - 'A' + 14);
    } else {
      TextEncoder.throwIllegalChar(ch);
    }
    result.append(enc);
    return 1;
  }

  @Override
  public int getGuardLength() {
    return 3;
  }

  @Override
  public void finish(ResultData g, StringBuilder pattern) {
    g.updateSymbolInfo();

    int r = g.getSymbolInfo().getDataCapacity() - g.getCodewordCount();

    int l = pattern.length();
    // Characters still in the unflushed pattern are given back to the input.
    g.pos -= l;

    // The 254 codeword is skipped only when the remaining characters equal the remaining capacity
    // and both are at most 1; for example, 1 and 1 skip it, while 2 and 2 write it.
    if ((g.getRemainingCharacters() > 1) || (r > 1) || (g.getRemainingCharacters() != r)) {
      g.writeCodeword((char) 254);
    }
    if (g.getNewEncoding() < 0) {
      g.signalEncoderChange(0);
    }
  }
}
