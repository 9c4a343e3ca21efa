/*
 * Writes each ASN.1 encodable to the wrapped stream in DER form: the encodable becomes a
 * primitive, then a DER object that encodes itself onto this output. A null object raises
 * IOException.
 */
package app.core2;

import app.core.___9;

import java.io.IOException;
import java.io.OutputStream;

public class AsnOutput extends BaseAsnOutput {
    public AsnOutput(OutputStream outputStream) {
        super(outputStream);
    }

    @Override
    public void writeObject(AsnEncodable encodable) throws IOException {
        if (encodable != null) {
            encodable.toASN1Primitive().toDerObject().encode(this);
            return;
        }
        throw new IOException(___9.___78(15657));
    }
}
