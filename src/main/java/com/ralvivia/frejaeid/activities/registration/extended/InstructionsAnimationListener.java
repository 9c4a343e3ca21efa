/*
 * Animation end listener that swaps the instruction image for the template image once the
 * instruction fade finishes.
 */
package com.ralvivia.frejaeid.activities.registration.extended;

import android.view.animation.Animation;
import android.widget.ImageView;

import app.core.NativeBridge;

import app.core2.AnimationListeners;
import app.core2.Checks;

public final class InstructionsAnimationListener
  extends common.AnimationCallbacks.Base
{
  public final ImageView imageView;
  public final ImageView templateView;
  
  public InstructionsAnimationListener(ImageView imageView, ImageView templateView)
  {
    super();
    this.imageView = imageView;
    this.templateView = templateView;
  }
  
  public void onAnimationEnd(Animation animation)
  {
    Checks.checkParameterNotNull(animation, NativeBridge.___78(13328));
    // 8 is View.GONE, so the instruction image also gives up its layout space; 0 makes the
    // template VISIBLE.
    imageView.setVisibility(8);
    templateView.setVisibility(0);
  }
}
