package app.core2;

import com.airbnb.lottie.LottieDrawable;

/** The drawable that plays a composition (Lottie's LottieDrawable). */
public class CompositionDrawable extends LottieDrawable {
}
