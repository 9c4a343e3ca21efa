/*
 * Adapts a CaptureInfo to ImageInfo: getKey returns its metadata, getExpiresAt returns its
 * timestamp, and getVersion is always 0.
 */
package app.core2;

public final class ValueSnapshot implements ImageInfo {
   private final CaptureInfo source;

   public ValueSnapshot(CaptureInfo source) {
      this.source = source;
   }

   @Override
   public Metadata getKey() {
      return this.source.getMetadata();
   }

   @Override
   public long getExpiresAt() {
      return this.source.getTimestamp();
   }

   @Override
   public int getVersion() {
      return 0;
   }
}
