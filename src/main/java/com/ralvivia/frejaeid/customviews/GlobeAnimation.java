/*
 * Builds a layered globe animation out of six image views: a globe, a map, three clouds and a
 * flare. initViews looks each view up in the given container and gives it a ViewStateBinder. Each
 * binder holds translation, scale and, for some layers, alpha transitions, all registered under
 * key 0. Positions are fractions of the inherited width and height. startAnimation then animates
 * from 0 to 1 over a duration read from resources, so initViews must run first.
 */
package com.ralvivia.frejaeid.customviews;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvivia.mobile.frejaeid.R;

import app.core2.ScaleTransition;
import app.core2.AlphaTransition;
import app.core2.TranslationTransition;
import app.core2.ViewStateBinder;
import app.core2.ViewAnimation;

public class GlobeAnimation extends ViewAnimation {
    /**
     * Used only to read the animation duration from resources in startAnimation.
     */
    private Context context;
    private ImageView globeImage;
    private ImageView mapImage;
    private ImageView cloud1Image;
    private ImageView cloud2Image;
    private ImageView cloud3Image;
    private ImageView flareImage;

    public GlobeAnimation(Context context) {
        this.context = context;
    }

    public void initViews(ViewGroup vg) {
        this.globeImage = (ImageView) vg.findViewById(R.id.globe_globe);
        this.mapImage = (ImageView) vg.findViewById(R.id.globe_map);
        this.cloud1Image = (ImageView) vg.findViewById(R.id.globe_cloud1);
        this.cloud2Image = (ImageView) vg.findViewById(R.id.globe_cloud2);
        this.cloud3Image = (ImageView) vg.findViewById(R.id.globe_cloud3);
        this.flareImage = (ImageView) vg.findViewById(R.id.globe_flare);
        // Width and height are read once here; if they are still 0 at this point, every fractional
        // position below becomes 0.
        int w = this.width;
        int h = this.height;
        TranslationTransition globeTransition = new TranslationTransition();
        // The globe stays horizontally centred and rises by 7% of the height; with h = 1000 it
        // moves from y 900 to y 830.
        globeTransition.setStart(((float) w) * 0.5f, ((float) h) * 0.9f);
        globeTransition.setEnd(((float) w) * 0.5f, ((float) h) * 0.83f);
        ScaleTransition globeTransition2 = new ScaleTransition(1.0f, 1.2f, 1.2f);
        globeTransition2.setEndScale(1.0f, 1.0f);
        ViewStateBinder globeBinder = new ViewStateBinder(this.globeImage);
        globeBinder.addListener(0, globeTransition);
        globeBinder.addListener(0, globeTransition2);
        this.binders.add(globeBinder);
        TranslationTransition mapTransition = new TranslationTransition();
        // The map sits 6% of the height above the globe (0.84 against 0.90) and rises by the same
        // 7%, so the two layers move together.
        mapTransition.setStart(((float) w) * 0.5f, ((float) h) * 0.84f);
        mapTransition.setEnd(((float) w) * 0.5f, ((float) h) * 0.77f);
        ScaleTransition mapTransition2 = new ScaleTransition(1.0f, 1.2f, 1.2f);
        mapTransition2.setEndScale(1.0f, 1.0f);
        ViewStateBinder mapBinder = new ViewStateBinder(this.mapImage);
        mapBinder.addListener(0, mapTransition);
        mapBinder.addListener(0, mapTransition2);
        this.binders.add(mapBinder);
        TranslationTransition cloud1Transition = new TranslationTransition();
        // Cloud 1 rises from 88% to 80% of the height, and its scale ends at 0.7.
        cloud1Transition.setStart(0.15f, ((float) h) * 0.88f);
        cloud1Transition.setEnd(((float) w) * 0.15f, ((float) h) * 0.8f);
        ScaleTransition cloud1Transition2 = new ScaleTransition(1.0f, 1.0f, 1.0f);
        cloud1Transition2.setEndScale(0.7f, 0.7f);
        AlphaTransition cloud1AlphaTransition = new AlphaTransition(0.2f, 1.0f);
        ViewStateBinder cloud1Binder = new ViewStateBinder(this.cloud1Image);
        cloud1Binder.addListener(0, cloud1Transition);
        cloud1Binder.addListener(0, cloud1Transition2);
        cloud1Binder.addListener(0, cloud1AlphaTransition);
        this.binders.add(cloud1Binder);
        TranslationTransition cloud2Transition = new TranslationTransition();
        // Cloud 2 keeps x at 30% of the width and rises by a tenth of the height; with h = 1000 it
        // goes from y 700 to y 600.
        cloud2Transition.setStart(((float) w) * 0.3f, ((float) h) * 0.7f);
        cloud2Transition.setEnd(((float) w) * 0.3f, ((float) h) * 0.6f);
        ScaleTransition cloud2Transition2 = new ScaleTransition(1.0f, 1.0f, 1.0f);
        cloud2Transition2.setEndScale(0.6f, 0.6f);
        AlphaTransition cloud2AlphaTransition = new AlphaTransition(0.6f, 1.0f);
        ViewStateBinder cloud2Binder = new ViewStateBinder(this.cloud2Image);
        cloud2Binder.addListener(0, cloud2Transition);
        cloud2Binder.addListener(0, cloud2Transition2);
        cloud2Binder.addListener(0, cloud2AlphaTransition);
        this.binders.add(cloud2Binder);
        TranslationTransition cloud3Transition = new TranslationTransition();
        // Cloud 3 moves only horizontally, from 80% to 95% of the width at a fixed 85% of the
        // height, and unlike the other clouds it has no alpha transition.
        cloud3Transition.setStart(((float) w) * 0.8f, ((float) h) * 0.85f);
        cloud3Transition.setEnd(((float) w) * 0.95f, ((float) h) * 0.85f);
        ScaleTransition cloud3Transition2 = new ScaleTransition(1.0f, 1.0f, 1.0f);
        cloud3Transition2.setEndScale(0.6f, 0.6f);
        ViewStateBinder cloud3Binder = new ViewStateBinder(this.cloud3Image);
        cloud3Binder.addListener(0, cloud3Transition);
        cloud3Binder.addListener(0, cloud3Transition2);
        this.binders.add(cloud3Binder);
        TranslationTransition flareTransition = new TranslationTransition();
        // The flare drifts right and up; with w = h = 1000 it goes from (500, 650) to (550, 620).
        flareTransition.setStart(((float) w) * 0.5f, ((float) h) * 0.65f);
        flareTransition.setEnd(((float) w) * 0.55f, ((float) h) * 0.62f);
        AlphaTransition flareAlphaTransition = new AlphaTransition(0.2f, 0.7f);
        ViewStateBinder flareBinder = new ViewStateBinder(this.flareImage);
        flareBinder.addListener(0, flareTransition);
        flareBinder.addListener(0, flareAlphaTransition);
        this.binders.add(flareBinder);
        // This runs only after every binder has been added to the list.
        setProgress(0, 0.0f);
    }

    public void startAnimation() {
        // The duration is looked up on each call, so the context must still be able to reach its
        // resources.
        animate(0, 1, this.context.getResources().getInteger(R.integer.globe_animation_duration));
    }
}
