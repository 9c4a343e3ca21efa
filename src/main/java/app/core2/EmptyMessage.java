package app.core2;

import java.io.IOException;

/**
 * Element without contents that is written as tag 5 with an empty body.
 */
public class EmptyMessage extends Asn1Object {

  public static final EmptyMessage INSTANCE = new EmptyMessage();

  /** Shared empty contents. */
  private static final byte[] EMPTY_BYTES = new byte[0];

  @Override public void writeTo(Asn1Output output) throws IOException {
    output.writeElement(5, EMPTY_BYTES);
  }

  @Override
  public int getSerializedSize() {
    return 2;
  }

  @Override
  public boolean isEmpty() {
    return false;
  }
}
