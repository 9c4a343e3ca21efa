package app.core2;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

/** Downloads a composition from a URL and parses it as json, or as a zip when the server says so. */
public final class CompositionFetcher {
  private CompositionFetcher() {
  }

  public static Result3<ParseContext> fetch(Context context, String url, String cacheKey) {
    HttpURLConnection connection = null;
    try {
      connection = (HttpURLConnection) new URL(url).openConnection();
      connection.connect();
      int code = connection.getResponseCode();
      // Any status outside 200 to 299 fails without reading the body, for example 304 or 404.
      if (code / 100 != 2) {
        return new Result3<>(new IOException("HTTP " + code + " for " + url));
      }
      InputStream stream = connection.getInputStream();
      String type = connection.getContentType();
      // The query string is dropped before the extension check, so "a.lottie?v=2" counts as a zip.
      boolean zip = (type != null && type.contains("zip")) || url.split("\\?")[0].endsWith(".lottie");
      return zip ? CompositionFactory.fromZipStreamSync(new ZipInputStream(stream), cacheKey)
          : CompositionFactory.fromJsonInputStreamSync(stream, cacheKey);
    } catch (IOException e) {
      return new Result3<>(e);
    } finally {
      // Runs only after parsing, since the stream is read synchronously inside the try.
      if (connection != null) {
        connection.disconnect();
      }
    }
  }
}
