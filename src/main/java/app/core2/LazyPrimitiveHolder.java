/*
 * Wraps a LazySource and builds a new DecodedObject from its value on every getLoadedObject call.
 * toASN1Primitive rethrows the IOException as an unchecked Asn1ConversionException that keeps the
 * message and cause.
 */
package app.core2;

import java.io.IOException;

public class LazyPrimitiveHolder implements Asn1Encodable, Asn1Holder {
    private LazySource source;

    public LazyPrimitiveHolder(LazySource lazySource) {
        this.source = lazySource;
    }

    @Override
    public Asn1Object2 getLoadedObject() throws IOException {
        return new DecodedObject(this.source.getValue());
    }

    @Override
    public Asn1Object2 toASN1Primitive() {
        try {
            return getLoadedObject();
        } catch (IOException e) {
            throw new Asn1ConversionException(e.getMessage(), e);
        }
    }
}
