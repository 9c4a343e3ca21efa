/*
 * Glide ResourceDecoder that wraps its input through DrawableResource.wrap, ignoring the requested
 * width, height and options.
 */
package app.core2;

import android.graphics.drawable.Drawable;

import java.io.IOException;

public class DrawableResourceDecoder implements com.bumptech.glide.load.ResourceDecoder {
  @Override
  public SizedResource decode(Object obj, int i, int i2, com.bumptech.glide.load.Options options) throws IOException {
    return DrawableResource.wrap((Drawable) obj);
  }

  @Override
  public boolean handles(Object obj, com.bumptech.glide.load.Options options) throws IOException {
    // The cast throws ClassCastException for a non-Drawable input; any Drawable is reported as
    // handled.
    Drawable drawable = (Drawable) obj;
    return true;
  }
}
