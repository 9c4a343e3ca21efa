/*
 * Creates and attaches a recognizer overlay chosen by the corner source's ordinal, returning it
 * wrapped in a ConfigHolder2. Each case attaches its overlay with O(overlay, false, 0) before
 * returning. Ordinals outside 0 to 4 return null without attaching anything.
 */
package app.core2;

import android.content.Context;

import com.microblink.view.recognition.RecognizerRunnerView;

public class OverlayFactory {

    public static ConfigHolder2 createOverlay(RecognizerRunnerView recognizerRunnerView, DefaultCornerSource cornerSource) {
        Context context = recognizerRunnerView.getContext();

        // Matching on ordinal ties each case to DefaultCornerSource's declaration order.
        switch (cornerSource.ordinal()) {
            case 0: {
                ScanSession s = new ScanSession(context);
                s.useThinScale();
                s.useFixedSize();

                int rotation = recognizerRunnerView.getHostScreenOrientation();
                RecognizerOverlay overlay = new RecognizerOverlay(context, s, 0.25, 0.25, rotation);
                overlay.setMovable(true);
                overlay.setAnimationDuration(200);
                recognizerRunnerView.O(overlay, false, 0);
                return new ConfigHolder2(overlay);
            }
            // Same setup as case 0, except setMovable is never called and the animation runs 150
            // ms instead of 200.
            case 1: {
                ScanSession config = new ScanSession(context);
                config.useThinScale();
                config.useFixedSize();

                int rotation = recognizerRunnerView.getHostScreenOrientation();
                RecognizerOverlay recognizerOverlay = new RecognizerOverlay(context, config, 0.25, 0.25, rotation);
                recognizerOverlay.setAnimationDuration(150);
                recognizerRunnerView.O(recognizerOverlay, false, 0);
                return new ConfigHolder2(recognizerOverlay);
            }
            // The holder builds its own config from the view. That config is made non-movable with
            // no animation.
            case 2: {
                ConfigHolder2 holder = new ViewConfigHolder(recognizerRunnerView);
                holder.config.setMovable(false);
                holder.config.setAnimationDuration(0);
                recognizerRunnerView.O(holder.config, false, 0);
                return holder;
            }

            // Cases 3 and 4 differ only in the first ratio passed, 0.2 versus 0.4, with the second
            // at 0.0.
            case 3: {
                FixedCornerSource source3 = new FixedCornerSource();
                int rotation = recognizerRunnerView.getHostScreenOrientation();
                RecognizerOverlay overlay3 = new RecognizerOverlay(context, source3, 0.2, 0.0, rotation);
                overlay3.setMovable(true);
                overlay3.setAnimationDuration(200);
                recognizerRunnerView.O(overlay3, false, 0);
                return new ConfigHolder2(overlay3);
            }
            case 4: {
                FixedCornerSource cornerSource4 = new FixedCornerSource();
                int rotation = recognizerRunnerView.getHostScreenOrientation();
                RecognizerOverlay overlay4 = new RecognizerOverlay(context, cornerSource4, 0.4, 0.0, rotation);
                overlay4.setMovable(true);
                overlay4.setAnimationDuration(200);
                recognizerRunnerView.O(overlay4, false, 0);
                return new ConfigHolder2(overlay4);
            }
        }

        // Reached for ordinals past 4, so callers must handle null.
        return null;
    }
}
