package app.core2;

import android.graphics.drawable.Drawable;

import java.io.IOException;

public class DrawableResourceDecoder implements com.bumptech.glide.load.i {
  @Override
  public SizedResource a(Object obj, int i, int i2, com.bumptech.glide.load.h options) throws IOException {
    return DrawableResource.wrap((Drawable) obj);
  }

  @Override
  public boolean b(Object obj, com.bumptech.glide.load.h options) throws IOException {
    Drawable drawable = (Drawable) obj;
    return true;
  }
}
