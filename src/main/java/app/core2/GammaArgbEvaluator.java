/*
 * Animates between two ARGB colors. Each channel is unpacked to the 0..1 range, the color channels
 * are moved into linear light with a 2.2 power, each channel is blended by the fraction, and the
 * result is converted back and repacked. One shared instance is exposed through getInstance.
 */
package app.core2;

import android.animation.TypeEvaluator;

public class GammaArgbEvaluator implements TypeEvaluator {

    private static final GammaArgbEvaluator INSTANCE = new GammaArgbEvaluator();

    public static GammaArgbEvaluator getInstance() {
        return INSTANCE;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Values must be boxed Integer colors, or the cast fails. Each channel is shifted down and
        // masked, so 0x80FF0000 gives A=128/255 and R=1.
        int startInt = (int) startValue;
        float startA = ((startInt >> 24) & 0xff) / 255.0f;
        float startR = ((startInt >> 16) & 0xff) / 255.0f;
        float startG = ((startInt >> 8) & 0xff) / 255.0f;
        float startB = (startInt & 0xff) / 255.0f;

        int endInt = (int) endValue;
        float endA = ((endInt >> 24) & 0xff) / 255.0f;
        float endR = ((endInt >> 16) & 0xff) / 255.0f;
        float endG = ((endInt >> 8) & 0xff) / 255.0f;
        float endB = (endInt & 0xff) / 255.0f;

        // convert from sRGB to linear
        startR = (float) Math.pow(startR, 2.2);
        startG = (float) Math.pow(startG, 2.2);
        startB = (float) Math.pow(startB, 2.2);

        endR = (float) Math.pow(endR, 2.2);
        endG = (float) Math.pow(endG, 2.2);
        endB = (float) Math.pow(endB, 2.2);

        // compute the interpolated color in linear space
        float a = Interpolation.blend(endA, startA, fraction, startA);
        float r = Interpolation.blend(endR, startR, fraction, startR);
        float g = Interpolation.blend(endG, startG, fraction, startG);
        float b = Interpolation.blend(endB, startB, fraction, startB);

        // convert back to sRGB in the [0..255] range
        a = a * 255.0f;
        r = (float) Math.pow(r, 1.0 / 2.2) * 255.0f;
        g = (float) Math.pow(g, 1.0 / 2.2) * 255.0f;
        b = (float) Math.pow(b, 1.0 / 2.2) * 255.0f;

        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }
}
