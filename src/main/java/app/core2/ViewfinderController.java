/*
 * Builds a movable recognizer overlay for a RecognizerRunnerView and keeps its viewfinder ratios
 * in line with the screen shape and the device orientation. The constructor maps the host screen
 * orientation to a FrameListener orientation for the quadrilateral adjuster. It also registers a
 * resize listener that recomputes one entry of each ratio pair from the view's aspect ratio.
 * updateOrientation picks ratioNormal or ratioLimits depending on whether the adjuster orientation
 * is landscape. It passes the chosen pair in swapped order when the context is not in portrait.
 * Orientation changes and resizes both end in updateOrientation.
 */
package app.core2;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import com.microblink.view.recognition.RecognizerRunnerView;

public final class ViewfinderController extends ConfigHolder2 implements OrientationChangeListener {
  /**
   * Stores the new orientation on the adjuster first, so updateOrientation reads the updated
   * value.
   */
  @Override
  public final void onOrientationChanged(FrameListener orientation) {
    ((QuadrilateralAdjuster) ((QuadViewDrawer) config.getQuadDrawer()).getAdjuster()).setOrientation(orientation);
    updateOrientation();
  }

  public ViewfinderController(RecognizerRunnerView view) {
    context = view.getContext();
    // Maps 0, 1, 8 and 9 to landscape-right, portrait, landscape-left and portrait-upside; any
    // other value becomes unknown.
    int rotation = view.getHostScreenOrientation();
    // Field initializers run before the constructor body, so ratioNormal is still {0.1, 0.1} when
    // it is read here.
    config =
        new RecognizerOverlay(
            context,
            new QuadViewDrawer(
                new QuadrilateralAdjuster(
                    0.0F,
                    rotation == 0
                        ? FrameListener.ORIENTATION_LANDSCAPE_RIGHT
                        : rotation == 1
                            ? FrameListener.ORIENTATION_PORTRAIT
                            : rotation == 8
                                ? FrameListener.ORIENTATION_LANDSCAPE_LEFT
                                : rotation == 9
                                    ? FrameListener.ORIENTATION_PORTRAIT_UPSIDE
                                    : FrameListener.ORIENTATION_UNKNOWN),
                context),
            ratioNormal[0],
            ratioNormal[1],
            rotation);
    config.setMovable(true);
    config.setOnSizeChangedListener(
        new Dimensions() {
          @Override
          public final void onResize(int width, int height) {
            // This is the long side over the short side: a 1080 by 1920 portrait view gives about
            // 1.778.
            currentRatio =
                (MediaSessionCompat.isPortrait(context))
                    ? height / (double) width
                    : width / (double) height;

            // Only ratioNormal[1] changes. With 1.778: 1 - 0.9 × 0.6306 / 1.778 ≈ 0.681.
            ratioNormal[1] =
                1.0
                    - (1.0 - ratioNormal[0])
                        * defaultRatio
                        / currentRatio;

            // Only ratioLimits[0] changes. With 1.778: 1 - 0.6 × 1.778 × 0.6306 ≈ 0.327.
            ratioLimits[0] =
                1.0
                    - (1.0 - ratioLimits[1])
                        * currentRatio
                        * defaultRatio;

            updateOrientation();
          }
        });

    view.j(this);
  }

  private void updateOrientation() {
    FrameListener o = ((QuadrilateralAdjuster) (((QuadViewDrawer) config.getQuadDrawer()).getAdjuster())).getOrientation();
    boolean condition = MediaSessionCompat.isPortrait(context);
    boolean swapXY = o.isLandscape();

    // Portrait passes each pair in stored order, and landscape passes it reversed.
    if (condition) {
        if(swapXY)
            config.setRatios(ratioNormal[0], ratioNormal[1]);
        else
            config.setRatios(ratioLimits[0], ratioLimits[1]);
    }
    else {
        if(swapXY)
            config.setRatios(ratioNormal[1], ratioNormal[0]);
        else
            config.setRatios(ratioLimits[1], ratioLimits[0]);
    }
  }

  private double currentRatio = 1;
  private double defaultRatio = 0.63060747663;
  private double[] ratioLimits = new double[] {0.4, 0.4};
  private double[] ratioNormal = new double[] {0.1, 0.1};

  private Context context;
}
