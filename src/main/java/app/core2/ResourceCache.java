/*
 * Single shared instance that stores ParseContext results by URL in a BoundedCache built with a
 * size argument of 20.
 */
package app.core2;

public class ResourceCache {
  private static final ResourceCache INSTANCE = new ResourceCache();
  private final BoundedCache<String, ParseContext> cache = new BoundedCache<>(20);

  public static ResourceCache getInstance() {
    return INSTANCE;
  }

  public ParseContext get(String url) {
    return (ParseContext) this.cache.get(url);
  }

  public void put(String url, ParseContext result) {
    this.cache.put(url, result);
  }
}
