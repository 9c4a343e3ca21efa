package app.core2;

import java.io.IOException;

/**
 * Writes named values.
 */
public interface ValueWriter {
   /**
    * Each put returns a writer so that calls can be chained.
    */
   ValueWriter putLong(String name, long value) throws IOException, EncodingException;

   ValueWriter putInt(String name, int value) throws IOException, EncodingException;

   ValueWriter putObject(String name, Object value) throws IOException, EncodingException;
}
