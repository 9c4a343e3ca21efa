/*
 * Decodes a bit payload of exactly 84 bits into a text string. It writes a compressed GTIN read
 * from bit 8, then a 20-bit weight from bit 48, framed by appendValue and trimValue. Last comes a
 * 16-bit date field from bit 68, written as the applicationId in parentheses followed by YYMMDD.
 * When the date field equals 38400, no date is written.
 */
package app.core2;

import com.google.zxing.NotFoundException;

public final class Gs1DateDecoder extends AbstractDecoder {

  private final String aiPrefix;
  private final String applicationId;

  public Gs1DateDecoder(BitVector information, String aiPrefix, String applicationId) {
    super(information);
    this.applicationId = applicationId;
    this.aiPrefix = aiPrefix;
  }

  @Override
  public String parseInformation() throws NotFoundException {
    // Any other size fails with the shared NotFoundException instance before anything is read.
    if (this.getInformation().getSize() != 84) {
      throw NotFoundException.getNotFoundInstance();
    } else {
      StringBuilder buffer = new StringBuilder();
      this.encodeCompressedGtin(buffer, 8);
      this.encodeCompressedWeight(buffer, 48, 20);
      BitVectorReader generalDecoder = this.getReader();
      int date = generalDecoder.readBits(68, 16);
      if (date != 38400) {
        buffer.append('(');
        buffer.append(applicationId);
        buffer.append(')');
        // unpack day, month and year
        int days = date % 32;
        // For a date field of 12345, the day is 12345 % 32 = 25 and the rest is 385. The month is
        // 1 + 385 % 12 = 2, and the year is 385 / 12 = 32, so the output is 320225.
        date /= 32;
        int months = 1 + date % 12;
        date /= 12;
        // append as YYMMDD, each part padded to two digits
        if (0 + date / 10 == 0) {
          buffer.append('0');
        }

        buffer.append(date);
        if (0 + months / 10 == 0) {
          buffer.append('0');
        }

        buffer.append(months);
        if (0 + days / 10 == 0) {
          buffer.append('0');
        }

        buffer.append(days);
      }

      return buffer.toString();
    }
  }

  @Override
  public void appendValue(StringBuilder buffer, int value) {
    buffer.append('(');
    buffer.append(aiPrefix);
    // The digits above the low five go inside the parentheses after aiPrefix, and trimValue keeps
    // the low five. With 312345, this writes aiPrefix followed by 3, and trimValue gives 12345.
    buffer.append(value / 100000);
    buffer.append(')');
  }

  @Override
  public int trimValue(int value) {
    return value % 100000;
  }
}
