/*
 * Lets an encoder write named long, int and object values, with each call returning a ValueWriter
 * so calls can be chained.
 */
package app.core2;

import java.io.IOException;

/**
 * Writes named values.
 */
public interface ValueWriter {
   ValueWriter putLong(String name, long value) throws IOException, EncodingException;

   ValueWriter putInt(String name, int value) throws IOException, EncodingException;

   ValueWriter putObject(String name, Object value) throws IOException, EncodingException;

   /**
    * The add methods only delegate to the matching put methods, so implementers need to override
    * just put.
    */
   default ValueWriter addLong(String name, long value) throws IOException, EncodingException {
      return putLong(name, value);
   }

   default ValueWriter addInt(String name, int value) throws IOException, EncodingException {
      return putInt(name, value);
   }

   default ValueWriter addObject(String name, Object value) throws IOException, EncodingException {
      return putObject(name, value);
   }
}
