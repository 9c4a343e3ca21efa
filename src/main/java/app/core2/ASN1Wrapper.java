/*
 * Adapts an EncodingSource to Sink by wrapping freshly encoded bytes in a DerBlob on each call.
 * toASN1Primitive rethrows IOException as IllegalStateException with its message, while
 * getLoadedObject lets it propagate.
 */
package app.core2;

import java.io.IOException;

public class ASN1Wrapper implements Sink {

  private EncodingSource wrapped;

  @Override
  public Asn1Object2 toASN1Primitive() {
    try {
      return new DerBlob(wrapped.encode());
    } catch (IOException e) {
      throw new IllegalStateException(e.getMessage());
    }
  }

  public ASN1Wrapper(EncodingSource wrapped) {
    this.wrapped = wrapped;
  }

  @Override
  public Asn1Object2 getLoadedObject() throws IOException {
    return new DerBlob(wrapped.encode());
  }
}
