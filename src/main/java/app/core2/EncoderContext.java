package app.core2;

import java.io.IOException;

/** The target an encoder writes named text fields into. */
public interface EncoderContext {
    /**
     * Returns an EncoderContext so further adds can be chained.
     */
    EncoderContext add(String name, String value) throws IOException, EncodingException;
}
