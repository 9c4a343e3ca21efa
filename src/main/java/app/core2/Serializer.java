/*
 * Contract for turning a value into text, either returned as a String or written to a Writer.
 */
package app.core2;

import java.io.IOException;
import java.io.Writer;

public interface Serializer {
   String toText(Object value) throws EncodingException;

   void writeTo(Object value, Writer writer) throws IOException, EncodingException;
}
