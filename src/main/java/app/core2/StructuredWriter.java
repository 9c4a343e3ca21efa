package app.core2;

import java.io.IOException;

/**
 * Both methods return a StructuredWriter, so calls can be chained.
 */
public interface StructuredWriter extends ValueOutput {

    /** Adds the provided value into the structured content. */
    StructuredWriter add(String value) throws IOException, EncodingException;

    /** Writes a boolean value. */
    StructuredWriter writeBoolean(boolean booleanValue) throws IOException, EncodingException;
}
