/*
 * Holds a camera aspect setting: a rotation, an aspect ratio, a width and a height, all set once
 * in the constructor and then read back through getters. Builder takes the width from its
 * constructor, starts rotation at 1 and height at 0, and build() checks the aspect ratio before it
 * creates the object.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;
import android.util.Rational;

import app.core.NativeBridge;

public final class AspectConfig {

  private int rotation;
  private Rational aspectRatio;
  private int height;
  private int width;

  public AspectConfig(
      int rotation,
      Rational aspectRatio,
      int width,
      int height) {
    this.rotation = rotation;
    this.aspectRatio = aspectRatio;
    this.width = width;
    this.height = height;
  }

  public Rational getAspectRatio() {
    return aspectRatio;
  }

  public int getHeight() {
    return height;
  }

  public int getWidth() {
    return width;
  }

  public int getRotation() {
    return rotation;
  }

  public static final class Builder {
    private final Rational aspectRatio;
    private int rotation = 1;
    private int height = 0;
    private final int width;

    /** Creates a new builder. */
    public Builder(Rational aspectRatio, int targetResolution) {
      this.aspectRatio = aspectRatio;
      // The target resolution becomes the width; the height is set separately through setHeight.
      this.width = targetResolution;
    }

    /** Builds the {@link AspectConfig} object. */
    public AspectConfig build() {
      // Only the aspect ratio is checked here, so a builder never given setHeight produces a
      // height of 0.
      MediaSessionCompat.checkNotNull(aspectRatio, NativeBridge.___78(12726));
      return new AspectConfig(
          rotation,
          aspectRatio,
          width,
          height
      );
    }

    /** Sets image rotation. */
    public Builder setRotation(int rotation) {
      this.rotation = rotation;
      return this;
    }

    /** Sets the height. */
    public Builder setHeight(int height) {
      this.height = height;
      return this;
    }

  }
}
