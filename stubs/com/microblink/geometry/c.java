// Stand-in for the Microblink BlinkID document-recognition SDK (com.microblink, not served).
package com.microblink.geometry;

import android.animation.TypeEvaluator;

/** Interpolates each corner between two quadrilaterals. */
public class c implements TypeEvaluator<Quadrilateral> {
    @Override
    public Quadrilateral evaluate(float fraction, Quadrilateral start, Quadrilateral end) {
        return new Quadrilateral(mix(fraction, start.e(), end.e()), mix(fraction, start.f(), end.f()),
                mix(fraction, start.b(), end.b()), mix(fraction, start.c(), end.c()));
    }

    private static a mix(float fraction, a from, a to) {
        return from.p(to.l(from).n(fraction));
    }
}
