package app.core2;

import android.animation.TypeEvaluator;
import android.util.Property;

/** A view that can be revealed by a growing circle. */
public interface RevealView {
    /** Prepares drawing for a reveal. */
    void startReveal();

    /** Drops what {@link #startReveal()} prepared. */
    void finishReveal();

    RevealInfo getRevealInfo();

    void setRevealInfo(RevealInfo revealInfo);

    /** Centre and radius of the reveal circle. */
    final class RevealInfo {
        public float centerX;
        public float centerY;
        public float radius;

        public RevealInfo(float centerX, float centerY, float radius) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.radius = radius;
        }

        /**
         * Copies the values, so later changes to other do not reach this one.
         */
        public RevealInfo(RevealInfo other) {
            this(other.centerX, other.centerY, other.radius);
        }
    }

    /** The reveal circle of a {@link RevealView}, as an animatable property. */
    final class RevealProperty extends Property<RevealView, RevealInfo> {
        /**
         * Shared instance; get and set go through the view's own getter and setter.
         */
        public static final RevealProperty INSTANCE = new RevealProperty();

        private RevealProperty() {
            super(RevealInfo.class, "revealInfo");
        }

        @Override
        public RevealInfo get(RevealView view) {
            return view.getRevealInfo();
        }

        @Override
        public void set(RevealView view, RevealInfo value) {
            view.setRevealInfo(value);
        }
    }

    /** Interpolates centre and radius between two reveal circles. */
    final class RevealEvaluator implements TypeEvaluator<RevealInfo> {
        /**
         * Stateless, so one instance serves every animation.
         */
        public static final RevealEvaluator INSTANCE = new RevealEvaluator();

        private RevealEvaluator() {
        }

        @Override
        public RevealInfo evaluate(float fraction, RevealInfo start, RevealInfo end) {
            // Returns a new RevealInfo for each frame, so start and end are never changed. With
            // fraction 0.5, a radius going from 0 to 100 gives 50.
            return new RevealInfo(
                    start.centerX + fraction * (end.centerX - start.centerX),
                    start.centerY + fraction * (end.centerY - start.centerY),
                    start.radius + fraction * (end.radius - start.radius));
        }
    }
}
